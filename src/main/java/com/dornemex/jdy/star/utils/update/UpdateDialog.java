/*
 * Update prompt dialog showing the newest version, scrollable release notes, confirm and cancel
 * buttons and a do-not-remind checkbox. The text setters must run before the first show, because
 * onCreate copies the stored strings into the views only once. Every click on a button or the
 * checkbox reaches the UpdateDialogListener with the clicked view and the current checkbox state.
 */
package com.dornemex.jdy.star.utils.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.utils.UserSessionStore;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Button confirmButton;
    private Button cancelButton;
    private UpdateDialogListener listener;
    private CheckBox noRemindCheckBox;
    private TextView latestVersionView;
    private TextView releaseNotesView;
    private boolean cancelable = true;

    private String latestVersion = "";
    private String releaseNotes = "";

    public UpdateDialog(Context context, int themeResId, UpdateDialogListener listener,boolean cancelable) {
        super(context, themeResId);
        this.listener = listener;
        this.cancelable = cancelable;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public void setLatestVersion(String latestVersion) {
        // Stores a prefixed label, so 2.3.1 becomes "最新版本：2.3.1".
        this.latestVersion = "最新版本：" + latestVersion;
    }

    @Override
    public void onClick(View view) {

        // A checkbox tap saves its state through UserSessionStore at once and leaves the dialog
        // open. A tap on either button closes the dialog first.
        if (view.getId() == R.id.cb_no_remind) {
            UserSessionStore.setIgnoreUpdate(noRemindCheckBox.isChecked());
        } else {
            cancel();
        }
        // The listener must be non-null. It tells confirm from cancel by the view's id.
        listener.onAction(view,noRemindCheckBox.isChecked());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        latestVersionView = findViewById(R.id.tv_latest_version);
        latestVersionView.setText(latestVersion);

        TextView textVersionName = findViewById(R.id.tv_version_name);

        releaseNotesView = findViewById(R.id.tv_introduce);
        releaseNotesView.setText(releaseNotes);
        releaseNotesView.setMovementMethod(new ScrollingMovementMethod());

        noRemindCheckBox = findViewById(R.id.cb_no_remind);
        noRemindCheckBox.setOnClickListener(this);

        // Without cancelable only the confirm button remains, and the spacer between the buttons
        // is hidden too.
        if (!cancelable) {
            findViewById(R.id.space_middle).setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }



    }


    public interface UpdateDialogListener {
        void onAction(View v,boolean noRemind);
    }
}
