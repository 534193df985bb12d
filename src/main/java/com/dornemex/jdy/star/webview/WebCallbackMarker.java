package com.dornemex.jdy.star.webview;

/**
 * This is a marker interface with no members.
 */
public interface WebCallbackMarker {
}
