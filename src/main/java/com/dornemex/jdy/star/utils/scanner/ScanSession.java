/*
 * Tracks whether a camera scan may run. pause clears the flag, and resume sets it unless the
 * session was released or the activity is finishing. release ends the session for good.
 */
package com.dornemex.jdy.star.utils.scanner;

import android.app.Activity;

/**
 * State of a camera scanning session, following the screen: paused, resumed, released.
 */
public class ScanSession {

    private final Activity activity;
    private boolean active;
    private boolean released;

    public ScanSession(Activity activity) {
        this.activity = activity;
    }

    public void pause() {
        active = false;
    }

    public void resume() {
        active = !released && !activity.isFinishing();
    }

    public void release() {
        active = false;
        released = true;
    }

    public boolean isActive() {
        return active;
    }
}
