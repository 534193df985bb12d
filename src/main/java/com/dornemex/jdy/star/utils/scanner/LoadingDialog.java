package com.dornemex.jdy.star.utils.scanner;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Scan feedback of a scanning screen: open() while the screen is shown, a beep for each code
 * read, close() when the screen goes to the background.
 */
public class LoadingDialog {

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            } catch (RuntimeException e) {
                // No audio on this device: scans go on without the beep.
                toneGenerator = null;
            }
        }
    }

    public void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /** Same as onScanReceived (the name the stock-take scan uses). */
    public void dismiss() {
        onScanReceived();
    }

    /** Beeps once for a code that was read. */
    public void onScanReceived() {
        if (toneGenerator != null && !activity.isFinishing()) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }
}
