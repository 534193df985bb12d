/*
 * Declares no members; ProgressTarget implements it, so any progress target can be passed as a
 * handle.
 */
package com.dornemex.jdy.star.view.dialog2;

public interface ProgressHandle {
}
