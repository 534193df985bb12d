/*
 * Inflates view_title_bar into itself and exposes setters for the back, close, popup and right
 * buttons, the title and the divider. setTitleBgARGBColorAndStyle and setLightAppStyle set the
 * background colour and apply one text colour to all five text views. setSystemStatusBg copies
 * that background colour to the window's status bar, after first saving the old colour for
 * restoreState to put back. The popup is created on first request and reused.
 */
package com.dornemex.jdy.star.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornemex.jdy.star.R;

/**
 * Title bar of the web pages: back (top left), close, title, popup menu button and a right button
 * over a divider line. The popup menu is a DropDownPopup shown below the popup button.
 */
public class TitleBar extends LinearLayout {
    private TextView btnLeft;
    private TextView btnClose;
    private TextView titleView;
    private TextView btnPopup;
    private TextView btnRight;
    private View lineDivider;
    private DropDownPopup popUpWindow;
    /**
     * -1 marks that no status bar colour has been saved yet.
     */
    private int savedStatusBarColor = -1;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become this layout's children and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        btnLeft = findViewById(R.id.btn_left);
        btnClose = findViewById(R.id.btn_close);
        titleView = findViewById(R.id.tv_title);
        btnPopup = findViewById(R.id.btn_popup);
        btnRight = findViewById(R.id.btn_right);
        lineDivider = findViewById(R.id.line_divider);
    }

    public void setTopTitle(String title) {
        titleView.setText(title);
    }

    public void setTopLeftClickListener(OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    public View getBtn_close() {
        return btnClose;
    }

    public void setBtnClose(int visibility) {
        btnClose.setVisibility(visibility);
    }

    public void setBtnCloseClickListener(OnClickListener listener) {
        btnClose.setOnClickListener(listener);
    }

    /**
     * Paints the bar in the page's colour; light content gives white text for a dark bar.
     */
    public void setTitleBgARGBColorAndStyle(int argb, boolean showLineDivider, boolean lightContent) {
        setBackgroundColor(argb);
        // With lightContent true, the text is white. Otherwise it uses the ui_text_main colour.
        setTextColor(lightContent ? Color.WHITE : getResources().getColor(R.color.ui_text_main));
        setLineDividerVisibility(showLineDivider ? VISIBLE : GONE);
    }

    /**
     * The default style of a light app: the given colour with white text.
     */
    public void setLightAppStyle(int colorRes) {
        // Unlike setTitleBgARGBColorAndStyle, this leaves the divider as it is.
        setBackgroundColor(getResources().getColor(colorRes));
        setTextColor(Color.WHITE);
    }

    /**
     * Gives the status bar the bar's colour; restoreState puts the earlier colour back.
     */
    public void setSystemStatusBg(Activity activity) {
        // Only the first call saves a colour. Later calls keep the colour from before the bar
        // first changed it, so restoreState returns to that colour.
        if (savedStatusBarColor == -1) {
            savedStatusBarColor = activity.getWindow().getStatusBarColor();
        }
        Drawable bg = getBackground();
        // For a background that is not a ColorDrawable, the original colour is still saved but the
        // status bar is left unchanged.
        if (bg instanceof ColorDrawable) {
            activity.getWindow().setStatusBarColor(((ColorDrawable) bg).getColor());
        }
    }

    public void restoreState(Activity activity) {
        // Does nothing before setSystemStatusBg has run. The saved colour is kept afterwards, so
        // restoring again gives the same colour.
        if (savedStatusBarColor != -1) {
            activity.getWindow().setStatusBarColor(savedStatusBarColor);
        }
    }

    public void setLineDividerVisibility(int visibility) {
        lineDivider.setVisibility(visibility);
    }

    public DropDownPopup getPopUpWindow() {
        if (popUpWindow == null) {
            // Built on the first call and returned on later ones, so every caller shares one popup
            // per bar.
            popUpWindow = new DropDownPopup(getContext(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        return popUpWindow;
    }

    public View getPopUpBtn() {
        return btnPopup;
    }

    public void setPopUpBtnStatus(int visibility) {
        btnPopup.setVisibility(visibility);
    }

    public void setPopUpBtnIcon(int drawableRes) {
        // Clears the text so that only the icon shows, drawn at the left of the button.
        btnPopup.setText("");
        btnPopup.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setTopPopClickListener(OnClickListener listener) {
        btnPopup.setOnClickListener(listener);
    }

    public void setRightBtnStatus(int visibility) {
        btnRight.setVisibility(visibility);
    }

    /**
     * Applies one colour to the left, close, title, popup and right views together.
     */
    private void setTextColor(int color) {
        btnLeft.setTextColor(color);
        btnClose.setTextColor(color);
        titleView.setTextColor(color);
        btnPopup.setTextColor(color);
        btnRight.setTextColor(color);
    }
}
