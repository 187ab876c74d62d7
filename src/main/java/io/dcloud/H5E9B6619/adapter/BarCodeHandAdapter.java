/*
 * Lists BarCodeHandBean rows, each with a colour label, an editable barcode field and a scan
 * button. The field shows the stored barcode without its "c" + Utils.getZSid + "|" prefix. Each
 * edit stores the typed text back with that prefix added, so the bean holds the prefixed form
 * while the user sees the bare one. Scan taps report the row position through OnScanItemListener,
 * the same interface that BarCodeAdapter's listener field uses.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import io.dcloud.H5E9B6619.Bean.BarCodeHandBean;
import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class BarCodeHandAdapter<T> extends CommonAdapter<T> {


    public BarCodeHandAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BarCodeHandBean bean = (BarCodeHandBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_bar_code_hand_item, position);
        viewHolder.setText(R.id.textViewGoodName, bean.color);
        EditText editText = viewHolder.getView(R.id.editBarCode);
        ImageView imgScan = viewHolder.getView(R.id.imgScan);
        // The watcher is kept in the field's tag. Removing it before setText stops a recycled
        // field from writing this row's text into the bean of the row it showed before.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // With an id of 7, a stored c7|X12 shows as X12. A null or empty barcode shows as an empty
        // field.
        editText.setText(!TextUtils.isEmpty(bean.barcode)?bean.barcode.replace(("c"+Utils.getZSid(mContext)+"|"), ""):"");
        TextWatcher watcher = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // Colons are dropped and the prefix is added back, so with an id of 7, typing A:B
                // stores c7|AB. Empty text stores null rather than the bare prefix.
                if (!TextUtils.isEmpty(arg0)) {
                    bean.barcode = "c"+Utils.getZSid(mContext)+"|" + arg0.toString().replaceAll(":", "");

                } else {
                    bean.barcode = null;
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A scan tap does nothing until a listener is registered.
               if(onScanItemListener!=null){
                   onScanItemListener.OnScanItem(position);
               }
            }
        });

        return viewHolder.getConvertView();
    }

    /**
     * Supplies empty before and on hooks, so the watcher in getView only overrides
     * afterTextChanged.
     */
    public abstract class SimpeTextWather implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    private void setValue(int position, int nums) {
        ServiceIcons serviceIcons = (ServiceIcons) mDatas.get(position);
        serviceIcons.productNum = "" + nums;
    }


    /**
     * Public, and also settable through the method below. It is read on each scan tap.
     */
    public OnScanItemListener onScanItemListener = null;
    public void setOnScanItemListener(OnScanItemListener onScanItemListener){
        this.onScanItemListener = onScanItemListener;
    }
    public interface OnScanItemListener{
        void OnScanItem(int position);
    }
}
