/*
 * Lets a row be swiped left to reveal its last child as a menu. On touch down,
 * onInterceptTouchEvent takes the row under the finger as flingView and reads the menu width from
 * that last child. A mostly horizontal move past the touch slop makes it take the gesture and set
 * isSliding. onTouchEvent then scrolls the row within 0 to menuWidth and, on release, starts a
 * Scroller snap that computeScroll applies frame by frame. One VelocityTracker is shared by both
 * touch methods.
 */
package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to show a menu. A row is a ViewGroup whose last child is the
 * menu, laid out past the right edge; swiping the row left scrolls the menu into view, swiping
 * right or touching another row closes it.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * A release velocity in px/s above which the swipe direction, not the position, decides open
     * or closed.
     */
    private static final int SNAP_VELOCITY = 600;
    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Obtained lazily, and kept past the end of the intercept stage while sliding so onTouchEvent
     * can still read it.
     */
    private VelocityTracker velocityTracker;
    private ViewGroup flingView;
    private int menuWidth;
    private int firstX;
    private int firstY;
    private int lastX;
    private boolean isSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch during a snap jumps the row straight to the snap's end position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    if (flingView != null) {
                        flingView.scrollTo(scroller.getFinalX(), scroller.getFinalY());
                    }
                }
                firstX = lastX = x;
                firstY = y;
                View row = findChildViewUnder(x, y);
                if (flingView != null && flingView != row && flingView.getScrollX() != 0) {
                    // A touch on another row closes the open menu first.
                    closeMenu();
                }
                // Reset first, so a row with fewer than two children leaves flingView null and
                // cannot slide.
                flingView = null;
                menuWidth = 0;
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() >= 2) {
                    flingView = (ViewGroup) row;
                    // Reads the laid-out width, which is 0 before layout; a menu width of 0 blocks
                    // sliding in the move check below.
                    menuWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                int dx = Math.abs(x - firstX);
                int dy = Math.abs(y - firstY);
                // Takes over only when the horizontal travel exceeds both the touch slop and the
                // vertical travel, so vertical list scrolling still passes through.
                if (flingView != null && menuWidth > 0 && dx > touchSlop && dx > dy) {
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isSliding && flingView != null) {
            int x = (int) e.getX();
            obtainVelocity(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left makes lastX - x positive, which raises scrollX and
                    // reveals the menu. With menuWidth 200, scrollX 150 and a move 80 px left, the
                    // target is 230 and is clamped to 200.
                    int target = flingView.getScrollX() + (lastX - x);
                    flingView.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    int scrollX = flingView.getScrollX();
                    boolean open;
                    // A fast release opens on a leftward (negative) velocity and closes on a
                    // rightward one. A slow release opens only from halfway or beyond: with
                    // menuWidth 200, scrollX 100 opens and 99 closes.
                    if (Math.abs(xVelocity) > SNAP_VELOCITY) {
                        open = xVelocity < 0;
                    } else {
                        open = scrollX >= menuWidth / 2;
                    }
                    int to = open ? menuWidth : 0;
                    // Snaps over 200 ms; computeScroll moves the row while the scroller runs.
                    scroller.startScroll(scrollX, 0, to - scrollX, 0, 200);
                    invalidate();
                    // Cleared before releaseVelocity, which skips recycling while isSliding is
                    // still true.
                    isSliding = false;
                    releaseVelocity();
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // Called during drawing; the invalidate keeps frames coming until the scroller reports it
        // is finished.
        if (flingView != null && scroller.computeScrollOffset()) {
            flingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /** Closes the open menu, if any, at once. */
    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            flingView.scrollTo(0, 0);
        }
    }

    private void obtainVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        // Skips recycling while sliding, so the tracker survives into onTouchEvent's release
        // handling.
        if (velocityTracker != null && !isSliding) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
