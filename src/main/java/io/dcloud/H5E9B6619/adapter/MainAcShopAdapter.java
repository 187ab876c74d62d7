/*
 * Lists shops on the home screen by name, with two callbacks. A delete view reports its row
 * position to an OnDeleteClickLister, and a tap on the row body reports its position to an
 * OnMainClickLister. Both listeners are optional and are set by the screen that owns the list;
 * clicks are dropped while they are null.
 */
package io.dcloud.H5E9B6619.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H5E9B6619.Bean.ShopBean;
import io.dcloud.H5E9B6619.R;

import java.util.List;

//用做首页 门店的适配器,
public class MainAcShopAdapter extends BaseRecyclerViewAdapter<ShopBean.DataBean> {
    private OnDeleteClickLister mDeleteClickListener;
    private OnMainClickLister onMainClickLister;

    public MainAcShopAdapter(Context context, List<ShopBean.DataBean> mDatas) {
        super(context, mDatas, R.layout.adapter_shoplist_item);

    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final ShopBean.DataBean bean, final int position) {

        View button = holder.getView(R.id.tv_delete);
        TextView etContent = (TextView) holder.getView(R.id.tv_name);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.layoutShop);
        // Delete uses the tag pattern: one listener per view, with the position refreshed on every
        // bind and read back at click time.
        button.setTag(position);
        if (!button.hasOnClickListeners()) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }

        etContent.setText("" + bean.getName());

        // The row listener is instead replaced on each bind and captures the final position
        // parameter. This also reports the position the row is currently bound to.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMainClickLister != null) {
                    onMainClickLister.click(v, position);
                }
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int pos);
    }

    public void setOnMainClickLister(OnMainClickLister onMainClickLister) {
        this.onMainClickLister = onMainClickLister;
    }

    public interface OnMainClickLister {
        void click(View v, int pos);
    }
}
