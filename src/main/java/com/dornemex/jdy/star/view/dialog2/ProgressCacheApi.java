/*
 * Declares no members; ProgressCache implements it as a marker type.
 */
package com.dornemex.jdy.star.view.dialog2;

public interface ProgressCacheApi {
}
