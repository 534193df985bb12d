package com.dornemex.jdy.star.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView badge. With a target, it wraps the target in a new FrameLayout and overlays itself
 * there, starting hidden. Without a target it is shown at once.
 */
public class BadgeView extends AppCompatTextView  {

    /** 左上角 */
    public static final int POSITION_TOP_LEFT = 1;
    /** 右上角 */
    public static final int POSITION_TOP_RIGHT = 2;
    /** 左下角 */
    public static final int POSITION_BOTTOM_LEFT = 3;
    /** 右下角 */
    public static final int POSITION_BOTTOM_RIGHT = 4;
    /** 中心 */
    public static final int POSITION_CENTER = 5;

    /**
     * In dp. The margin fields hold px, so this is converted before use, except in showDot, which
     * passes it as dp.
     */
    private static final int DEFAULT_MARGIN_DIP = 5;
    /** 默认颜色 */
    private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#f35959");
    /** 默认标注位置 */
    private static final int DEFAULT_POSITION = POSITION_TOP_RIGHT;

    private Context context;
    private View target;
    /**
     * 标注位置
     */
    private int position;
    /**
     * 标注边距
     */
    private int horizontalMargin;
    private int verticalMargin;
    /**
     * 标注背景色
     */
    private int backgroundColor;
    /**
     * 标注形状，默认为圆角
     */
    private ShapeDrawable background;
    /**
     * 标注动画
     */
    private static Animation showAnimation;
    /**
     * Static, so every new instance replaces the animations shared by all badges.
     */
    private static Animation hideAnimation;
    /**
     * 是否显示
     */
    private boolean badgeShown;
    /**
     * 控件顺序
     * 通过tabWidget设置
     */
    private int targetIndex;

    public BadgeView(Context context) {
        this(context, (AttributeSet) null, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * 生成一个新的BadgeView实例
     * @param context 当前上下文
     * @param target 标注控件
     */
    public BadgeView(Context context, View target) {
        this(context, (AttributeSet) null, android.R.attr.textViewStyle, target, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    /**
     * tabIndex is used only when target is a TabWidget.
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        init(context, target, tabIndex);
    }

    private void init(Context context, View target, int tabIndex) {
        this.context = context;
        this.target = target;
        this.targetIndex = tabIndex;
        this.position = DEFAULT_POSITION;
        // The cast truncates. For example, 5 dp at density 1.5 gives 7 px.
        this.horizontalMargin = dpToPx(DEFAULT_MARGIN_DIP);
        this.verticalMargin = this.horizontalMargin;
        this.backgroundColor = DEFAULT_BADGE_COLOR;
        int paddingPixels = dpToPx(5); //调整badge中文本距离左右两边的间距
        setPadding(paddingPixels, 0, paddingPixels, 0);
        // -1 is 0xFFFFFFFF, opaque white.
        setTextColor(-1);
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);
        badgeShown = false;
        setGravity(Gravity.CENTER);
        // With a target the badge stays GONE until shown. Without one, show() runs immediately.
        if (target != null) {
            attachToTarget(target);
        } else {
            show();
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, getResources().getDisplayMetrics());
    }

    private void attachToTarget(View target) {
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(context);
        if (target instanceof TabWidget) {
            // The badge attaches inside the tab child at targetIndex, which must be a ViewGroup.
            // That tab replaces target, as getTarget describes.
            target = ((TabWidget) target).getChildTabViewAt(targetIndex);
            this.target = target;
            ((ViewGroup) target).addView(container, new ViewGroup.LayoutParams(-1, -1));
            setVisibility(View.GONE);
            container.addView(this);
        } else {
            // The target must already have a ViewGroup parent. The container takes the target's
            // index and original layout params, so sibling order is kept. The badge is added after
            // the target so it draws on top.
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            group.removeView(target);
            group.addView(container, index, targetParams);
            container.addView(target);
            setVisibility(View.GONE);
            container.addView(this);
            group.invalidate();
        }
    }

    private void showBadge(boolean animate, Animation anim) {
        // The rounded default is used only when no background is set. show() sets a resource
        // first, so this is skipped there.
        if (getBackground() == null) {
            if (background == null) {
                background = getDefaultBackground();
            }
            setBackgroundDrawable(background);
        }
        // The params are rebuilt on every show, so position and margin changes apply only then.
        // They are FrameLayout params and expect the container from attachToTarget.
        updateLayoutParams();
        //是否执行动画
        if (animate) {
            this.startAnimation(anim);
        }
        setVisibility(View.VISIBLE);
        badgeShown = true;
    }

    private void updateLayoutParams() {
        // A parent other than a FrameLayout keeps its own params type.
        if (getParent() != null && !(getParent() instanceof FrameLayout)) {
            return;
        }
        //设置通知图标的属性
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any other position value leaves the gravity unset and the margins at zero.
        switch (position) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.setMargins(horizontalMargin, verticalMargin, 0, 0);
                break;
            case POSITION_TOP_RIGHT:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                params.setMargins(0, verticalMargin, horizontalMargin, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.setMargins(horizontalMargin, 0, 0, verticalMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                params.setMargins(0, 0, horizontalMargin, verticalMargin);
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                params.setMargins(0, 0, 0, 0);
                break;
        }
        setLayoutParams(params);
    }

    /**
     * 默认圆角
     * @return ShapeDrawable
     */
    private ShapeDrawable getDefaultBackground() {
        int radius = dpToPx(8);
        // Eight values, an x and y radius for each of the four corners, all equal.
        float[] outerR = new float[]{(float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius, (float)radius};
        RoundRectShape r = new RoundRectShape(outerR, (RectF) null, (float[]) null);
        ShapeDrawable drawable = new ShapeDrawable(r);
        drawable.getPaint().setColor(backgroundColor);
        return drawable;
    }

    private void hideView(boolean animate, Animation anim) {
        setVisibility(GONE);
        if (animate) {
            this.startAnimation(anim);
        }
        badgeShown = false;
    }

    /**
     * 以默认背景图片显示徽标
     */
    public void show() {
        // Uses a fixed drawable resource id and resets the margins to 0.
        showWithBackground(2131492895);
    }

    /**
     *  显示徽标，并设置显示背景
     * @param drawableId 显示的背景图片资源
     */
    public void showWithBackground(int drawableId){
        setBadgeMargin(0);
        setBackgroundResource(drawableId);
        showBadge(false, null);
    }

    /**
     * 显示徽标点
     * @param animation 是否使用默认边距
     */
    public void showDot(boolean animation){
        showDotWithMargin(animation, DEFAULT_MARGIN_DIP);
    }

    /**
     * 显示徽标点
     * @param animation 是否设置边距，否则边距为0
     * @param margin dp单位的边距
     */
    public void showDotWithMargin(boolean animation, int margin){
        setText("1");
        // The text colour matches the default badge colour and stays that way for later show
        // calls.
        setTextColor(DEFAULT_BADGE_COLOR);
        setTextSize(7);
        // The flag only selects the margin; showBadge always runs without animation.
        if(animation)
            setBadgeMargin(dpToPx(margin));
        else
            setBadgeMargin(0);
        showBadge(false, null);
    }


    /**
     * 以默认边距显示徽标点
     */
    public void showAnimated() {
        showDot(true);
    }

    /**
     * Hide/Remove the badge from the container.
     */
    public void hide() {
        hideView(false, null); //不采用动画隐藏
    }

    /**
     * Returns the view that displays the badge.
     *
     * @return The view currently displayed as the badge. If this is a badge for a
     * tabWidget, its tab view is returned.
     */
    public View getTarget() {
        return target;
    }

    /**
     * Get the visibility state of the badge.
     *
     * @return Is badge visible.
     */
    @Override
    public boolean isShown() {
        // True only when the view tree is shown and the last call was a show rather than hide.
        return super.isShown() && badgeShown;
    }

    /**
     * Get the background color.
     *
     * @return Value of badge background.
     */
    public int getBadgeBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Set the badge background color.
     *
     * @param badgeColor Value for the background.
     */
    public void setBadgeBackgroundColor(int badgeColor) {
        backgroundColor = badgeColor;
        // The new drawable is applied only by a later show when getBackground() is null; an
        // existing background is kept.
        background = getDefaultBackground(); //重新渲染背景
    }

    /**
     * Get the position where the badge will be rendered.
     *
     * @return Position that will be used for rendering the badge.
     */
    public int getBadgePosition() {
        return position;
    }

    /**
     * Set the position for badge positioning.
     *
     * @param layoutPosition Value can be POSITION_TOP_LEFT, POSITION_TOP_RIGHT, POSITION_BOTTOM_LEFT,
     *                       POSITION_BOTTOM_RIGHT or POSITION_CENTER.
     */
    public void setBadgePosition(int layoutPosition) {
        // Takes effect on the next show, when updateLayoutParams runs.
        position = layoutPosition;
    }

    /**
     * Set the margin size for horizontal and vertical axis.
     *
     * @param horizontalMargin Value for horizontal margin in px.
     * @param verticalMargin   Value for vertical margin in px.
     */
    public void setBadgeMargin(int horizontalMargin, int verticalMargin) {
        // Values are in px and take effect on the next show.
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    /**
     * Set the margin size for horizontal and vertical axis.
     *
     * @param horizontalMargin Value for horizontal margin in px.
     */
    public void setBadgeMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = this.horizontalMargin;
    }

    /**
     * Get the value for the horizontal margin.
     *
     * @return Value for the horizontal margin in px.
     */
    public int getHorizontalBadgeMargin() {
        return horizontalMargin;
    }

    /**
     * Get the value for the vertical margin.
     *
     * @return Value for the vertical margin in px.
     */
    public int getVerticalBadgeMargin() {
        return verticalMargin;
    }
}
