/*
 * Builds swipeable rows for GongYingShangBean.DataBean entries, showing name, username, formatted
 * money, creation time and a disabled label. A tap on the main row is passed to the registered
 * listener with the row position. The swipe menu's delete button calls
 * AllGongYingShangActivity.act.deleteGongYingShang with that position. setType rebinds all rows,
 * and once type is not -1, each bound row closes its swipe menu.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.AllGongYingShangActivity;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class GongYingShangListAdapter<T> extends CommonAdapter<T> {
    /**
     * Typed as BossWareHouseItemAdapter's listener interface, which is what setOnItemClickListener
     * accepts. It stays null until set, and row taps are ignored until then.
     */
    public BossWareHouseItemAdapter.OnItemClickListener OnItemClickListener = null;
    /**
     * Only compared with -1; its value is not otherwise used.
     */
    private int type = -1;

    public GongYingShangListAdapter(Activity context, List<T> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GongYingShangBean.DataBean data = (GongYingShangBean.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_gongyingshanglist, position);
        RelativeLayout mainLayout = holder.getView(R.id.relayoutMain);
        SwipeMenuLayout swipeMenu = holder.getView(R.id.swipeMenu);
        holder.setText(R.id.textViewName, data.getName() + "");// 名称
        holder.setText(R.id.textViewPrincipal, data.getUsername() + "");//负责人
        holder.setText(R.id.textViewPrice, Utils.fromateDoubleLone(data.getMoney(), 2) + "");//总金额
        holder.setText(R.id.textViewCreateTime, "创建时间：" + data.getTime());
        if (type != -1) {
            swipeMenu.smoothClose();
        }
        // getIsdel() must be non-null. "1" hides the disabled label and "0" shows it; any other
        // value leaves the visibility the reused row already had.
        if (data.getIsdel().equals("1")) {//启用
            holder.setViewVisible(R.id.textViewDisable, View.GONE);
        } else if (data.getIsdel().equals("0")) {//停用
            holder.setViewVisible(R.id.textViewDisable, View.VISIBLE);
        }

        // Listeners are reset on each bind, so a recycled row reports its current position.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnItemClickListener != null) {
                    OnItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AllGongYingShangActivity.act.deleteGongYingShang(position);

            }
        });
        return holder.getConvertView();
    }

    public void setOnItemClickListener(BossWareHouseItemAdapter.OnItemClickListener onItemClickListener) {
        OnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void OnItemClick(int position);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
