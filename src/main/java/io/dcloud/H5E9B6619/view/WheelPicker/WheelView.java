/*
 * Draws a vertical picker from an ArrayWheelAdapter, five rows tall, with the current item centred
 * between two lines. Dragging changes offset, and onDraw splits it into a whole-row shift plus a
 * remainder. On release, settle rounds the offset to whole rows and calls setCurrentItem, which
 * wraps or rejects out-of-range indices and notifies listeners when the item changes. Without
 * cyclic, dragging is clamped so neither end item can pass the centre.
 */
package io.dcloud.H5E9B6619.view.WheelPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows the current item in the middle with its neighbours above and
 * below. Dragging turns the wheel; on release it settles on the nearest item and tells the
 * listeners. With cyclic on, the items go round past the ends. A tap without a drag counts as a
 * click.
 */
public class WheelView extends View {
    /**
     * Rows in view; the measured height is five row heights plus vertical padding.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Listeners are called in the order they were added, iterating over a copy so a callback can
     * add listeners without disturbing the loop.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    private float textSize;
    private float lastY;
    private float downY;
    private boolean dragging;
    /** Drag offset in px; positive when the wheel is pulled down. */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDefTextSize(int size) {
        this.textSize = size;
        requestLayout();
        invalidate();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps into range: with 10 items, -3 becomes (-3 + 10) % 10 = 7 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Listeners hear only real changes, but the offset is reset and the view redrawn either
        // way.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        offset = 0;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        // Rows are 2.2 times the text size: 16 sp at density 3 is 48 px text, and 105.6 truncates
        // to 105 px rows.
        return (int) (textSize * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // half is 3, so rows -3 to 3 are drawn, one beyond the visible five on each side, so rows
        // sliding in during a drag are already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        // With h 100 and offset 130, shift is 1 and rest is 30: the item one above the current one
        // sits in the centre, drawn 30 px low.
        int shift = Math.round(offset / h);
        float rest = offset - shift * h;
        for (int i = -half; i <= half; i++) {
            int index = currentItem - shift + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h + rest;
            boolean center = i == 0;
            paint.setTextSize(center ? textSize : textSize * 0.85f);
            paint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Font ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
            // vertical middle at y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent views from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement counts as a drag only past the touch slop; smaller moves still end as a
                // click.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset += event.getY() - lastY;
                    lastY = event.getY();
                    if (!cyclic) {
                        int h = itemHeight();
                        // Bounds the offset so the first item (max) or the last item (min) can
                        // reach the centre and go no further. With 10 items, current 2 and h 100,
                        // the range is -700 to 200.
                        float max = currentItem * h;
                        float min = -(itemsCount() - 1 - currentItem) * h;
                        offset = Math.max(min, Math.min(max, offset));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles like a release but never counts as a click.
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void settle() {
        // Rounds to whole rows: an offset of -260 with h 100 gives -3 steps, moving three items
        // forward.
        int steps = Math.round(offset / itemHeight());
        offset = 0;
        dragging = false;
        setCurrentItem(currentItem - steps);
        invalidate();
    }
}
