/*
 * Shows the top-level product categories (TypeBean.DataBean) in a list. The chosen entry gets a
 * grey background and an indicator line, driven by its isChoose flag. While setDel(true) is in
 * effect, every row except "新增分类" shows a delete icon. Deleting calls CommUtils.delType, and on
 * code 200 ChooseTypeActivity.act reloads the whole category list, so that static reference must
 * be live. This adapter never edits mDatas itself.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H5E9B6619.Bean.TypeBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ChooseTypeActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeLeftAdapter<T> extends CommonAdapter<T> {
    private boolean isDel;

    public TypeLeftAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * Returning false keeps the hosting AdapterView from treating the adapter as empty, for
     * instance from showing an empty view, even with no categories.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final TypeBean.DataBean item = (TypeBean.DataBean) mDatas.get(i);
        final ViewHolder helper = ViewHolder.get(mContext, view, viewGroup, R.layout.adapter_type_left, i);
        helper.setText(R.id.textViewTitle, item.getName()+"");
        // Line, delete icon and white title background are reset on every call so that recycled
        // rows drop the previous row's state before the flags below apply.
        helper.setViewVisible(R.id.viewLine, View.GONE);
        helper.setViewVisible(R.id.imgDel, View.GONE);

        final TextView textViewTitle = helper.getView(R.id.textViewTitle);

        textViewTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
        if (item.isChoose){
            helper.setViewVisible(R.id.viewLine, View.VISIBLE);
            textViewTitle.setBackgroundColor(Color.parseColor("#DCDCDC"));
        }
        if (isDel){
            helper.setViewVisible(R.id.imgDel, View.VISIBLE);
        }

        if (item.getName().equals("新增分类")){
            helper.setViewVisible(R.id.imgDel, View.GONE);
        }

        helper.getView(R.id.imgDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is refused only when there are at least two children and the first is
                // not the "新增子分类" placeholder; zero or one child, or the placeholder first, lets
                // the request through. For example children [placeholder, A] pass, while [A,
                // placeholder] are refused.
                if (item.getType_itmes()!=null && item.getType_itmes().size() > 0 && item.getType_itmes().size() != 1
                        && !item.getType_itmes().get(0).getName().equals("新增子分类")){
                    ToastUtil.showToastShortBottom(mContext, "请先删除子分类");
                    return;
                }
                CommUtils.delType(Utils.getToken(mContext), item.getId(), new CallBack() {
                    @Override
                    public void SuccessOk(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    // The whole list is reloaded from the server instead of
                                    // removing item i here, so positions in this adapter are never
                                    // adjusted locally.
                                    ChooseTypeActivity.act.getTypeList();
                                    Utils.Toast(s);
                                } else {
                                    Utils.Toast(s);
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or has no int code is only logged.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void ErrorOk(String s) {

                    }
                });
            }
        });

        return helper.getConvertView();
    }

    /**
     * Turns delete mode on or off for every row at once and redraws them.
     */
    public void setDel(boolean isDel) {
        this.isDel = isDel;
        notifyDataSetChanged();
    }
}
