package io.dcloud.H5E9B6619.view;

import android.app.Activity;
import android.widget.BaseAdapter;

import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;

import java.util.List;

/**
 * Base of the list adapters: holds the screen, the rows, the app's settings store and an
 * optional flag that a subclass reads to pick how it shows a row. Subclasses write getView with
 * {@link ViewHolder}. The rows are kept as a plain List: subclasses cast each row to their bean
 * and may put it back.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Activity mContext;
    protected List mDatas;
    protected int flag;
    protected SharedPreferenceTagValueUtil sp;

    public CommonAdapter(Activity context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.sp = SharedPreferenceTagValueUtil.getInstance(context);
    }

    public CommonAdapter(Activity context, List<T> datas, int flag) {
        this(context, datas);
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
