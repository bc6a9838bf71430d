/*
 * Stand-in for com.wang.avi.AVLoadingIndicatorView (the AVLoadingIndicatorView library): a small
 * working replacement written from this app's callers. It draws one indicator, a ring of fading
 * lines, and offers only the members the app calls.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int LINES = 8;
    private static final long FRAME_MS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The app always asks for "LineSpinFadeLoaderIndicator", which is the only indicator drawn
     * here, so the name is not kept.
     */
    public void setIndicator(String indicatorName) {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48dp when the layout leaves the size open.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStrokeWidth(radius / 6f);
        // The brightest line moves one step per frame; the others fade behind it.
        int head = (int) ((SystemClock.uptimeMillis() / FRAME_MS) % LINES);
        for (int i = 0; i < LINES; i++) {
            int age = (head - i + LINES) % LINES;
            paint.setAlpha(255 - age * 200 / LINES);
            canvas.save();
            canvas.rotate(i * 360f / LINES, cx, cy);
            canvas.drawLine(cx, cy - radius * 0.5f, cx, cy - radius * 0.85f, paint);
            canvas.restore();
        }
        // Only a shown view is drawn, so this stops once the view is hidden.
        postInvalidateDelayed(FRAME_MS);
    }
}
