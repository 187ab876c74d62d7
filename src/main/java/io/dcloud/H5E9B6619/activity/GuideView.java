/*
 * Builder writes straight into one GuideView. show() adds the custom guide view as a child, then
 * attaches the overlay full-size to the decor view, which triggers layout and drawing. onLayout
 * positions the guide view and onDraw paints the background; both measure the target through
 * targetRect(), which compares window positions. Calling show() while attached does nothing, and
 * hide() does nothing when the overlay is not attached.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * First-run hint laid over the whole window: the background colour covers everything except a
 * circle around the target view, and the custom guide view sits beside the target on the side
 * that the direction names. A tap anywhere calls the click callback; show() adds the overlay to
 * the window and hide() takes it away.
 */
public class GuideView extends RelativeLayout {

    public enum Direction {
        LEFT_BOTTOM, RIGHT_TOP
    }

    public enum MyShape {
        CIRCULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private Activity activity;
    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.LEFT_BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    /**
     * Default ARGB fill outside the hole; setBgColor replaces it.
     */
    private int bgColor = 0xCC000000;
    private OnClickCallback onClickCallback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GuideView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; clearing this flag is what makes the background get
        // painted.
        setWillNotDraw(false);
        // The whole overlay is clickable, so it takes every tap while shown. Without a callback a
        // tap is simply swallowed.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                }
            }
        });
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        // Added only when it has no parent, because addView throws for a view that already belongs
        // to another parent.
        if (customGuideView != null && customGuideView.getParent() == null) {
            addView(customGuideView);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Target bounds in this overlay's coordinates: left, top, right, bottom.
     */
    private int[] targetRect() {
        int[] target = new int[2];
        int[] self = new int[2];
        // Both positions are window coordinates, so their difference is the target's offset inside
        // the overlay even if the overlay does not start at the window's origin.
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        int left = target[0] - self[0];
        int top = target[1] - self[1];
        return new int[]{left, top, left + targetView.getWidth(), top + targetView.getHeight()};
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (customGuideView == null || targetView == null) {
            return;
        }
        // Uses the guide view's size from the current layout pass; before its first measure that
        // size is 0, and the view is then placed at the target's edge.
        int[] rect = targetRect();
        if (direction == Direction.LEFT_BOTTOM) {
            // Below the target, ending at its right edge.
            customGuideView.setX(rect[2] - customGuideView.getWidth());
            customGuideView.setY(rect[3]);
        } else {
            // Above the target, starting at its left edge.
            customGuideView.setX(rect[0]);
            customGuideView.setY(rect[1] - customGuideView.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(bgColor);
        if (targetView == null) {
            // With no target, the whole overlay is filled and no hole is cut.
            canvas.drawColor(bgColor);
            return;
        }
        int[] rect = targetRect();
        // Half the larger side plus 10 px: a 100 x 40 target gives a 60 px radius, which is more
        // than its half-diagonal of about 54, so the corners stay uncovered.
        float radius = Math.max(targetView.getWidth(), targetView.getHeight()) / 2f + 10;
        path.reset();
        path.addCircle((rect[0] + rect[2]) / 2f, (rect[1] + rect[3]) / 2f, radius, Path.Direction.CW);
        // INVERSE_WINDING fills everything outside the circle, so one drawPath paints the
        // background and leaves the hole clear.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, paint);
    }

    public static class Builder {
        private final GuideView guideView;

        /**
         * The GuideView is created here and each setter writes into it; build() returns that same
         * instance, so two build() calls give one overlay.
         */
        private Builder(Activity activity) {
            guideView = new GuideView(activity);
            guideView.activity = activity;
        }

        public static Builder newInstance(Activity activity) {
            return new Builder(activity);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
