/*
 * Stacks a header label, the subclass's scrolling view and a footer label in a vertical layout,
 * and turns vertical drags at the content's edges into refreshes. The two touch handlers share the
 * down position, mBeingDragged and mCurrentMode. checkStartDrag picks the direction once a move
 * passes the touch slop, and each later move resizes the matching label through showLabel. Letting
 * go past mRefreshHeight calls startRefresh, which sets mRefreshing so both handlers ignore
 * touches until onRefreshComplete clears it and collapses both labels.
 */
package io.dcloud.H5E9B6619.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling view with pull-to-refresh: when its content is at the top, pulling down far enough
 * and letting go refreshes (mode PULL_FROM_START); when it is at the bottom, pulling up far
 * enough loads more (mode PULL_FROM_END). While one runs, a label above or below the content
 * says so, until the screen calls {@link #onRefreshComplete()}. The screen's
 * {@link OnRefreshListener} does the work and reads {@link #getCurrentMode()} to tell the two
 * apart.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * mMode holds what is allowed and may be BOTH, while mCurrentMode is only ever set to
     * PULL_FROM_START or PULL_FROM_END; DISABLED makes both touch handlers return false at once.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Called from startRefresh while an ACTION_UP is being handled, so it runs on the thread that
     * delivers touch events; it may call onRefreshComplete right away, which collapses the label
     * again.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Friction: the label grows by half the finger's travel. */
    private static final float FRICTION = 2.0f;

    /**
     * Added with weight 1, so it takes whatever height the two labels leave.
     */
    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    /**
     * A move must travel more than this many pixels vertically before it counts as a pull, so taps
     * and small jitters stay with the child view.
     */
    private final int mTouchSlop;
    /**
     * 48dp in pixels: the pull needed to refresh and also the label's height while refreshing; at
     * density 2 this is 96px, which takes 192px of finger travel because of FRICTION.
     */
    private final int mRefreshHeight;
    private Mode mMode = Mode.PULL_FROM_START;
    /**
     * Kept after a refresh ends, so the listener can still read which edge was pulled.
     */
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    /**
     * Set on each ACTION_DOWN in this view's coordinates; the pull distance is measured from here,
     * so it includes the travel spent passing the slop.
     */
    private float mInitialY;
    private float mInitialX;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical order puts the header above the content and the footer below it.
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        // The three texts are stored in LoadingLayout.PULL, RELEASE and REFRESHING order.
        mHeaderLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        mFooterLayout = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        // Runs inside the base constructor, before the subclass's own field initializers, so an
        // implementation must not depend on its fields.
        mRefreshableView = createRefreshableView(context, attrs);
        // A view built from the same AttributeSet picks up the XML android:id; clearing it keeps
        // the inner view from sharing this view's id.
        mRefreshableView.setId(View.NO_ID);
        // Both labels start at height 0 and GONE; showLabel alone changes their height and
        // visibility.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
    }

    /** Makes the view that scrolls the content. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content is scrolled to its very top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the content is scrolled to its very bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /** The direction of the refresh under way, or of the last one. */
    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    /** Ends the refresh under way and hides its label. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mBeingDragged = false;
        showLabel(mHeaderLayout, 0);
        showLabel(mFooterLayout, 0);
    }

    /** The labels of the start (top) and/or end (bottom) layout. */
    public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // A side passed as false becomes null, and the proxy skips null sides.
        return new LoadingLayoutProxy(includeStart ? mHeaderLayout : null, includeEnd ? mFooterLayout : null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Until mBeingDragged turns true the child keeps the gesture and scrolls normally;
        // returning true hands the rest of the gesture to onTouchEvent.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mInitialX = event.getX();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches that no child takes (e.g. on an empty list) may still start a pull.
                mInitialY = event.getY();
                mInitialX = event.getX();
                mBeingDragged = false;
                // Returning true on DOWN claims the gesture only when the content is at an edge
                // that the mode allows; otherwise the touch passes on.
                return (mMode.permitsPullFromStart() && isReadyForPullStart())
                        || (mMode.permitsPullFromEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                // When DOWN arrived here directly the direction is not chosen yet, so each move
                // checks again until one qualifies.
                if (!mBeingDragged) {
                    checkStartDrag(event);
                }
                if (mBeingDragged) {
                    // Travel toward the pull direction halved by FRICTION and floored at 0;
                    // starting at y=100 and moving to y=300 gives (300-100)/2 = 100px, at least a
                    // 96px threshold, so the label shows RELEASE.
                    int distance = Math.max(0, (int) ((mCurrentMode == Mode.PULL_FROM_START
                            ? event.getY() - mInitialY : mInitialY - event.getY()) / FRICTION));
                    LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
                    // Recomputed on every move, so pulling back below the threshold switches the
                    // text back to PULL.
                    layout.setState(distance >= mRefreshHeight ? LoadingLayout.RELEASE : LoadingLayout.PULL);
                    showLabel(layout, distance);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    int distance = Math.max(0, (int) ((mCurrentMode == Mode.PULL_FROM_START
                            ? event.getY() - mInitialY : mInitialY - event.getY()) / FRICTION));
                    // The distance is recomputed from the last event; a CANCEL never refreshes,
                    // even past the threshold.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && distance >= mRefreshHeight) {
                        startRefresh();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * A move counts only if its vertical travel passes the slop and is larger than its horizontal
     * travel; with slop 16, dy=20 and dx=5 qualifies, but dy=20 and dx=25 does not. The sign of dy
     * picks the edge, and nothing changes if that edge is not ready.
     */
    private void checkStartDrag(MotionEvent event) {
        float dy = event.getY() - mInitialY;
        float dx = event.getX() - mInitialX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mCurrentMode = Mode.PULL_FROM_START;
            mBeingDragged = true;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mCurrentMode = Mode.PULL_FROM_END;
            mBeingDragged = true;
        }
    }

    private void startRefresh() {
        // Set before the listener runs, so touches are already ignored while it works.
        mRefreshing = true;
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
        layout.setState(LoadingLayout.REFRESHING);
        showLabel(layout, mRefreshHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    /**
     * Reuses the label's own layout params; a height of 0 hides the label with GONE and any
     * positive height shows it.
     */
    private void showLabel(LoadingLayout layout, int height) {
        LayoutParams lp = (LayoutParams) layout.getLayoutParams();
        lp.height = height;
        layout.setLayoutParams(lp);
        layout.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    /** Sets the labels of one or both loading layouts. */
    public static class LoadingLayoutProxy {
        private final LoadingLayout start;
        private final LoadingLayout end;

        LoadingLayoutProxy(LoadingLayout start, LoadingLayout end) {
            this.start = start;
            this.end = end;
        }

        /** Text shown while the user pulls, before the point of release. */
        public void setPullLabel(CharSequence label) {
            if (start != null) start.setLabel(LoadingLayout.PULL, label);
            if (end != null) end.setLabel(LoadingLayout.PULL, label);
        }

        /** Text shown while the refresh runs. */
        public void setRefreshingLabel(CharSequence label) {
            if (start != null) start.setLabel(LoadingLayout.REFRESHING, label);
            if (end != null) end.setLabel(LoadingLayout.REFRESHING, label);
        }
    }

    /** The label above or below the content. */
    static class LoadingLayout extends TextView {
        /**
         * These constants are both state values and indexes into labels, so setState and setLabel
         * accept only 0 to 2.
         */
        static final int PULL = 0;
        static final int RELEASE = 1;
        static final int REFRESHING = 2;
        private final CharSequence[] labels;
        private int state = PULL;

        LoadingLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            labels = new CharSequence[]{pull, release, refreshing};
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#666666"));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setText(pull);
        }

        /**
         * The stored text replaces the old one for that state; it is shown at once only if the
         * label is in that state now.
         */
        void setLabel(int forState, CharSequence label) {
            labels[forState] = label;
            if (state == forState) {
                setText(label);
            }
        }

        void setState(int state) {
            this.state = state;
            setText(labels[state]);
        }
    }
}
