// Stand-in for BulletinView's BulletinAdapter (me.bakumon.library.adapter): makes the view of each
// notice; subclasses inflate their item layout with getRootView(layout).
package me.bakumon.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BulletinAdapter<T> {
    protected Context mContext;
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public abstract View getView(int position);

    protected View getRootView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }
}
