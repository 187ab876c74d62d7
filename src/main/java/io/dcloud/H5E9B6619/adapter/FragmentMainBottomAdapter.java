/*
 * Binds service icons as a name over an image. The last cell always shows the more_data image,
 * whatever its own image is.
 */
package io.dcloud.H5E9B6619.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H5E9B6619.Bean.ServiceMainIcons;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.GlideUtils;

import java.util.List;

public class FragmentMainBottomAdapter extends BaseQuickAdapter<ServiceMainIcons.DataBean, BaseViewHolder> {
    /**
     * The same list passed to the base adapter; its size marks which cell is last.
     */
    private List<ServiceMainIcons.DataBean> beans;

    public FragmentMainBottomAdapter(@LayoutRes int layoutResId, @Nullable List<ServiceMainIcons.DataBean> data) {
        super(layoutResId, data);
        this.beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMainIcons.DataBean item) {
        helper.setText(R.id.serviceName, item.getName() + "");
        ImageView imgIcons = helper.getView(R.id.imgIcons);

        // A null image skips the load, leaving whatever image the reused view already held.
        if (item.getImg() != null) {
            GlideUtils.loadImg(BaseApplication.mContext, item.getImg().toString(), imgIcons);
        }
        // getItemPosition finds the item's index in the data. With 5 items, index 4 gets
        // more_data, loaded after the item's image so it replaces it.
        if (getItemPosition(item) == beans.size() - 1) {
            GlideUtils.loadNormalImg(BaseApplication.mContext, R.mipmap.more_data, imgIcons);
        }
    }

}
