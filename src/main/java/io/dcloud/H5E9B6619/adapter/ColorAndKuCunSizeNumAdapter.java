/*
 * Shows one row per ColorSizeBean with stock count, colour, size, and a quantity field with minus
 * and plus buttons. Typing updates the bean's inputValue and reports it through
 * ShangPinSetColorSizeActivity.act.setInputCurrentPos. The buttons compute a new number from the
 * field text and pass it to setCurrentPos without touching the bean or field. The mode set by
 * setPrevious decides whether typed numbers are capped at the stock count (1024 or 1025). It also
 * decides what minus sends on an empty field (0 in mode 1030, -1 otherwise).
 * ShangPinSetColorSizeActivity.act must be non-null whenever any listener here fires.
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

import io.dcloud.H5E9B6619.Bean.ColorSizeBean;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ShangPinSetColorSizeActivity;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class ColorAndKuCunSizeNumAdapter<T> extends CommonAdapter<T> {
    /**
     * Mode from setPrevious; until it is called, -1 behaves like any mode other than 1024, 1025
     * and 1030.
     */
    private int previous=-1;
    public ColorAndKuCunSizeNumAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cast assumes each element of mDatas is a ColorSizeBean.
        ColorSizeBean dataBean = (ColorSizeBean) mDatas.get(position);
        ViewHolder viewHolder = ViewHolder
                .get(mContext, convertView, parent, R.layout.adapter_color_and_kucun_size_num, position);
        viewHolder.setText(R.id.textViewKuCun,dataBean.kuCunNum+"条");
        viewHolder.setText(R.id.textViewColor, dataBean.color );
        viewHolder.setText(R.id.textViewSize,dataBean.size);

        final EditText editCurrentNum = viewHolder.getView(R.id.editAllNum);
        final ImageView imgCut = viewHolder.getView(R.id.imgCut);
        final ImageView imgAdd = viewHolder.getView(R.id.imgAdd);
        // 复用的 view 先移除旧的监听
        if (editCurrentNum.getTag() instanceof TextWatcher) {
            editCurrentNum.removeTextChangedListener((TextWatcher) editCurrentNum.getTag());
        }
        // The text is set after the old watcher is detached and before the new one is attached.
        // Filling the field therefore fires no watcher and writes into no other row's bean.
        editCurrentNum.setText(dataBean.inputValue+"");
        // A fresh watcher is made per bind and stored in the view tag below, so the next bind of
        // this recycled view can detach it.
        SimpeTextWather  textWatcher=new SimpeTextWather(){
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                super.onTextChanged(arg0, arg1, arg2, arg3);
                // Clearing the field reports 0 to the activity here; afterTextChanged then zeroes
                // the bean as well.
                if (TextUtils.isEmpty(arg0)) {
                    //清空置为0
                    dataBean.inputValue=0;
                    ShangPinSetColorSizeActivity.act.setInputCurrentPos(position,0);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    //清空置为0
                    dataBean.inputValue=0;
                } else {
                    String s = editable.toString();
                    try {
                        int entryKey=Integer.parseInt(s);
                        // Example with kuCunNum 5 in mode 1024: typing 8 sets inputValue to 5 and
                        // rewrites the field to "5". That setText re-enters this watcher, which
                        // accepts 5 and reports it; control then returns and reports 5 again. In
                        // other modes 8 is kept as typed.
                        if (previous==1024 || previous == 1025) {
                            //比较条数 看是否大于该尺寸的条数
                            if (entryKey > dataBean.kuCunNum) {
                                dataBean.inputValue = dataBean.kuCunNum;
                                editCurrentNum.setText(dataBean.kuCunNum+"");
                            }else {
                                dataBean.inputValue=entryKey;
                            }
                        }else {
                            dataBean.inputValue=entryKey;
                        }
                        ShangPinSetColorSizeActivity.act.setInputCurrentPos(position,dataBean.inputValue);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        editCurrentNum.addTextChangedListener(textWatcher);
        editCurrentNum.setTag(textWatcher);

        // The two branches differ only in what minus sends on an empty field: 0 here, -1 in the
        // other branch. Plus behaves the same in both.
        if (previous==1030){
            imgCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String num = editCurrentNum.getText().toString();
                    if (!TextUtils.isEmpty(editCurrentNum.getText())) {
                        int numVar=0;
                        try {
                            // Example: field "3" sends 2, and "0" sends -1; the adapter itself
                            // applies no floor.
                            numVar = Integer.parseInt(num)-1;
                            ShangPinSetColorSizeActivity.act.setCurrentPos(position,numVar);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }else {
                        ShangPinSetColorSizeActivity.act.setCurrentPos(position,0);
                    }
                }
            });
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(editCurrentNum.getText())) {
                        int numVar= 0;
                        try {
                            // Example: field "4" sends 5; an empty field sends 1.
                            numVar = Integer.parseInt(editCurrentNum.getText().toString())+1;
                            ShangPinSetColorSizeActivity.act.setCurrentPos(position,numVar);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        ShangPinSetColorSizeActivity.act.setCurrentPos(position,1);
                    }
                }
            });
        }else {
            imgCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String num = editCurrentNum.getText().toString();
                    if (!TextUtils.isEmpty(editCurrentNum.getText())) {
                        int numVar=0;
                        try {
                            numVar = Integer.parseInt(num)-1;
                            ShangPinSetColorSizeActivity.act.setCurrentPos(position,numVar);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        ShangPinSetColorSizeActivity.act.setCurrentPos(position,-1);
                    }


                }
            });
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(editCurrentNum.getText())) {
                        int numVar= 0;
                        try {
                            numVar = Integer.parseInt(editCurrentNum.getText().toString())+1;
                            ShangPinSetColorSizeActivity.act.setCurrentPos(position,numVar);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        ShangPinSetColorSizeActivity.act.setCurrentPos(position,1);
                    }
                }
            });
        }
        return viewHolder.getConvertView();
    }

    /**
     * Writes the value straight into the row's bean, then forwards the same value to the activity.
     */
    private void setValue(int position,int value){
        ColorSizeBean dataBean = (ColorSizeBean) mDatas.get(position);
        dataBean.inputValue= value;
        ShangPinSetColorSizeActivity.act.setCurrentPos(position,value);

    }
    /**
     * Rebinding every row is needed because the button listeners are chosen by mode at bind time;
     * the cap check in the watcher reads previous when it runs.
     */
    public void setPrevious(int mType) {
        previous = mType;
        notifyDataSetChanged();
    }


    /**
     * Gives beforeTextChanged and onTextChanged empty bodies so the watcher in getView only
     * overrides what it needs. It is an inner class, so each instance holds this adapter.
     */
    public   abstract  class  SimpeTextWather implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
