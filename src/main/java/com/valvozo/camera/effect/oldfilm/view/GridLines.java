/*
 * Draws a rule-of-thirds grid over a rectangle handed in through setDrawBounds. onDraw divides
 * that rectangle's width and height by three and strokes two vertical and two horizontal lines
 * with a 1 dp paint in gridlineColor. Nothing is drawn until bounds have been set.
 */
package com.valvozo.camera.effect.oldfilm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.common.util.DensityUtil;

import com.valvozo.camera.effect.oldfilm.R;

/**
 * 在预览界面显示网格线.
 */
public class GridLines extends View {

    private RectF drawBounds;
    Paint paint;

    public GridLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        paint.setStrokeWidth(DensityUtil.dp2px(getContext(), 1f));
        paint.setColor(getResources().getColor(R.color.gridlineColor));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.drawBounds != null) {
            // Example: left 0 and width 300 give diffX 100, so vertical lines fall at x 100 and
            // 200; i takes only 1 and 2, so the outer edges are not drawn.
            float diffX = this.drawBounds.width() / 3f;
            float diffY = this.drawBounds.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(this.drawBounds.left + diffX * i, this.drawBounds.top,
                        this.drawBounds.left + diffX * i, this.drawBounds.bottom, paint);
                canvas.drawLine(this.drawBounds.left, this.drawBounds.top + diffY * i,
                        this.drawBounds.right, this.drawBounds.top + diffY * i, paint);
            }
        }
    }

    public void setDrawBounds(RectF drawBounds) {
        // Copied so that later edits to the caller's RectF don't move the grid; invalidate then
        // schedules onDraw with the new bounds.
        this.drawBounds = new RectF(drawBounds);
        invalidate();
    }
}
