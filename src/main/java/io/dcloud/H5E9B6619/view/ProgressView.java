/*
 * Animates a rounded bar from zero up to a set pixel length. startAnim runs a linear ValueAnimator
 * from 0 to progress over duration, and each frame stores the value in current and redraws. onDraw
 * draws the bar from the left padding with length current, never longer than the view width.
 * setProgress and setDuration only take effect on the next startAnim call.
 */
package io.dcloud.H5E9B6619.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading bar: a rounded bar that grows from the left edge to the set length (in px) over the
 * set duration once started.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int radius;
    private int progress;
    /**
     * The default is 1000 ms.
     */
    private long duration = 1000;
    private float current;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /** Length in px the bar reaches at the end of the animation. */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startAnim() {
        // Reads progress and duration at the time of the call, so set them first.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                current = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The length is capped at getWidth(). With left padding 10, width 200 and current 300, the
        // right edge lands at 210.
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + Math.min(current, getWidth()),
                getHeight() - getPaddingBottom());
        // The same radius is used for both the x and y corners; the default 0 draws square
        // corners.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
