/*
 * Lists size-spec groups (SizeType.DataBean), each with its category name, edit and delete
 * buttons, and a flowing row of size tags built into a FluidLayout. Tapping a tag toggles ifChoose
 * on the bean in place, so the selection lives in mDatas and survives redraws. A tag whose text is
 * "新增规格" instead opens AddColorActivity to add a size to that group. Edit opens AddColorActivity
 * with extra change flags, and delete confirms in a dialog and then calls the server. Edit, delete
 * and the add tag each return silently unless Utils.hasPermission("6") passes.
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

import io.dcloud.H5E9B6619.Bean.SizeType;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.AddColorActivity;
import io.dcloud.H5E9B6619.activity.BossProductActivity;
import io.dcloud.H5E9B6619.activity.ChooseSizeActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.FluidLayout;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SizeAdapter<T> extends CommonAdapter<T> {

    /**
     * Applied to each group's tag container; Gravity.TOP is the only value because nothing
     * reassigns this private field.
     */
    private int gravity = Gravity.TOP;//容器中控件的布局方式，上中下

    public SizeAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final SizeType.DataBean colorBean = (SizeType.DataBean) mDatas.get(position);
        final ViewHolder helper = ViewHolder.get(mContext, view, viewGroup, R.layout.adapter_color_type, position);


        helper.setText(R.id.textViewName, colorBean.getCategory() + "");


        // The "默认" group cannot be edited or deleted, so its buttons are hidden; the else branch
        // shows them again because views are recycled.
        if (colorBean.getCategory().equals("默认")) {
            helper.getView(R.id.imgEdit).setVisibility(View.GONE);
            helper.getView(R.id.imgDelete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.imgEdit).setVisibility(View.VISIBLE);
            helper.getView(R.id.imgDelete).setVisibility(View.VISIBLE);
        }

        final FluidLayout fluidColorLayout = helper.getView(R.id.fluidColorLayout);

        // Tags are rebuilt on each getView, since setTagList starts by removing all existing child
        // views.
        setTagList(fluidColorLayout, colorBean);

        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.hasPermission("6")) return;
                // The request is sent only from the dialog's positive button, using the position
                // captured when this row was bound.
                new MDialog.Builder(mContext).setTitle("提示").setTitleShow(0).setType(MDialog.DIALOGTYPE_CONFIRM)
                        .setMessage("确定删除该规格组？").setCancelStr("取消").setOKStr("确定")
                        .setTitleTextColor(R.color.a333333).positiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delSizeCategory(colorBean, position);
                    }
                }).build().show();


            }
        });

        helper.getView(R.id.imgEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.hasPermission("6")) return;
                Intent intent = new Intent(mContext, AddColorActivity.class);
                // Unlike the add-tag path below, this intent also carries isChangeType true and
                // type 1; the bean goes in as an Intent extra, so its class must be Serializable
                // or Parcelable.
                intent.putExtra("colorBean", colorBean);
                intent.putExtra("isSizeType", true);
                intent.putExtra("isChangeType", true);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            }
        });
        return helper.getConvertView();
    }

    /**
     * Deletes the group on the server. On code 200 it reloads the ChooseSizeActivity list and
     * removes the same position in BossProductActivity when that screen is open; the
     * ChooseSizeActivity act reference must be live. The response is toasted for any code; an
     * empty response or ErrorOk does nothing.
     */
    private void delSizeCategory(SizeType.DataBean colorBean, final int position) {
        String token = Utils.getToken(mContext);

        // The group is identified to the server by its classifyid together with the current cid.
        CommUtils.delSizeCategory(token, Utils.getCid(mContext), colorBean.getClassifyid(), new CallBack() {
            @Override
            public void SuccessOk(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            ChooseSizeActivity.act.getColorType(1, false);
                            if (BossProductActivity.act != null)
                                BossProductActivity.act.removeSize(position);
                            Utils.Toast(s);
                        } else {
                            Utils.Toast(s);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON or has no int code is only logged, so no toast
                        // appears.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String s) {

            }


        });
    }

    /**
     * Builds one clickable TextView per entry in getSizeList, in list order; an empty list leaves
     * the container empty.
     */
    private void setTagList(FluidLayout mFluidLayout, final SizeType.DataBean colorBean) {
        mFluidLayout.removeAllViews();
        mFluidLayout.setGravity(gravity);
        for (int i = 0; i < colorBean.getSizeList().size(); i++) {
            final SizeType.DataBean.SizeListBean colorListBean = colorBean.getSizeList().get(i);
            TextView tagView = new TextView(mContext);


            if (colorListBean.ifChoose) {
                tagView.setBackgroundResource(R.drawable.bg_left_right_banyuan_jianbian);
                tagView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tagView.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                tagView.setTextColor(Color.parseColor("#333333"));
            }

            tagView.setText(colorListBean.getName() + "");
            tagView.setTextSize(13);
            // Padding and margins are raw pixels rather than dp, so tags look smaller on denser
            // screens; setTextSize(13) uses sp, the default unit of that call.
            tagView.setPadding(60, 10, 60, 10);
            FluidLayout.LayoutParams mLayoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutParams.setMargins(20, 20, 20, 20);

            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    // The add entry is recognised by its visible text, so a real size named
                    // exactly "新增规格" would open the add screen instead of toggling.
                    if (tv.getText().equals("新增规格")) {
                        if (!Utils.hasPermission("6")) return;
                        Utils.mLogError("==-->新增规格 " + colorBean.getCategory());
                        Intent intent = new Intent(mContext, AddColorActivity.class);
                        intent.putExtra("colorBean", colorBean);
                        intent.putExtra("isSizeType", true);
                        mContext.startActivity(intent);
                    } else {
                        // Toggling writes straight to the bean and restyles only this TextView,
                        // without notifyDataSetChanged, so the rest of the list is not rebuilt.
                        if (colorListBean.ifChoose) {
                            colorListBean.ifChoose = false;
                            tv.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                            tv.setTextColor(Color.parseColor("#333333"));
                        } else {
                            colorListBean.ifChoose = true;
                            tv.setBackgroundResource(R.drawable.bg_left_right_banyuan_jianbian);
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        }

                    }
                }
            });
            mFluidLayout.addView(tagView, mLayoutParams);
        }
    }

}
