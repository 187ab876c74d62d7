/*
 * Lists PrintTypeEntity print options, each with a title and an on/off switch image. Only ids 10,
 * 11 and 19 get editable text fields, and these write back into the entity. Each field's
 * TextWatcher is kept in the EditText tag, so a recycled row can detach the previous item's
 * watcher before setText. Without that, setText would fire the old watcher and write into another
 * item's entity. Text for ids 10 and 11 also updates the activity preview through setImgPreview,
 * and text for id 19 through setImgPreviewTwo. Scan and switch taps only forward the position to
 * optional listeners; this adapter never changes status.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.dcloud.H5E9B6619.Bean.PrintTypeEntity;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ChoosePrintTypeActivity;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

// 添加打印项的Adapter
public class ChoosePrintTypeAdapter<T> extends CommonAdapter<T> {

    /**
     * While a listener is null, taps on its control do nothing.
     */
    public OnScanItemListener onScanItemListener = null;
    public OnSwitchListener onSwitchListener = null;

    public ChoosePrintTypeAdapter(Activity context, List<T> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PrintTypeEntity data = (PrintTypeEntity) mDatas.get(position);

        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_choose_print_type,
                position);

        final EditText editDetail = (EditText) viewHolder.getView(R.id.editDetail);
        editDetail.setFilters(new InputFilter[0]);

        // Id 10: the main field edits qrcode.
        if (data.id == 10) {
            // The old watcher must be removed first, or the setText below would write into the
            // previous item's data.
            if (editDetail.getTag() instanceof TextWatcher) {
                editDetail.removeTextChangedListener((TextWatcher)editDetail.getTag());
            }
            // Null or empty values show as an empty field.
            editDetail.setText(TextUtils.isEmpty(data.qrcode)?"":(data.qrcode+""));
            SimpeTextWather simpTextWather = new SimpeTextWather() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Emptied text stores null instead of "" and skips the preview update.
                    if (TextUtils.isEmpty(s))
                        data.qrcode = null;
                    else {
                        data.qrcode = s.toString();
                        ChoosePrintTypeActivity.act.setImgPreview(s.toString());
                    }
                }
            };
            editDetail.addTextChangedListener(simpTextWather);
            // The tag keeps this watcher so a later bind of this view can remove it.
            editDetail.setTag(simpTextWather);
        }
        else if (data.id == 11) {
            if (editDetail.getTag() instanceof TextWatcher) {
                editDetail.removeTextChangedListener((TextWatcher)editDetail.getTag());
            }
            editDetail.setText(TextUtils.isEmpty(data.note)?"":(data.note+""));
            SimpeTextWather simpTextWather = new SimpeTextWather() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s))
                        data.note = null;
                    else {
                        data.note = s.toString();
                        ChoosePrintTypeActivity.act.setImgPreview(s.toString());
                    }
                }
            };
            editDetail.addTextChangedListener(simpTextWather);
            editDetail.setTag(simpTextWather);
        }
        else if (data.id==19){
            if (editDetail.getTag() instanceof TextWatcher) {
                editDetail.removeTextChangedListener((TextWatcher)editDetail.getTag());
            }
            editDetail.setText(TextUtils.isEmpty(data.qrcodeTwo)?"":(data.qrcodeTwo+""));
            SimpeTextWather simpTextWather = new SimpeTextWather() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s))
                        data.qrcodeTwo = null;
                    else {
                        data.qrcodeTwo = s.toString();
                        ChoosePrintTypeActivity.act.setImgPreviewTwo(s.toString());
                    }
                }
            };
            editDetail.addTextChangedListener(simpTextWather);
            editDetail.setTag(simpTextWather);
        }

        // The second field holds a QR remark: qrcodeRemarkTwo for id 19 and qrcodeRemark for id
        // 10. These edits do not touch the preview.
        final EditText editQrDetail = (EditText) viewHolder.getView(R.id.editQrDetail);
        if (data.id==19){
            if (editQrDetail.getTag() instanceof TextWatcher) {
                editQrDetail.removeTextChangedListener((TextWatcher)editQrDetail.getTag());
            }
            editQrDetail.setText(TextUtils.isEmpty(data.qrcodeRemarkTwo)?"":(data.qrcodeRemarkTwo+""));
            SimpeTextWather simpTextWather = new SimpeTextWather() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s))
                        data.qrcodeRemarkTwo = null;
                    else {
                        data.qrcodeRemarkTwo = s.toString();
                    }
                }
            };
            editQrDetail.addTextChangedListener(simpTextWather);
            editQrDetail.setTag(simpTextWather);
        }
        else if (data.id==10){
            if (editQrDetail.getTag() instanceof TextWatcher) {
                editQrDetail.removeTextChangedListener((TextWatcher)editQrDetail.getTag());
            }
            editQrDetail.setText(TextUtils.isEmpty(data.qrcodeRemark)?"":(data.qrcodeRemark+""));
            SimpeTextWather simpTextWather = new SimpeTextWather() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s))
                        data.qrcodeRemark = null;
                    else {
                        data.qrcodeRemark = s.toString();
                    }
                }
            };
            editQrDetail.addTextChangedListener(simpTextWather);
            editQrDetail.setTag(simpTextWather);
        }

        // Hidden first, because rows are recycled; only ids 10 and 19 show the scan icon and the
        // description block.
        viewHolder.setViewVisible(R.id.imgScan, View.GONE);
        if (data.id == 10 || data.id == 19) {
            viewHolder.setViewVisible(R.id.imgScan, View.VISIBLE);
            viewHolder.setViewVisible(R.id.llDescribe, View.VISIBLE);
        }else {
            viewHolder.setViewVisible(R.id.llDescribe, View.GONE);

        }

        // Hidden first, then shown only for ids 10, 11 and 19.
        editDetail.setVisibility(View.GONE);
        if (data.id == 10 || data.id == 11 || data.id==19) {
            editDetail.setVisibility(View.VISIBLE);
            if (data.id == 11) {
                InputFilter[] selectDescribeFilter = {new InputFilter.LengthFilter(100)};
                editDetail.setFilters(selectDescribeFilter);
            }
        }
        viewHolder.setText(R.id.textViewTitle, data.printname);
        // "0" shows the off image and "1" the on image. Any other status sets no background, so a
        // recycled view keeps its previous image.
        if (data.status.equals("0")) {
            viewHolder.setBackgroundResource(R.id.imgSwitch, R.mipmap.switch_off);
        } else if (data.status.equals("1")) {
            viewHolder.setBackgroundResource(R.id.imgSwitch, R.mipmap.switch_on);

        }
        // The listener gets the position and decides what a scan means.
        viewHolder.getView(R.id.imgScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScanItemListener != null)
                    onScanItemListener.OnScanItem(position);
            }
        });
        // Switching is left to the listener; status and the image change only after it updates the
        // data and the list redraws.
        viewHolder.getView(R.id.imgSwitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSwitchListener != null)
                    onSwitchListener.OnSwitch(position);
            }
        });

        return viewHolder.getConvertView();
    }
    /**
     * Leaves before/onTextChanged as no-ops, so each anonymous watcher above only implements
     * afterTextChanged.
     */
    public abstract class SimpeTextWather implements TextWatcher {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

    }
    public void setOnScanItemListener(OnScanItemListener onScanItemListener) {
        this.onScanItemListener = onScanItemListener;
    }

    /**
     * Called with the row position when the scan icon is tapped.
     */
    public interface OnScanItemListener {
        void OnScanItem(int position);
    }
    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    /**
     * Called with the row position when the switch image is tapped.
     */
    public interface OnSwitchListener {
        void OnSwitch(int position);
    }
}
