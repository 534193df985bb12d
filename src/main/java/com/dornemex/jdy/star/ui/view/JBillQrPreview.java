/*
 * Draws a mask over everything outside a frame rectangle, plus light-blue corner brackets just
 * outside the frame's corners. Nothing is drawn until a frame is supplied; setFrame only stores
 * it, while updateFrame also asks for a redraw, as refresh does on its own.
 */
package com.dornemex.jdy.star.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dornemex.jdy.star.R;

public class JBillQrPreview extends View {
    private Context context;
    private Paint paint;
    private Rect frame;

    public JBillQrPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 绘制遮盖物
        paint.setColor(context.getResources().getColor(R.color.viewfinder_mask));
        // Four strips make up the mask: full width above and below the frame, and side strips that
        // span only the frame's height, so no area is painted twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 绘制扫描框
        paint.reset();
        // Each corner is two 10 px thick bars outside the frame, one along the edge reaching
        // paintWidth plus 20 px past the corner and one paintHeight long down the side; with left
        // 100 and top 200 the top-left bars cover x 90 to 130, y 190 to 200 and x 90 to 100, y 200
        // to 230.
        int paintWidth = 10;
        int paintHeight = 30;
        paint.setColor(context.getResources().getColor(R.color.color_light_blue));
        // 左上角
        canvas.drawRect(frame.left - 10, frame.top - 10, frame.left + paintWidth + 20, frame.top, paint);
        canvas.drawRect(frame.left - 10, frame.top, frame.left, frame.top + paintHeight, paint);
        // 右上角
        canvas.drawRect(frame.right - paintWidth - 20, frame.top - 10, frame.right + 10, frame.top, paint);
        canvas.drawRect(frame.right, frame.top, frame.right + 10, frame.top + paintHeight, paint);
        // 右下角
        canvas.drawRect(frame.right, frame.bottom - paintHeight, frame.right + 10, frame.bottom + 10, paint);
        canvas.drawRect(frame.right - paintWidth - 20, frame.bottom, frame.right, frame.bottom + 10, paint);
        // 左下角
        canvas.drawRect(frame.left - 10, frame.bottom - paintHeight, frame.left, frame.bottom + 10, paint);
        canvas.drawRect(frame.left, frame.bottom, frame.left + paintWidth + 20, frame.bottom + 10, paint);

        super.onDraw(canvas);
    }

    public void setFrame(Rect frame) {
        this.frame = frame;
    }

    public void updateFrame(Rect frame){
        this.frame = frame;
        invalidate();
    }
}
