/*
 * Draws a filled shape and a label rotated 45 degrees one way or the other on a square view, both
 * chosen by one of eight mode values. onDraw fills the path built by the mode's path method with
 * the background colour. drawLabel then asks computeTextPlacement for the draw point, pivot and
 * angle, which centres the text in a box shrunk and shifted by half the slant size. Size, colours,
 * slant width, text and mode come from the SlantedTextView styleable in applyAttributes, which
 * also creates both paints and runs in the constructor before any draw.
 */
package com.dornemex.jdy.star.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dornemex.jdy.star.R;

/**
 * A View which displays a simple slanted text on corners or diagonal
 */
public class SlantedTextView extends View {

    /**
     * Modes are read as plain integers from the mode attribute; modes 4 to 7 share text placement
     * with 0 to 3 in pairs: 4 with 0, 5 with 1, 6 with 2, 7 with 3.
     */
    public static final int MODE_TOP_LEFT = 0;
    public static final int MODE_TOP_RIGHT = 1;
    public static final int MODE_BOTTOM_RIGHT = 2;
    public static final int MODE_BOTTOM_LEFT = 3;
    public static final int MODE_DIAGONAL_LEFT_BOTTOM_TO_RIGHT_TOP = 4;
    public static final int MODE_RIGHT_TOP_TO_RIGHT_BOTTOM = 5;
    public static final int MODE_LEFT_BOTTOM_TO_RIGHT_BOTTOM = 6;
    public static final int MODE_TRIANGLE_RIGHT_BOTTOM = 7;

    /**
     * Width of the filled band in pixels, default 40; half of it also shifts the text box in
     * computeTextPlacement.
     */
    private float slantSize = 40f;
    /**
     * Used as pixels, since getDimension returns pixels and the default 16 is kept as it is.
     */
    private float textSize = 16;
    //default = Color.TRANSPARENT
    private int backgroundColor = 0;
    //default = Color.WHITE
    private int textColor = 0xFFFFFFFF;
    //the text label
    private String text = "";
    //default = MODE_TOP_LEFT
    private int mode = MODE_TOP_LEFT;

    private Paint fillPaint;
    private TextPaint textPaint;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    /**
     * Reads by index 5 size, 4 text colour, 1 slant size, 0 background, 3 text and 2 mode, then
     * builds both paints; it does not invalidate, so a later call shows only after the next
     * redraw.
     */
    public void applyAttributes(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SlantedTextView);

        textSize = typedArray.getDimension(5, textSize);
        textColor = typedArray.getColor(4, textColor);
        slantSize = typedArray.getDimension(1, slantSize);
        backgroundColor = typedArray.getColor(0, backgroundColor);
        // Text and mode change only when present, so missing values keep their field defaults.
        if (typedArray.hasValue(3)) {
            text = typedArray.getString(3);
        }
        if (typedArray.hasValue(2)) {
            mode = typedArray.getInt(2, MODE_TOP_LEFT);
        }
        typedArray.recycle();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(backgroundColor);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    public int getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    /**
     * postInvalidate lets this be called off the UI thread; returns this for chaining.
     */
    public SlantedTextView setText(String text) {
        this.text = text;
        postInvalidate();
        return this;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is drawn first, so the label is painted on top of it.
        drawSlant(canvas);
        drawLabel(canvas);
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
    }

    private void drawLabel(Canvas canvas) {

        // Example: a 100 px canvas with slantSize 40 gives an 80 by 80 box for the label.
        int drawWidth = (int) (canvas.getWidth() - slantSize / 2);
        int drawHeight = (int) (canvas.getHeight() - slantSize / 2);

        float[] position = computeTextPlacement(canvas, drawWidth, drawHeight);

        float textDrawPointX = position[0];
        float textDrawPointY = position[1];
        float pivotX = position[2];
        float pivotY = position[3];
        float rotation = position[4];

        /*
         * 绕(pivotX, pivotY)旋转rotation度后绘制文字
         */
        canvas.rotate(rotation, pivotX, pivotY);
        canvas.drawText(text, textDrawPointX, textDrawPointY, textPaint);

    }

    private void drawSlant(Canvas canvas) {
        Path path = new Path();

        // The paths assume a square; a non-square size throws on every draw.
        int w = getWidth();
        int h = getHeight();
        if (w != h) {
            throw new IllegalStateException("SlantedTextView's width must equal to height");
        }

        switch (mode) {
            case MODE_TOP_LEFT:
                path = pathTopLeftCorner(path, w, h);
                break;

            case MODE_TOP_RIGHT:
                path = pathTopRightCorner(path, w, h);
                break;

            case MODE_BOTTOM_RIGHT:
                path = pathBottomRightCorner(path, w, h);
                break;

            case MODE_BOTTOM_LEFT:
                path = pathBottomLeftCorner(path, w, h);
                break;
            case MODE_DIAGONAL_LEFT_BOTTOM_TO_RIGHT_TOP:
                path = pathDiagonalStrip(path, w, h);
                break;
            case MODE_RIGHT_TOP_TO_RIGHT_BOTTOM:
                path = pathRightStrip(path, w, h);
                break;
            case MODE_LEFT_BOTTOM_TO_RIGHT_BOTTOM:
                path = pathBottomStrip(path, w, h);
                break;
            case MODE_TRIANGLE_RIGHT_BOTTOM:
                path = pathBottomRightTriangle(path, w, h);
                break;
            // An unknown mode leaves the path empty, so nothing is filled.
            default:
        }

        // Closing joins the last point back to the first, sealing each shape.
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.save();
    }

    /**
     * 每个模式下的Path
     */

    private Path pathBottomRightCorner(Path path, int w, int h) {
        // Starts at the default origin (0,0); with w 100 and slantSize 40 the band runs (0,0),
        // (100,100), (60,100), (0,40), lying just below the top-left to bottom-right diagonal.
        path.lineTo(w, h);
        path.lineTo(w - slantSize, h);
        path.lineTo(0, slantSize);
        return path;
    }

    private Path pathTopLeftCorner(Path path, int w, int h) {
        // Band above the bottom-left to top-right diagonal: (w,0), (0,h), (0,h-s), (w-s,0), where
        // s is slantSize.
        path.moveTo(w, 0);
        path.lineTo(0, h);
        path.lineTo(0, h - slantSize);
        path.lineTo(w - slantSize, 0);
        return path;
    }

    private Path pathTopRightCorner(Path path, int w, int h) {
        // Band above the top-left to bottom-right diagonal, running from (0,0) to (w,h) and back
        // along (w,h-s) and (s,0).
        path.lineTo(w, h);
        path.lineTo(w, h - slantSize);
        path.lineTo(slantSize, 0);
        return path;
    }

    private Path pathBottomLeftCorner(Path path, int w, int h) {
        // Band below the bottom-left to top-right diagonal: (0,h), (s,h), (w,s), (w,0).
        path.moveTo(0, h);
        path.lineTo(slantSize, h);
        path.lineTo(w, slantSize);
        path.lineTo(w, 0);
        return path;
    }

    private Path pathRightStrip(Path path, int w, int h) {
        // Triangle (0,0), (w,0), (w,h): the upper-right half of the view.
        path.lineTo(w, 0);
        path.lineTo(w, h);
        return path;
    }

    private Path pathDiagonalStrip(Path path, int w, int h) {
        // Triangle (0,0), (0,h), (w,0): the upper-left half.
        path.lineTo(0, h);
        path.lineTo(w, 0);
        return path;
    }

    private Path pathBottomStrip(Path path, int w, int h) {
        // Triangle (0,0), (w,h), (0,h): the lower-left half.
        path.lineTo(w, h);
        path.lineTo(0, h);
        return path;
    }

    private Path pathBottomRightTriangle(Path path, int w, int h) {
        // Triangle (0,h), (w,h), (w,0): the lower-right half.
        path.moveTo(0, h);
        path.lineTo(w, h);
        path.lineTo(w, 0);
        return path;
    }

    /**
     * 获取文字显示位置
     *
     * @param canvas     画布
     * @param drawWidth  绘制区域的宽
     * @param drawHeight 绘制区域的高
     * @return float[], float[0]为textDrawPointX, float[1]为textDrawPointY
     * float[2]为pivotX, float[3]为pivotY, float[4]为rotation
     */
    private float[] computeTextPlacement(Canvas canvas, int drawWidth, int drawHeight) {

        float[] result = new float[5];

        // Truncated to int, so slantSize 41 gives an offset of 20.
        int offset = (int) (slantSize / 2);
        switch (mode) {
            case MODE_TOP_LEFT:
            case MODE_DIAGONAL_LEFT_BOTTOM_TO_RIGHT_TOP:
                // The box starts at the origin, so the text centres on the upper-left part of the
                // view.
                Rect dst1 = new Rect(0, 0, drawWidth, drawHeight);

                RectF rectf1 = new RectF(dst1);
                // right and bottom are reused as the text's width and line height, not as edges,
                // so the next two lines turn left and top into the centred origin.
                rectf1.right = textPaint.measureText(text, 0, text.length());
                rectf1.bottom = textPaint.descent() - textPaint.ascent();
                rectf1.left += (dst1.width() - rectf1.right) / 2.0f;
                rectf1.top += (dst1.height() - rectf1.bottom) / 2.0f;

                result[0] = rectf1.left; // text draw x
                // Subtracting the negative ascent moves from the box top down to the text
                // baseline.
                result[1] = rectf1.top - textPaint.ascent(); // text draw y
                // Integer division: drawWidth 81 gives a pivot at 40.
                result[2] = drawWidth / 2;// pivotx
                result[3] = drawHeight / 2;// pivoty
                result[4] = -45;
                break;
            case MODE_TOP_RIGHT:
            case MODE_RIGHT_TOP_TO_RIGHT_BOTTOM:
                // Example: canvas 100 and slantSize 40 give offset 20 and box (20,0,100,80); text
                // 50 wide lands at x 35, and the pivot is (60,40).
                Rect dst2 = new Rect(offset, 0, drawWidth + offset, drawHeight);

                RectF rectf2 = new RectF(dst2);
                rectf2.right = textPaint.measureText(text, 0, text.length());
                rectf2.bottom = textPaint.descent() - textPaint.ascent();
                rectf2.left += (dst2.width() - rectf2.right) / 2.0f;
                rectf2.top += (dst2.height() - rectf2.bottom) / 2.0f;

                result[0] = rectf2.left; // text draw x
                result[1] = rectf2.top - textPaint.ascent(); // text draw y
                result[2] = drawWidth / 2 + offset;// pivotx
                result[3] = drawHeight / 2;// pivoty
                result[4] = 45;
                break;
            case MODE_BOTTOM_RIGHT:
            case MODE_LEFT_BOTTOM_TO_RIGHT_BOTTOM:
                Rect dst3 = new Rect(0, offset, drawWidth, drawHeight + offset);

                RectF rectf3 = new RectF(dst3);
                rectf3.right = textPaint.measureText(text, 0, text.length());
                rectf3.bottom = textPaint.descent() - textPaint.ascent();
                rectf3.left += (dst3.width() - rectf3.right) / 2.0f;
                rectf3.top += (dst3.height() - rectf3.bottom) / 2.0f;

                result[0] = rectf3.left; // text draw x
                result[1] = rectf3.top - textPaint.ascent(); // text draw y
                result[2] = drawWidth / 2;// pivotx
                result[3] = drawHeight / 2 + offset;// pivoty
                result[4] = 45;
                break;
            case MODE_BOTTOM_LEFT:
            case MODE_TRIANGLE_RIGHT_BOTTOM:
                Rect dst4 = new Rect(offset, offset, drawWidth + offset, drawHeight + offset);

                RectF rectf4 = new RectF(dst4);
                rectf4.right = textPaint.measureText(text, 0, text.length());
                rectf4.bottom = textPaint.descent() - textPaint.ascent();
                rectf4.left += (dst4.width() - rectf4.right) / 2.0f;
                rectf4.top += (dst4.height() - rectf4.bottom) / 2.0f;

                result[0] = rectf4.left; // text draw x
                result[1] = rectf4.top - textPaint.ascent(); // text draw y
                result[2] = drawWidth / 2 + offset;// pivotx
                result[3] = drawHeight / 2 + offset;// pivoty
                result[4] = -45;
                break;
            // An unknown mode leaves all five values 0, so the text is drawn at (0,0) without
            // rotation.
            default:
        }

        return result;
    }

}
