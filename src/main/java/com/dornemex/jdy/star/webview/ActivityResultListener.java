/*
 * Callback contract that receives an activity result: its request code, result code and returned
 * intent.
 */
package com.dornemex.jdy.star.webview;

import android.content.Intent;

public interface ActivityResultListener {
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
