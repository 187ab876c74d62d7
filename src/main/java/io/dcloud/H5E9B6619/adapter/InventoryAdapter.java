/*
 * Binds each Inventory record into an item_inventroy row: a description, a quantity and a volume
 * with unit suffixes, and a code/date detail line. Deletion is not done here. A click on the
 * delete view is passed, with the row's position, to whatever OnDeleteClickLister was registered
 * through setOnDeleteClickListener.
 */
package io.dcloud.H5E9B6619.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H5E9B6619.Bean.Inventory;
import io.dcloud.H5E9B6619.R;

import java.util.List;

public class InventoryAdapter extends BaseRecyclerViewAdapter<Inventory> {
    private OnDeleteClickLister mDeleteClickListener;

    public InventoryAdapter(Context context, List<Inventory> mDatas) {
        super(context, mDatas, R.layout.item_inventroy);

    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, Inventory bean, int position) {

        View button = holder.getView(R.id.tv_delete);
        // The position is stored on the view and read back at click time, so a recycled row
        // reports the item it currently shows rather than the one it was first bound to.
        button.setTag(position);
        // The listener is attached only the first time a view is bound; later binds reuse it and
        // only refresh the tag.
        if (!button.hasOnClickListeners()) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive before a listener is registered are ignored.
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }


        TextView tvItemName = (TextView) holder.getView(R.id.tv_item_desc);
        tvItemName.setText(bean.getItemDesc());

        String boxStr = bean.getQuantity()+"箱";
        TextView tvItemBox = (TextView) holder.getView(R.id.tv_quantity);
        tvItemBox.setText(boxStr);

        // Code and date are joined with a slash, so code A12 and date D show as "A12/D".
        String detailStr = bean.getItemCode()+"/"+bean.getDate();
        TextView tvItemList = (TextView) holder.getView(R.id.tv_detail);
        tvItemList.setText(detailStr);

        String volumeStr = bean.getVolume()+"方";
        TextView tvItemVolume = (TextView) holder.getView(R.id.tv_volume);
        tvItemVolume.setText(volumeStr);

    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int pos);
    }
}
