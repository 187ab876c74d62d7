/*
 * Reserves gaps between grid cells and paints divider rectangles into them. getItemOffsets sizes
 * each cell's gaps and onDraw fills the same gaps with the paint colour. Both read the adapter's
 * item count and the span count through getSpanCount and isLastRow. Instances come only from
 * Builder, which turns dimension and colour resources into pixels and colour values before the
 * constructor stores them.
 */
package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the cells of a grid: a vertical line of the horizontal span between
 * columns and a horizontal line of the vertical span below each row (below the last row only
 * when asked). Built with {@link Builder}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int column = position % spanCount;
        boolean lastRow = isLastRow(position, count, spanCount);
        // Each column gives up an equal share of the gaps between columns.
        int left = column * horizontalSpan / spanCount;
        // Worked through for horizontalSpan 30 and spanCount 3: column 0 gets left 0 and right 20,
        // column 1 gets 10 and 10, and column 2 gets 20 and 0. Each pair of neighbours therefore
        // leaves exactly 30 px between them, and every cell loses 20 px in total.
        int right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        // Only the bottom gets vertical space; the last row gets none unless showLastLine is set.
        outRect.set(left, 0, right, lastRow && !showLastLine ? 0 : verticalSpan);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, count, spanCount) || showLastLine) {
                // The horizontal bar starts just below the bottom margin and reaches
                // horizontalSpan past the right edge, so it also covers the point where it crosses
                // the vertical divider.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft() - lp.leftMargin, top,
                        child.getRight() + lp.rightMargin + horizontalSpan, top + verticalSpan, paint);
            }
            // A column divider is drawn after every cell except those in the last column. With
            // spanCount 3, positions 2, 5 and 8 get none. This treats every item as taking exactly
            // one span.
            if ((position + 1) % spanCount != 0) {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop() - lp.topMargin, left + horizontalSpan,
                        child.getBottom() + lp.bottomMargin, paint);
            }
        }
    }

    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Layout managers other than GridLayoutManager count as a single column.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private static boolean isLastRow(int position, int count, int spanCount) {
        // Ceiling division: 7 items in 3 columns give 3 rows, so positions 6 and up (6 / 3 = 2 =
        // rows - 1) are in the last row.
        int rows = (count + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    /**
     * Values never set stay 0: a span of 0 leaves no gap and a colour of 0 paints fully
     * transparent.
     */
    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            // Takes a dimen resource id and converts it to whole pixels.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            this.showLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
