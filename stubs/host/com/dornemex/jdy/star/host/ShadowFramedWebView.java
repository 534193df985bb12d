// Host for the JVM: Robolectric stand-in for the part of a WebView's renderer that takes the frame its parent lays it
// out in. The JVM's WebView has no renderer, its view delegate sets no frame, and the page stays 0x0, so no touch lands
// on it; here it takes its frame as any view does.
package com.dornemex.jdy.star.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class ShadowFramedWebView extends ShadowWebView {
    @RealObject
    private WebView page;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, page).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
