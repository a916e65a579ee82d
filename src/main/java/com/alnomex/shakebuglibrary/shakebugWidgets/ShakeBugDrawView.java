/*
 * Keeps each finger stroke as a Path, stored at the same index as the colour that was current when
 * the stroke began. onTouchEvent adds or extends paths and calls invalidate, and onDraw then
 * repaints every stored stroke over the background. setColor changes only later strokes, and
 * clearCanvas empties both lists together.
 */
package com.alnomex.shakebuglibrary.shakebugWidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The view the display screen draws on: strokes follow the finger in the current colour over the
 * view's background, which holds the screenshot.
 */
public class ShakeBugDrawView extends View {

    /**
     * Parallel lists: path i is drawn in colour i. They only grow together in ACTION_DOWN and only
     * shrink together in clearCanvas, so their sizes stay equal.
     */
    private final List<Path> shakeBugPaths = new ArrayList<>();
    private final List<Integer> shakeBugColors = new ArrayList<>();
    private final Paint shakeBugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shakeBugColor = Color.BLACK;

    public ShakeBugDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shakeBugPaint.setStyle(Paint.Style.STROKE);
        shakeBugPaint.setStrokeJoin(Paint.Join.ROUND);
        shakeBugPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 8 dp turned into pixels, so a density of 2.0 gives a 16 px stroke.
        shakeBugPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the colour of the strokes drawn from now on; earlier strokes keep theirs.
     */
    public void setColor(int color) {
        shakeBugColor = color;
    }

    public void clearCanvas() {
        shakeBugPaths.clear();
        shakeBugColors.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < shakeBugPaths.size(); i++) {
            // One Paint is reused for every path, with its colour reset before each draw.
            shakeBugPaint.setColor(shakeBugColors.get(i));
            canvas.drawPath(shakeBugPaths.get(i), shakeBugPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press starts a new stroke at the touch point and records the current colour alongside
        // it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            shakeBugPaths.add(path);
            shakeBugColors.add(shakeBugColor);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !shakeBugPaths.isEmpty()) {
            shakeBugPaths.get(shakeBugPaths.size() - 1).lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true claims the gesture, so the view keeps receiving the move events that
        // extend the stroke.
        return true;
    }
}
