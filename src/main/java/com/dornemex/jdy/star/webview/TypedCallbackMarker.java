/*
 * Empty generic marker interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.dornemex.jdy.star.webview;

public interface TypedCallbackMarker<T> {
}
