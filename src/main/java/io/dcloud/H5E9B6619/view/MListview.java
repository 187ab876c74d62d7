package io.dcloud.H5E9B6619.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that shows all its rows at full height, for lists placed inside a scrolling page.
 */
public class MListview extends ListView {
    public MListview(Context context) {
        super(context);
    }

    public MListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
