/*
 * Binds product rows for copying goods: image, title, code, purchase, wholesale and retail prices,
 * and stock. A tag icon appears when the bean has a tag code, and a check mark reflects the bean's
 * isChoose flag. The purchase-price block is shown only with permission "94", checked through the
 * no-toast variant.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.GoodsList;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class CopyCommodityAdapter<T> extends CommonAdapter<T> {
    public boolean isEdit;
    public int type;
    public OnItemClickListener OnItemClickListener=null;
    public CopyCommodityAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cast assumes each element is a GoodsList.DataBean.
        GoodsList.DataBean dataBean= (GoodsList.DataBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder
                .get(mContext, convertView, parent, R.layout.activity_copy_commodity, position);
        // Hidden first, then shown if permitted, so a recycled row never keeps the previous state.
        viewHolder.setViewVisible(R.id.layoutCaiGouPrice,View.GONE);
        if (Utils.hasPermissionNoToast("94")){
            viewHolder.setViewVisible(R.id.layoutCaiGouPrice,View.VISIBLE);
        }
        final ImageView imgShow = viewHolder.getView(R.id.imgShow);
        final ImageView imgTag = viewHolder.getView(R.id.imgTag);
        final ImageView imgChooseStatus = viewHolder.getView(R.id.imgChooseStatus);

        // img_default is passed as the placeholder image for GlideUtils.
        GlideUtils.loadImg(mContext,Utils.getImgName(dataBean.getGoodsimg()),imgShow, R.mipmap.img_default);
        viewHolder.setText(R.id.textViewProductTitle,dataBean.getName());
        viewHolder.setText(R.id.textViewNum,""+dataBean.getGoodscode());
        viewHolder.setText(R.id.textViewCaiPrice,""+dataBean.getCprice());
        viewHolder.setText(R.id.textViewPiPrice,""+dataBean.getPprice());
        viewHolder.setText(R.id.textViewZeroPrice,""+dataBean.getLprice());
        viewHolder.setText(R.id.textViewKuCun,"库存 "+dataBean.getNum());

        // Reset to hidden before the check so recycled rows don't carry the icon over; a null or
        // empty tag code keeps it hidden.
        imgTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(dataBean.getTagCode())){
            imgTag.setVisibility(View.VISIBLE);
        }
        // Same reset pattern: unchosen by default, and only isChoose switches to the chosen image.
        imgChooseStatus.setBackgroundResource(R.mipmap.un_choose_bar);
        if (dataBean.isChoose)
            imgChooseStatus.setBackgroundResource(R.mipmap.choose_bar);
        return viewHolder.getConvertView();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        OnItemClickListener = listener;
    }

    /**
     * Stores the flag and rebinds all visible rows.
     */
    public void setEdit(boolean bool){
        isEdit=bool;
        notifyDataSetChanged();
    }
    public interface  OnItemClickListener{
        void OnItemClick(int position);
    }
}
