/*
 * Shows the user's chosen icons as cells with a title and an image, styled for edit mode but with
 * no click handling of its own. The constructor registers the badge, icon and background views as
 * child-click views. Taps then reach whatever OnItemChildClickListener the owner sets, together
 * with the cell's position. setEdit switches every cell between a visible cut badge on grey and a
 * hidden badge on white.
 */
package io.dcloud.H5E9B6619.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.GlideUtils;

import java.util.List;

public class EditMoreMyAdapter extends BaseQuickAdapter<ServiceMainIcons.DataBean, BaseViewHolder> {
    public boolean isEdit;

    public EditMoreMyAdapter(@LayoutRes int layoutResId, @Nullable List<ServiceMainIcons.DataBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.imgRightAddOrDelete,R.id.imgBottomItem,R.id.relayoutBack);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceMainIcons.DataBean item) {
        // Appending "" turns a null name into the text "null" instead of failing.
        helper.setText(R.id.textViewTitle, item.getName()+"");
        ImageView imgBottomItem = helper.getView(R.id.imgBottomItem);
        ImageView imgRightAddOrDelete = helper.getView(R.id.imgRightAddOrDelete);
        RelativeLayout relayoutBack = helper.getView(R.id.relayoutBack);
        GlideUtils.loadImg(BaseApplication.mContext, item.getImg(), imgBottomItem);
        if (isEdit) {
            imgRightAddOrDelete.setVisibility(View.VISIBLE);
            // In edit mode every cell shows the cut badge; unlike the bottom item grid, no add/cut
            // lookup is made.
            imgRightAddOrDelete.setBackgroundResource(R.mipmap.cut);
            relayoutBack.setBackgroundColor(BaseApplication.mContext.getResources().getColor(R.color.aDDDDDD));
        } else {
            imgRightAddOrDelete.setVisibility(View.GONE);
            relayoutBack.setBackgroundColor(BaseApplication.mContext.getResources().getColor(R.color.white));
        }
        addChildClickViewIds(R.id.imgRightAddOrDelete,R.id.imgBottomItem,R.id.relayoutBack);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
}
