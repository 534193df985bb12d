/*
 * A settings-row LinearLayout that inflates its layout into itself, finds the title, content,
 * indicator, divider and background views by id, and sets them up from the custom_setting
 * styleable. Taps on the click area go to the listener given to setOnClickListener, and taps on
 * the indicator go to a separate listener; both are ignored while the row is disabled.
 * setClickMode and setDetailMode switch between an enabled row with the default indicator and a
 * disabled row without one. The type parameter fixes the content view's class, and getLayoutResId
 * supplies a layout that must hold every id looked up.
 */
package com.dornemex.jdy.star.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornemex.jdy.star.R;

public class JCustomPreferenceBase<T extends TextView> extends LinearLayout {

    private View dividerView;
    private View dividerShortView;
    /**
     * Inflating with this row as the attached parent returns the parent, so root is this row
     * itself; it is what the click listener receives.
     */
    private JCustomPreferenceBase<T> root;
    private LinearLayout backgroundLayout;
    private View clickArea;
    protected TextView titleView;
    protected T contentView;
    protected TextView indicatorView;
    /**
     * Kept here rather than passed to the View, so the row's own click handling stays unset and
     * only the click area fires it.
     */
    protected View.OnClickListener clickListener;
    protected View.OnClickListener indicatorClickListener;
    /**
     * Indicator mode read from the attributes at construction; later setIndicatorState calls do
     * not update it.
     */
    private int indicatorState;
    private Context context;

    public JCustomPreferenceBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public String getContent() {
        return contentView.getText().toString();
    }

    public T getContentView() {
        return contentView;
    }

    /**
     * Targets the inner background layout, so the row's own background stays untouched; initView
     * and both mode presets go through here.
     */
    @Override
    public void setBackgroundResource(int resid) {
        backgroundLayout.setBackgroundResource(resid);
    }

    /**
     * setIndicatorState(1) only sets the icon, so visibility is restored separately in case the
     * indicator was hidden before.
     */
    public void setClickMode() {
        setEnabled(true);
        setIndicatorState(1);
        setIndicatorVisible(true);
        setBackgroundResource(2131165400);
    }

    public void setContent(CharSequence text) {
        contentView.setText(text);
    }

    public void setContent(int resid) {
        contentView.setText(resid);
    }

    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setContentHint(CharSequence hint) {
        contentView.setHint(hint);
    }

    public void setContentHint(int resid) {
        contentView.setHint(resid);
    }

    /**
     * Disables only the content view; the row's click area still responds.
     */
    public void setContentNotEdit() {
        contentView.setEnabled(false);
    }

    public void setContentSize(float size) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setDetailMode() {
        setEnabled(false);
        setIndicatorState(0);
        setBackgroundResource(2131034290);
    }

    /**
     * false gives GONE, not INVISIBLE, so the divider frees its space.
     */
    public void setDividerShortVisible(boolean visible) {
        if (visible)
            dividerShortView.setVisibility(View.VISIBLE);
        else {
            dividerShortView.setVisibility(View.GONE);
        }
    }

    public void setDividerShortVisible(int visibility) {
        dividerShortView.setVisibility(visibility);
    }

    public void setDividerVisible(boolean visible) {
        if (visible)
            dividerView.setVisibility(View.VISIBLE);
        else {
            dividerView.setVisibility(View.GONE);
        }
    }

    public void setDividerVisible(int visibility) {
        dividerView.setVisibility(visibility);
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        contentView.setEllipsize(where);
    }

    /**
     * 设置指示器图标
     *
     * @param drawable
     */
    public void setIndicator(Drawable drawable) {
        indicatorView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setIndicator(int resId) {
        indicatorView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Modes 1 and 2 change only the icon, not visibility; other values do nothing, and mode 2 with
     * a null drawable clears the icon.
     */
    public void setIndicatorState(int indicatorMode, Drawable drawable) {
        // 0：隐藏指示器，1：默认图标，2：自定义图标
        if (indicatorMode == 0) {
            setIndicatorVisible(false);
        } else if (indicatorMode == 1) {
            setIndicator(2131492922);
        } else if (indicatorMode == 2) {
            setIndicator(drawable);
        }
    }

    public void setIndicatorState(int indicatorMode) {
        setIndicatorState(indicatorMode, null);
    }

    public void setIndicatorVisible(boolean visible) {
        if (visible) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
    }

    public void setIndicatorVisible(int visibility) {
        indicatorView.setVisibility(visibility);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public void setOnIndicatorClickListener(View.OnClickListener l) {
        indicatorClickListener = l;
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * 初始化一些布局和行为
     *
     * @param attrs
     */
    @SuppressLint("WrongViewCast")
    private void initView(AttributeSet attrs) {
        // 加载xml布局
        root = (JCustomPreferenceBase<T>) LayoutInflater.from(context).inflate(getLayoutResId(), this);
        // 初始化控件
        clickArea = findViewById(R.id.preference_click_area);
        titleView = findViewById(R.id.preference_title_text);
        contentView = findViewById(R.id.preference_content_text);
        indicatorView = findViewById(R.id.preference_indicator);
        dividerView = findViewById(R.id.divider);
        dividerShortView = findViewById(R.id.divider_short);
        backgroundLayout = findViewById(R.id.preference_click_background);
        // 加载attrs自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_setting);
        // 设置属性值
        setTitle(typedArray.getText(11));
        // A plain float defaulting to 14; setTextSize(float) treats it as sp.
        float titleSize = typedArray.getFloat(12, 14);
        titleView.setTextSize(titleSize);
        setContent(typedArray.getText(1));
        setContentHint(typedArray.getText(2));
        setDividerVisible(typedArray.getBoolean(3, false));
        setDividerShortVisible(typedArray.getBoolean(4, false));
        Drawable indicator = typedArray.getDrawable(8);
        // Defaults to 1, the built-in indicator icon.
        indicatorState = typedArray.getInt(9, 1);
        setIndicatorState(indicatorState, indicator);
        int defaultBackground;
        // Mode 1 gets the same background as setClickMode, and any other mode gets the one
        // setDetailMode uses; for example, mode 0 gets the detail background.
        if (indicatorState == 1) {
            defaultBackground = 2131165400;
        } else {
            defaultBackground = 2131034290;
        }
        // An explicit background attribute overrides the mode-based default.
        setBackgroundResource(typedArray.getResourceId(0, defaultBackground));
        typedArray.recycle();
        // 设置监听器
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setDetailMode disables the row, so in detail mode neither listener runs.
                if (!isEnabled()) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onClick(root);
                }
            }
        });
        indicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) {
                    return;
                }
                if (indicatorClickListener != null) {
                    // Unlike the click area, this passes the tapped indicator view, not the row.
                    indicatorClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Called from the constructor, so a subclass override runs before the subclass's own fields
     * are initialised.
     */
    public int getLayoutResId(){
        return 2131427528;
    }

}
