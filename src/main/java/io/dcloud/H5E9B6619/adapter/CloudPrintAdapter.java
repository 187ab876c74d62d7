/*
 * Lists cloud printers by CloudPrintBean.printCode and marks the one equal to the stored
 * "printCode" setting. Tapping a row toggles the selection: if "isBlue" is "1" and the codes
 * match, both settings are cleared. Otherwise this printer is stored with "isBlue" set to "1" and
 * "bleMac" cleared. Either branch shows a toast and finishes CloudPrintActivity.act.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H5E9B6619.Bean.CloudPrintBean;
import io.dcloud.H5E9B6619.Interface.OnItemClickListener;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.CloudPrintActivity;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

// 云打印机的Adapter
public class CloudPrintAdapter<T> extends CommonAdapter<T> {

    public OnItemClickListener onItemClickListener;
    public boolean isClose = true;

    public CloudPrintAdapter(Activity context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read on every bind, so the check mark follows the setting stored at that moment.
        final String printCode = Utils.SystemIsOpen(mContext, "printCode");
        final CloudPrintBean cloudPrintBean = (CloudPrintBean) mDatas.get(position);

        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_cloud_print,
                position);

        RelativeLayout relayoutMain = (RelativeLayout) viewHolder.getView(R.id.relayoutMain);
        TextView textViewTitle = (TextView) viewHolder.getView(R.id.textViewTitle);
        ImageView imgCloudChoose = (ImageView) viewHolder.getView(R.id.imgCloudChoose);
        // Reset before the match test, so a recycled row does not keep a stale mark.
        imgCloudChoose.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(printCode) && printCode.equals(cloudPrintBean.printCode)) {
            imgCloudChoose.setVisibility(View.VISIBLE);

        }
        textViewTitle.setText(cloudPrintBean.printCode);

        relayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCloud(cloudPrintBean);
            }
        });

        return viewHolder.getConvertView();
    }

    private void clickCloud(CloudPrintBean cloudPrintBean) {
        String isBlue = Utils.SystemIsOpen(mContext, "isBlue");
        String printCode = Utils.SystemIsOpen(mContext, "printCode");
        // Deselects only when both settings point at this printer. For example, with isBlue "1"
        // and printCode "P1", tapping P1 clears both, while tapping P2 selects P2.
        if (!TextUtils.isEmpty(isBlue) && isBlue.equals("1") && !TextUtils.isEmpty(printCode) && printCode.equals(cloudPrintBean.printCode)) {
            Utils.saveSystemIsOpen(mContext, "isBlue", "");
            Utils.saveSystemIsOpen(mContext, "printCode", "");

            ToastUtil.showToastShortBottom(mContext, "已取消选择云" + cloudPrintBean.printCode + "打印机");
        } else {
            Utils.saveSystemIsOpen(mContext, "isBlue", "1");
            Utils.saveSystemIsOpen(mContext, "printCode", cloudPrintBean.printCode);
            // Selecting a cloud printer clears the saved bleMac value.
            sp.saveString("bleMac", "");

            ToastUtil.showToastShortBottom(mContext, "已选择云" + cloudPrintBean.printCode + "打印机");
        }

        // The screen closes after either branch, so the list is not redrawn here.
        CloudPrintActivity.act.finish();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets isClose to true and asks the list to redraw.
     */
    public void setClose() {
        isClose = true;

        notifyDataSetChanged();
    }
}
