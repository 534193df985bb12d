/*
 * Empty interface in the dialog package; it declares no members.
 */
package com.dornemex.jdy.star.view.c;

public interface DialogContract {

}
