/*
 * Renders one row per colour category: its name, edit and delete icons, and a wrapping layout of
 * colour chips rebuilt on every bind. Tapping a chip toggles the chip bean's ifChoose flag and
 * restyles it in place. The one exception is a chip labelled "新增颜色", which opens AddColorActivity
 * for that category instead. Edit opens the same activity with extras marking a category change.
 * Delete asks for confirmation, calls the server, and on success makes ChooseColorActivity.act
 * reload and BossProductActivity.act drop the row. Permission "5" gates edit, delete and add.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H5E9B6619.Bean.ColorType;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.AddColorActivity;
import io.dcloud.H5E9B6619.activity.BossProductActivity;
import io.dcloud.H5E9B6619.activity.ChooseColorActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.FluidLayout;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorAdapter<T> extends CommonAdapter<T> {

    /**
     * Applied to every chip layout in setTagList; nothing shown here changes it from TOP.
     */
    private int gravity=Gravity.TOP;

    public ColorAdapter(Activity context, List<T> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The cast assumes every element of mDatas is a ColorType.DataBean whatever T is; any
        // other element throws ClassCastException.
        final ColorType.DataBean colorBean = (ColorType.DataBean) mDatas.get(position);
        ViewHolder viewHolder = ViewHolder
                .get(mContext, convertView, parent, R.layout.adapter_color_type, position);
        // Both branches set visibility because ViewHolder may hand back a recycled row, which
        // could otherwise keep hidden or shown icons from its previous category. getCategory must
        // not be null, since equals is called on it.
        if (colorBean.getCategory().equals("默认")){
            //默认的不能修改和删除
            viewHolder.getView(R.id.imgEdit).setVisibility(View.GONE);
            viewHolder.getView(R.id.imgDelete).setVisibility(View.GONE);
        }else {
            viewHolder.getView(R.id.imgEdit).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.imgDelete).setVisibility(View.VISIBLE);
        }
        viewHolder.setText(R.id.textViewName, colorBean.getCategory() + "");

        FluidLayout fluidLayout = viewHolder.getView(R.id.fluidColorLayout);
        // Chips are rebuilt for the bound category on every call; setTagList clears the reused
        // layout first.
        setTagList(fluidLayout, colorBean);

        viewHolder.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission "5" this listener does nothing further.
                if (Utils.hasPermission("5")){
                    new MDialog.Builder(mContext)
                            .setTitle("提示")
                            .setTitleShow(Gravity.NO_GRAVITY)
                            .setType(MDialog.DIALOGTYPE_CONFIRM)
                            .setMessage("确定删除该颜色组？")
                            .setCancelStr("取消")
                            .setOKStr("确定")
                            .setTitleTextColor(R.color.a333333)
                            .positiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // position is the index captured when this row was bound; it
                                    // is passed on so BossProductActivity can remove the matching
                                    // row.
                                    delColorCategory(colorBean, position);
                                }
                            })
                            .build().show();
                }
            }
        });
        viewHolder.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.hasPermission("5")){
                    Utils.mLogError("==-->修改颜色分组 " + colorBean.getCategory());
                    Intent mIntent = new Intent(mContext, AddColorActivity.class);
                    // The bean goes into the Intent as an extra, so DataBean must be Serializable
                    // or Parcelable for this putExtra overload to apply.
                    mIntent.putExtra("colorBean", colorBean);
                    mIntent.putExtra("isChangeType",true);
                    // isChangeType true and type 1 set this edit launch apart from the add launch
                    // in setTagList, which sends only colorBean.
                    mIntent.putExtra("type",1);
                    mContext.startActivity(mIntent);
                }
            }
        });
        return viewHolder.getConvertView();
    }

    private void delColorCategory(final ColorType.DataBean colorBean,final int position) {
        // Only a non-empty reply with code 200 triggers a refresh. Other codes, unparsable JSON
        // and ErrorOk change nothing. ChooseColorActivity.act must be non-null when the reply
        // arrives; BossProductActivity.act is skipped when that screen is not open.
        CommUtils.delColorCategory(Utils.getToken(mContext), Utils.getCid(mContext),colorBean.getClassifyid(), new CallBack() {
            @Override
            public void SuccessOk(String result) {
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if(jsonObject.getInt("code")==200){
                            // The category list is reloaded first; the product screen's row is
                            // removed afterwards.
                            ChooseColorActivity.act.getColorType(1,false);
                            if (BossProductActivity.act != null)
                                BossProductActivity.act.removeColor(position);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String msg) {

            }
        });
    }


    private void setTagList(FluidLayout fluidLayout, final ColorType.DataBean colorBean) {
        // Clearing is required because the FluidLayout belongs to a possibly recycled row; without
        // it, chips from earlier binds would pile up.
        fluidLayout.removeAllViews();
        fluidLayout.setGravity(gravity);
        // An empty colour list leaves the layout empty, and a null list throws.
        for (int i = 0; i < colorBean.getColorList().size(); i++) {
            final ColorType.DataBean.ColorListBean colorListBean = colorBean.getColorList().get(i);
            final TextView textView = new TextView(mContext);
            // Selected chips get the gradient background with white text, unselected ones the
            // plain background with #333333 text; the click toggle below uses the same pairs.
            if (colorListBean.ifChoose) {
                textView.setBackgroundResource(R.drawable.bg_left_right_banyuan_jianbian);
                textView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                textView.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setText(colorListBean.getName() + "");
            textView.setTextSize(13);
            // Padding and margins are raw pixels, not dp, so chip spacing varies with screen
            // density.
            textView.setPadding(60, 10, 60, 10);
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 20, 20, 20);
            // The listener closes over this chip's bean and TextView. A toggle writes ifChoose
            // into the bean itself, and the next setTagList reads that flag, so the choice
            // survives rebinding.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView categoryName = (TextView) v;
                    // A chip whose label is exactly "新增颜色" acts as an add button and is never
                    // toggled.
                    if (categoryName.getText().equals("新增颜色")) {
                        if (Utils.hasPermission("5")){
                            Utils.mLogError("==-->新增颜色 " + colorBean.getCategory());
                            Intent mIntent = new Intent(mContext, AddColorActivity.class);
                            mIntent.putExtra("colorBean", colorBean);
                            mContext.startActivity(mIntent);
                        }
                    } else {
                        // Flips the flag and applies the matching style directly, without
                        // notifying the adapter.
                        if (colorListBean.ifChoose) {
                            colorListBean.ifChoose = false;
                            textView.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                            textView.setTextColor(Color.parseColor("#333333"));
                        } else {
                            colorListBean.ifChoose = true;
                            textView.setBackgroundResource(R.drawable.bg_left_right_banyuan_jianbian);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            });
            fluidLayout.addView(textView, params);
        }
    }
}
