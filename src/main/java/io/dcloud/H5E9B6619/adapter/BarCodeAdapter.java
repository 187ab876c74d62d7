/*
 * Shows one editable row for each GoodsItemBean of a goods detail: a colour-size label, a choose
 * toggle, a barcode field and a quantity stepper, each writing its edits straight back into the
 * bean. Toggles and quantity changes call BarCodeActivity.act.getLastPrintNum, and toggles also
 * call isChange(true), so the static act must be set before the list is shown. Scan taps go out
 * through onScanItemListener with the row position. A recycled EditText still holds its old
 * listener, so each bind removes the watcher stored in the view tag before setting the text and
 * attaching a new one.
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

import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.BarCodeActivity;
import io.dcloud.H5E9B6619.utils.AddSubUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class BarCodeAdapter<T> extends CommonAdapter<T> {


    private String tagCode;

    public BarCodeAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodDetail.DataBean.GoodsItemBean bean = (GoodDetail.DataBean.GoodsItemBean) mDatas.get(position);
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_bar_code_item, position);
        viewHolder.setText(R.id.textViewGoodName, bean.getColor()+"-"+bean.getSize());
        ImageView imgChoose = viewHolder.getView(R.id.imgChoose);
        ImageView imgScan = viewHolder.getView(R.id.imgScan);
        EditText editText = viewHolder.getView(R.id.editBarCode);
        AddSubUtils addSubUtils = viewHolder.getView(R.id.add_sub);
        // The icon is reset to unchosen before the ifChoose check, so a recycled row never keeps
        // another item's chosen state.
        imgChoose.setBackgroundResource(R.mipmap.un_choose_bar);
        if (bean.ifChoose) {
            imgChoose.setBackgroundResource(R.mipmap.choose_bar);
        }
        // The previous watcher closes over a different bean. Removing it before setText stops this
        // row's text from being written into that other bean.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The field shows the barcode with every occurrence of "c" + Utils.getZSid + "|" removed,
        // and a null or empty barcode shows as empty. With an id of 7, for example, c7|ABC shows
        // as ABC.
        editText.setText(!TextUtils.isEmpty(bean.getBarcode())?bean.getBarcode().replace(("c"+Utils.getZSid(mContext)+"|"), ""):"");
        TextWatcher watcher = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // The value is stored with all colons removed and without any prefix, and clearing
                // the field stores null. Typing 12:34, for example, stores 1234.
                if (!TextUtils.isEmpty(arg0)) {
                    bean.setBarcode( arg0.toString().replaceAll(":", ""));
                } else {
                    bean.setBarcode(null);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        // The stepper moves in steps of 1 between 1 and 99, with the inventory also set to 99, and
        // starts from the bean's nums. Only going past the maximum shows a toast with the limit;
        // the other two warnings do nothing.
        addSubUtils.setStep(1).setBuyMax(99).setBuyMin(1).setPosition(position)
                .setCurrentNumber(bean.getNums()).setInventory(99).setOnWarnListener(new AddSubUtils.OnWarnListener() {
            @Override
            public void onWarningForInventory(int i) {

            }

            @Override
            public void onWarningForBuyMin(int i) {

            }

            @Override
            public void onWarningForBuyMax(int i) {
                ToastUtil.showToastShortBottom(mContext, "超过最大数量" + i);
            }
        }).setOnChangeValueListener(new AddSubUtils.OnChangeValueListener() {
            @Override
            public void onChangeValue(int value, int position) {
                // The position passed in is the one given to the stepper through setPosition
                // above, so the change lands on this row's bean.
                setValue(position, value);
            }


        });

        // Flips ifChoose, writes the bean back at the same index and redraws the whole list so the
        // icon changes, then asks the activity to recount and mark the data changed.
        imgChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.ifChoose) {
                    bean.ifChoose = false;
                } else {
                    bean.ifChoose = true;
                }
                mDatas.set(position, bean);
                notifyDataSetChanged();
                BarCodeActivity.act.getLastPrintNum();
                BarCodeActivity.act.isChange(true);
            }
        });

        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A scan tap is ignored while no listener is set.
                if(onScanItemListener!=null){
                    onScanItemListener.OnScanItem(position);
                }
            }
        });

        return viewHolder.getConvertView();
    }

    /**
     * Gives the before and on hooks empty bodies, so the anonymous watchers only implement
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

    /**
     * Updates the quantity of the bean at position in place, then has the activity recompute from
     * the changed list.
     */
    private void setValue(int position, int nums) {
        GoodDetail.DataBean.GoodsItemBean goodsItemBean = (GoodDetail.DataBean.GoodsItemBean) mDatas.get(position);
        goodsItemBean.setNums(nums);
        BarCodeActivity.act.getLastPrintNum();
    }


    /**
     * The field is typed with BarCodeHandAdapter.OnScanItemListener rather than the interface
     * declared below, so callers must pass that type.
     */
    public BarCodeHandAdapter.OnScanItemListener onScanItemListener = null;
    public void setOnScanItemListener(BarCodeHandAdapter.OnScanItemListener onScanItemListener){
        this.onScanItemListener = onScanItemListener;
    }
    public interface OnScanItemListener{
        void OnScanItem(int position);
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
        notifyDataSetChanged();
    }
}
