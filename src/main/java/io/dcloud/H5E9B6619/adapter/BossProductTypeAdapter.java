/*
 * Renders product type groups (TypeBean.DataBean) as expandable rows. A group with isChoose set
 * shows its nested MListview of sub-items on a rounded blue background with a down arrow; other
 * groups are collapsed, white and show a right arrow. Each bind builds a fresh BossTypeItem over
 * the group's type_itmes list. Tapping a sub-item makes it the only chosen one in that list and
 * sends its id to BossWareHouseActivity.act, which must be set. The group's own isChoose is never
 * changed here.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H5E9B6619.Bean.TypeBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.BossWareHouseActivity;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class BossProductTypeAdapter<T> extends CommonAdapter<T> {


    public BossProductTypeAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TypeBean.DataBean bean = (TypeBean.DataBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_boss_product_item, position);
        viewHolder.setText(R.id.textViewTypeName, bean.getName());
        final MListview listItemView = viewHolder.getView(R.id.listItem);
        RelativeLayout relayoutBack = viewHolder.getView(R.id.relayoutBack);
        ImageView imgUpDown = viewHolder.getView(R.id.imgUpDowm);
        // The collapsed look is applied first, so a recycled row that was expanded does not stay
        // expanded.
        listItemView.setVisibility(View.GONE);
        relayoutBack.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        imgUpDown.setBackgroundResource(R.mipmap.boss_arrow_right);

        if(bean.isChoose) {
            listItemView.setVisibility(View.VISIBLE);
            relayoutBack.setBackgroundResource(R.drawable.bg_round_blue);
            imgUpDown.setBackgroundResource(R.mipmap.boss_arrow_down);
        }

        final List<TypeBean.DataBean.TypeItmesBean> typeItems = bean.getType_itmes();
        // A new inner adapter is made on every bind, but it wraps the bean's own list, so the
        // isChoose flags set on click survive later binds.
        final BossTypeItem bossTypeItem = new BossTypeItem(mContext, typeItems);

        //监听事件
        listItemView.setAdapter(bossTypeItem);
        listItemView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // Clearing every flag before setting the tapped one keeps at most one sub-item
                // chosen. position2 is the inner list's index, not the group position.
                for(int i=0; i<typeItems.size(); i++){
                    typeItems.get(i).isChoose = false;
                }
                typeItems.get(position2).isChoose = true;
                bossTypeItem.notifyDataSetChanged();
                // The tapped item is read back through the AdapterView and its id is handed to the
                // activity.
                TypeBean.DataBean.TypeItmesBean typeItmesBean = (TypeBean.DataBean.TypeItmesBean) parent.getItemAtPosition(position2);
                BossWareHouseActivity.act.setTypeItmeId(typeItmesBean.getId());
            }
        });

        return viewHolder.getConvertView();
    }
}
