/*
 * Shows the subcategories (TypeBean.DataBean.TypeItmesBean) of a category, reusing the
 * adapter_type_left row layout. A chosen row is shaded from its isChoose flag but, unlike
 * TypeLeftAdapter, gets no indicator line. In delete mode, set by setDel, every row except "新增子分类"
 * shows a delete icon. Tapping that icon calls CommUtils.delItme without any child check, and on
 * code 200 ChooseTypeActivity.act reloads the full type list.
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
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeRightAdapter<T>  extends CommonAdapter<T> {
    private boolean isDel;

    public TypeRightAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * Always false, so an empty subcategory list is still treated as content by the hosting list
     * view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final TypeBean.DataBean.TypeItmesBean item = (TypeBean.DataBean.TypeItmesBean) mDatas.get(i);
        ViewHolder helper = ViewHolder.get(mContext, view, viewGroup, R.layout.adapter_type_left, i);
        helper.setText(R.id.textViewTitle, item.getName()+"");
        helper.setViewVisible(R.id.viewLine, View.GONE);
        helper.setViewVisible(R.id.imgDel, View.GONE);
        TextView textViewTitle = helper.getView(R.id.textViewTitle);

        // The white background and the hidden icons set just above are applied before the flags,
        // so a recycled row starts clean.
        textViewTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
        if (item.isChoose){
            textViewTitle.setBackgroundColor(Color.parseColor("#DCDCDC"));
        }

        if (isDel){
            helper.setViewVisible(R.id.imgDel, View.VISIBLE);
        }

        // The add-subcategory entry is matched by its display name and never gets a delete icon,
        // even in delete mode.
        if (item.getName().equals("新增子分类")){
            helper.setViewVisible(R.id.imgDel, View.GONE);
        }

        helper.getView(R.id.imgDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the token and the item id are sent. The response is toasted whatever its
                // code, and an empty body, a non-JSON body or ErrorOk leave the screen unchanged.
                CommUtils.delItme(Utils.getToken(mContext), item.getId(), new CallBack() {
                    @Override
                    public void SuccessOk(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    ChooseTypeActivity.act.getTypeList();
                                    Utils.Toast(s);
                                } else {
                                    Utils.Toast(s);
                                }
                            } catch (JSONException e) {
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
     * Turns delete mode on or off for every subcategory row and redraws the list.
     */
    public void setDel(boolean isDel) {
        this.isDel = isDel;
        notifyDataSetChanged();
    }
}
