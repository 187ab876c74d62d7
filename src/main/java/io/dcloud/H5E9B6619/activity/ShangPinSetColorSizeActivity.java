/*
 * Lets the user set per-size quantities for each color of one product and sends the edited product
 * back to the calling screen. Product data comes from the "goodDetailPopBean" intent extra or,
 * when that is absent, from a network fetch by goods id. arrayList holds every color, and
 * colorSizeBeans mirrors the sizes of the color at colorPostion for the size list. Quantities are
 * written to ColorSizeBean.inputValue by the plus and minus buttons, by the total-number text
 * watcher and by the two public set methods. Clamping depends on the "previous" intent code, and
 * setLastPrice recomputes the totals after each change.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.AddShangPinBean;
import io.dcloud.H5E9B6619.Bean.ColorBean;
import io.dcloud.H5E9B6619.Bean.ColorSizeBean;
import io.dcloud.H5E9B6619.Bean.GoodDetailPopBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ColorAndKuCunSizeNumAdapter;
import io.dcloud.H5E9B6619.adapter.ShangPinSetColorAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.SoftKeyBoardListener;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.MyGridView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext and mPDialog are not declared here, so they come from BaseActivityUnMvpActivity;
 * mContext is cast to Activity wherever an adapter or listener needs one.
 */
public class ShangPinSetColorSizeActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgProduct)
    ImageView imgProduct;//商品图
    @BindView(R.id.imgClose)
    ImageView imgClose;//取消

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;//标题
    @BindView(R.id.textViewPiFaPrice)
    TextView textViewPiFaPrice;//批发价
    @BindView(R.id.textViewLingShowPrice)
    TextView textViewLingShowPrice;
    @BindView(R.id.textViewKuCunNum)
    TextView textViewKuCunNum;//库存数量
    @BindView(R.id.colorGridView)
    MyGridView colorGridView;//颜色列表
    @BindView(R.id.sizeListView)
    MListview sizeListView;//尺寸

    @BindView(R.id.imgCut)
    ImageView imgCut;//减
    @BindView(R.id.editAllNum)
    EditText editAllNum;//输入数量
    @BindView(R.id.imgAdd)
    ImageView imgAdd;//加

    @BindView(R.id.textViewKuShiNum)
    TextView textViewKuShiNum;//件数和总数
    @BindView(R.id.textViewKuShiPrice)
    TextView textViewKuShiPrice;//总价
    @BindView(R.id.textViewClear)
    TextView textViewClear;//清空
    @BindView(R.id.textViewClickSure)
    TextView textViewClickSure;//确定


    /**
     * Only its goodsId is read, and only when no goodDetailPopBean extra was passed.
     */
    AddShangPinBean item = null;
    /**
     * Stays 0 when no AddShangPinBean extra exists; getGoodsId sends it as is.
     */
    int goodsId = 0;
    /**
     * Set in onCreate and used as the Activity for the second keyboard listener; it holds the
     * latest instance.
     */
    public static ShangPinSetColorSizeActivity act;

    @BindView(R.id.relayoutBottom)
    RelativeLayout relayoutBottom;
    /**
     * Source of the title, price, code and stock shown at the top; its cprice drives the total
     * price, and it is returned to the caller on confirm or clear.
     */
    GoodDetailPopBean goodDetailPopBean = null;
    /**
     * Every color of the product, each with its own size list; every quantity edit writes into
     * these ColorSizeBean objects.
     */
    private ArrayList<ColorBean> arrayList = new ArrayList<>();
    /**
     * Backs the size list adapter; addAll copies references, so it shares ColorSizeBean objects
     * with the selected color in arrayList and edits are seen by both.
     */
    private ArrayList<ColorSizeBean> colorSizeBeans = new ArrayList<>();
    private ShangPinSetColorAdapter colorAdapter = null;
    private ColorAndKuCunSizeNumAdapter colorAndKuCunSizeNumAdapter = null;
    @BindView(R.id.textViewChooseNum)
    TextView textViewChooseNum;
    int currentValue = 0;
    ArrayList<GoodDetailPopBean> goodDetailPopBeans = null;
    @BindView(R.id.relayoutImg)
    RelativeLayout relayoutImg;
    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @BindView(R.id.relayoutTop)
    RelativeLayout relayoutTop;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.layoutCaiGouPrice)
    LinearLayout layoutCaiGouPrice;
    /**
     * Defaults to -1 when the intent has no "previous" extra; codes 1018, 1023, 1024, 1025 and
     * 1030 pick different clamping rules below.
     */
    private int previous = -1;//来源页面标识
    /**
     * Index into arrayList of the selected color; it starts at 0, matching the first color that is
     * marked chosen on load, and every quantity edit goes through it.
     */
    private int colorPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shangpin_set_color_size);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        act = this;
        // With code 1024 the layoutCaiGouPrice row is hidden unless
        // Utils.hasPermissionNoToast("94") returns true; other codes leave its layout visibility
        // unchanged.
        previous = getIntent().getIntExtra("previous", -1);
        if (previous == 1024) {
            layoutCaiGouPrice.setVisibility(View.GONE);
            if (Utils.hasPermissionNoToast("94")) {
                layoutCaiGouPrice.setVisibility(View.VISIBLE);
            }
        }

        // The cast is unchecked; a missing extra gives null and goodsId stays 0.
        item = (AddShangPinBean) getIntent().getSerializableExtra("AddShangPinBean");
        if (item != null) {
            goodsId = item.goodsId;
        }

        goodDetailPopBean = (GoodDetailPopBean) getIntent().getSerializableExtra("goodDetailPopBean");

        // Both adapters are built over the lists held in fields, so later changes are made in
        // place and followed by notifyDataSetChanged.
        colorAdapter = new ShangPinSetColorAdapter((Activity) mContext, arrayList);
        colorGridView.setAdapter(colorAdapter);

        colorAndKuCunSizeNumAdapter = new ColorAndKuCunSizeNumAdapter((Activity) mContext, colorSizeBeans);
        sizeListView.setAdapter(colorAndKuCunSizeNumAdapter);
        // The size adapter gets the same code so its rows can follow the same mode as this screen.
        colorAndKuCunSizeNumAdapter.setPrevious(previous);

        colorGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first keeps exactly one color marked as chosen.
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).ifChoose = false;
                }
                colorPostion = position;
                currentValue = 0;
                // keboardIsShow is cleared around setText so afterTextChanged ignores this reset;
                // otherwise, with the keyboard open, the "0" would overwrite every size of the new
                // color with 0.
                boolean keyboardShown = keboardIsShow;
                keboardIsShow = false;
                editAllNum.setText("0");
                keboardIsShow = keyboardShown;
                arrayList.get(position).ifChoose = true;
                colorAdapter.notifyDataSetChanged();

                // clear and addAll keep the same list object that was handed to the adapter, so
                // the size list switches to the tapped color's sizes.
                colorSizeBeans.clear();
                colorSizeBeans.addAll(arrayList.get(position).colorSizeBeans);
                colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
            }
        });
        // Local path: data passed in by the caller, which may already carry inputValue counts from
        // an earlier visit.
        if (goodDetailPopBean != null) {
            textViewTitle.setText(goodDetailPopBean.goodsName);
            textViewPiFaPrice.setText("¥" + goodDetailPopBean.cprice);
            textViewLingShowPrice.setText(goodDetailPopBean.goodsCode);
            textViewKuCunNum.setText(goodDetailPopBean.num + "");
            GlideUtils.loadImg(mContext, Utils.getImgName(goodDetailPopBean.goodsImg), imgProduct);

            arrayList.clear();
            arrayList.addAll(goodDetailPopBean.colorBeans);
            // Resets any stale chosen flags, then marks the first color so it matches colorPostion
            // 0.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).ifChoose = false;
            }
            if (arrayList.size() > 0) {
                arrayList.get(0).ifChoose = true;
            }

            colorSizeBeans.clear();
            if (arrayList.size() > 0) {
                colorSizeBeans.addAll(arrayList.get(0).colorSizeBeans);
            }

            if (arrayList.size() > 0) {
                colorAdapter.notifyDataSetChanged();
            }

            if (colorSizeBeans.size() > 0) {
                colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
            }
            // Shows totals for quantities already held in the passed beans.
            setLastPrice();
        } else {
            // Remote path: the views are filled when the response arrives.
            getGoodsId();
        }

        // Tracks keboardIsShow, which decides whether the text watcher applies typed numbers. On
        // hide an empty field is set back to "0", then totals and rows are refreshed.
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//软键盘显示
                keboardIsShow = true;
            }

            @Override
            public void keyBoardHide(int height) {//软键盘隐藏
                keboardIsShow = false;
                if (TextUtils.isEmpty(editAllNum.getText())) {
                    editAllNum.setText("0");
                }
                setLastPrice();
                colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
            }
        });
        // Typing a number in editAllNum sets that number on every size of the selected color.
        editAllNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s)) {
                    Utils.mLogError("==-->监听输入beforeTextChanged " + s.toString());
                    String newAllNum = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Utils.mLogError("==-->监听输入 onTextChanged" + s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing with the keyboard open counts; setText calls made while
                // keboardIsShow is false are ignored here.
                if (keboardIsShow) {
                    if (!TextUtils.isEmpty(s)) {
                        Utils.mLogError("==-->监听输入afterTextChanged " + s.toString());
                        String newAllNum = s.toString();
                        // Spaces are removed before parsing, so "1 2" is read as 12.
                        newAllNum = newAllNum.replaceAll(" ", "");
                        try {
                            // A non-numeric or out-of-range entry throws NumberFormatException, is
                            // caught, and leaves every quantity unchanged.
                            allNumAfter = Integer.parseInt(newAllNum);
                            for (ColorSizeBean colorSizeBean : arrayList.get(colorPostion).colorSizeBeans) {
                                // With code 1024 each size is capped at its own stock, and stock
                                // of zero or less gives 0. Typing 5 with stocks 3, 8 and -2 gives
                                // 3, 5 and 0; other codes copy 5 to every size.
                                if (previous == 1024) {
                                    if (allNumAfter >= colorSizeBean.kuCunNum) {
                                        colorSizeBean.inputValue = colorSizeBean.kuCunNum;
                                        if (colorSizeBean.kuCunNum <= 0) {
                                            colorSizeBean.inputValue = 0;
                                        }
                                    } else {
                                        colorSizeBean.inputValue = allNumAfter;
                                    }
                                } else {
                                    colorSizeBean.inputValue = allNumAfter;
                                }

                                colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
                            }

                            setLastPrice();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        // A second keyboard listener hides the bottom bar while the keyboard is up and shows it
        // again on hide.
        try {
            SoftKeyBoardListener.setListener(ShangPinSetColorSizeActivity.act, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    relayoutBottom.setVisibility(View.GONE);
                }

                @Override
                public void keyBoardHide(int height) {
                    relayoutBottom.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //弹框----库存选择
    public void setCurrentPos(int pos, int value) {
        // pos indexes the selected color's size list, the same objects the adapter shows; value is
        // clamped by the rules for the current code, stored in inputValue, then the list and
        // totals are refreshed.
        ColorSizeBean colorSizeBean = arrayList.get(colorPostion).colorSizeBeans.get(pos);

        // Code 1030 allows negative counts, but their size is capped at the stock. With stock 4,
        // value -7 gives -4; with stock 0 any negative value gives 0; positive values are stored
        // unchanged.
        if (previous == 1030) {
            if (value < 0) {
                if (colorSizeBean.kuCunNum <= 0) {
                    colorSizeBean.inputValue = 0;
                } else {
                    if (Math.abs(value) > colorSizeBean.kuCunNum) {
                        colorSizeBean.inputValue = -colorSizeBean.kuCunNum;
                    } else {
                        colorSizeBean.inputValue = value;
                    }
                }

            } else {
                colorSizeBean.inputValue = value;
            }
        } else if (previous == 1018) {
            if (value < 0) {
                value = 0;
            }
            colorSizeBean.inputValue = value;
        } else {
            // Other codes: negative stock or a negative value gives 0. Above stock, only 1024 and
            // 1025 cap at stock, so stock 3 and value 5 gives 3 for those and 5 for 1023 or -1.
            if (colorSizeBean.kuCunNum < 0 || value < 0) {
                value = 0;
            } else {
                if (value > colorSizeBean.kuCunNum) {
                    if (colorSizeBean.kuCunNum >= 0) {
                        if (previous == 1023) {

                        } else if (previous == 1025) {
                            value = colorSizeBean.kuCunNum;
                        } else if (previous == 1024) {
                            value = colorSizeBean.kuCunNum;
                        }

                    } else {
                        value = 0;
                    }
                }
            }
            colorSizeBean.inputValue = value;
        }

        colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
        setLastPrice();
    }

    //输入--库存
    public void setInputCurrentPos(int pos, int value) {
        // Same as setCurrentPos except that, outside 1030 and 1018, a value above stock is always
        // capped at stock (stock 3 and value 5 gives 3 even for 1023). The list adapter is not
        // notified here; only the totals are updated.
        ColorSizeBean colorSizeBean = arrayList.get(colorPostion).colorSizeBeans.get(pos);

        if (previous == 1030) {
            if (value < 0) {
                if (colorSizeBean.kuCunNum <= 0) {
                    colorSizeBean.inputValue = 0;
                } else {
                    if (Math.abs(value) > colorSizeBean.kuCunNum) {
                        colorSizeBean.inputValue = -colorSizeBean.kuCunNum;
                    } else {
                        colorSizeBean.inputValue = value;
                    }
                }

            } else {
                colorSizeBean.inputValue = value;
            }
        } else if (previous == 1018) {
            if (value < 0) {
                value = 0;
            }
            colorSizeBean.inputValue = value;
        } else {
            if (colorSizeBean.kuCunNum < 0 || value < 0) {
                value = 0;
            } else {
                if (value > colorSizeBean.kuCunNum) {
                    if (colorSizeBean.kuCunNum >= 0) {
                        value = colorSizeBean.kuCunNum;
                    } else {
                        value = 0;
                    }
                }
            }
            colorSizeBean.inputValue = value;
        }

        setLastPrice();
    }

    //总价计算
    public void setLastPrice() {
        // Sums over every color, not just the selected one. Pieces add the absolute inputValue, so
        // negative 1030 entries count too, and kinds count the sizes with a nonzero value. Sizes
        // 2, -3 and 0 give 2 kinds and 5 pieces.
        int inputTotalAll = 0;
        int kindAll = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            ColorBean colorBean = arrayList.get(i);
            for (int i1 = 0; i1 < colorBean.colorSizeBeans.size(); i1++) {
                inputTotalAll += Math.abs(colorBean.colorSizeBeans.get(i1).inputValue);
                if (colorBean.colorSizeBeans.get(i1).inputValue != 0) {
                    kindAll++;
                }
            }
        }

        // Price is pieces times the product cprice; it stays 0 when no product bean is loaded yet.
        // For example, 5 pieces at 12.5 show ¥62.5.
        double list_OneAllPrice = 0;
        if (goodDetailPopBean != null) {
            // handChooseNum travels back to the caller inside the bean on confirm or clear.
            goodDetailPopBean.handChooseNum = inputTotalAll;
            list_OneAllPrice = inputTotalAll * goodDetailPopBean.cprice;
        }

        textViewKuShiNum.setText(kindAll + "款" + inputTotalAll + "件");
        textViewKuShiPrice.setText("¥" + list_OneAllPrice);

        // The count badge appears only when at least one piece is chosen.
        textViewChooseNum.setVisibility(View.GONE);
        if (inputTotalAll >= 1) {
            textViewChooseNum.setVisibility(View.VISIBLE);
            textViewChooseNum.setText(inputTotalAll + "");
        }
    }

    @OnClick({2131362306, 2131363049, 2131362993, 2131363017, 2131362985, 2131362281, 2131362732, 2131362439,
            2131362987, 2131362988, 2131362944, 2131363110, 2131362286, 2131362264, 2131362942})
    public void onViewClicked(View view) {
        // topView and imgClose end the screen without setting a result.
        switch (view.getId()) {
            case R.id.topView:
                finish();
                break;
            case R.id.imgCut:
                Utils.goneJP(mContext);

                // Skips the change when the field is empty or there are no colors; the list is
                // still refreshed.
                if (!TextUtils.isEmpty(editAllNum.getText()) && !arrayList.isEmpty()) {
                    // The shared field counts down but never below 0.
                    int newValue = Integer.parseInt(editAllNum.getText().toString()) - 1;
                    if (newValue <= 0) {
                        newValue = 0;
                    }
                    // Keeps the watcher from applying this programmatic value to every size.
                    boolean keyboardShown = keboardIsShow;
                    keboardIsShow = false;
                    editAllNum.setText(newValue + "");
                    keboardIsShow = keyboardShown;

                    // Each size of the selected color drops by one on its own, whatever the field
                    // shows. With 1030 values may go negative down to minus the stock: stock 2
                    // goes 0, -1, -2, -2. Other codes stop at 0.
                    for (ColorSizeBean colorSizeBean : arrayList.get(colorPostion).colorSizeBeans) {
                        if (previous == 1030) {
                            colorSizeBean.inputValue -= 1;
                            if (colorSizeBean.inputValue < 0) {
                                if (Math.abs(colorSizeBean.inputValue) > Math.abs(colorSizeBean.kuCunNum)) {
                                    colorSizeBean.inputValue = -Math.abs(colorSizeBean.kuCunNum);
                                }
                            }
                        } else {
                            colorSizeBean.inputValue -= 1;
                            if (colorSizeBean.inputValue < 0) {
                                colorSizeBean.inputValue = 0;
                            }
                        }
                    }
                }
                colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
                setLastPrice();
                break;
            case R.id.imgAdd://加
                Utils.goneJP(mContext);
                if (!TextUtils.isEmpty(editAllNum.getText()) && !arrayList.isEmpty()) {
                    int newValue = Integer.parseInt(editAllNum.getText().toString()) + 1;
                    boolean keyboardShown = keboardIsShow;
                    keboardIsShow = false;
                    editAllNum.setText(newValue + "");
                    keboardIsShow = keyboardShown;

                    // With 1030, 1023 and 1018 each size rises by one with no limit. Other codes
                    // cap each size at its stock and force 0 when the stock is negative: stock 2
                    // goes 1, 2, 2.
                    for (ColorSizeBean colorSizeBean : arrayList.get(colorPostion).colorSizeBeans) {
                        if (previous == 1030) {
                            colorSizeBean.inputValue += 1;
                        } else {
                            if (previous == 1023
                                    || previous == 1018) {
                                colorSizeBean.inputValue += 1;
                            } else {
                                colorSizeBean.inputValue += 1;
                                if (colorSizeBean.kuCunNum < 0) {
                                    colorSizeBean.inputValue = 0;
                                } else {
                                    if (colorSizeBean.inputValue > colorSizeBean.kuCunNum) {
                                        colorSizeBean.inputValue = colorSizeBean.kuCunNum;
                                    }
                                }

                            }
                        }

                    }
                }

                colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
                setLastPrice();

                break;
            // With no product loaded there is nothing to return, so the screen just closes.
            case R.id.textViewClear://清空
                if (goodDetailPopBean == null) {
                    finish();
                    break;
                }
                // The returned bean carries arrayList with every color's inputValue; isClear true
                // tells the caller this was the clear action, under result code 1000.
                goodDetailPopBean.colorBeans = new ArrayList<>();
                goodDetailPopBean.colorBeans = arrayList;
                Intent intent2 = new Intent();
                intent2.putExtra("goodDetailPopBean", goodDetailPopBean);
                intent2.putExtra("isClear", true);
                setResult(1000, intent2);
                finish();
                break;
            // Same payload and result code as clear, with isClear false so the caller can tell the
            // two apart.
            case R.id.textViewClickSure://确定
                //回传上一页
                if (goodDetailPopBean == null) {
                    finish();
                    break;
                }
                goodDetailPopBean.colorBeans = new ArrayList<>();
                goodDetailPopBean.colorBeans = arrayList;
                Intent intent = new Intent();
                intent.putExtra("goodDetailPopBean", goodDetailPopBean);
                intent.putExtra("isClear", false);
                setResult(1000, intent);
                finish();
                break;
            case R.id.imgClose:
                finish();
                break;
        }
    }

    /**
     * allNumAfter holds the last number parsed from the typed total.
     */
    int allNumBefore = 0;
    int allNumAfter = 0;
    /**
     * Public flag set by the keyboard listener; it is cleared around each programmatic setText so
     * the watcher skips those changes.
     */
    public boolean keboardIsShow = false;

    /**
     * Shows the progress dialog, requests the product by token and goodsId, and closes the dialog
     * in both the success and the error callback.
     */
    private void getGoodsId() {
        mPDialog.showDialog();
        CommUtils.getGoodsId(Utils.getToken(mContext), goodsId, new CallBack() {
            @Override
            public void SuccessOk(String bean) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(bean)) {
                    try {
                        JSONObject jsonObject = new JSONObject(bean);
                        // Only code 200 with a non-null "data" builds a new goodDetailPopBean; any
                        // other code shows the server "msg" as a toast.
                        if (jsonObject.getInt("code") == 200) {
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                goodDetailPopBean = new GoodDetailPopBean();

                                JSONObject object_Data = jsonObject.getJSONObject("data");

                                if (object_Data.has("id") && !object_Data.isNull("id")) {
                                    goodDetailPopBean.goodsId = object_Data.getInt("id");
                                }

                                if (object_Data.has("name") && !object_Data.isNull("name")) {
                                    goodDetailPopBean.goodsName = object_Data.getString("name");
                                    textViewTitle.setText(goodDetailPopBean.goodsName);
                                }

                                if (object_Data.has("goodsimg") && !object_Data.isNull("goodsimg")) {
                                    goodDetailPopBean.goodsImg = object_Data.getString("goodsimg");
                                    GlideUtils.loadImg(mContext, Utils.getImgName(object_Data.getString("goodsimg")), imgProduct);
                                }

                                // lprice and cprice both write textViewPiFaPrice; when both exist,
                                // cprice is shown because it is written second.
                                if (object_Data.has("lprice") && !object_Data.isNull("lprice")) {
                                    goodDetailPopBean.lprice = object_Data.getDouble("lprice");
                                    textViewPiFaPrice.setText("¥" + goodDetailPopBean.lprice);
                                }

                                if (object_Data.has("cprice") && !object_Data.isNull("cprice")) {
                                    goodDetailPopBean.cprice = object_Data.getDouble("cprice");
                                    textViewPiFaPrice.setText("¥" + goodDetailPopBean.cprice);
                                }

                                if (object_Data.has("goodscode") && !object_Data.isNull("goodscode")) {
                                    goodDetailPopBean.goodsCode = object_Data.getString("goodscode");
                                    textViewLingShowPrice.setText(goodDetailPopBean.goodsCode);
                                }

                                if (object_Data.has("num") && !object_Data.isNull("num")) {
                                    goodDetailPopBean.num = object_Data.getInt("num");
                                    textViewKuCunNum.setText(goodDetailPopBean.num + "");
                                }

                                //颜色列表
                                if (object_Data.has("colors") && !object_Data.isNull("colors")) {
                                    // Each color keeps only the goodsItem entries whose colorid
                                    // matches its own, and a missing colorid counts as 0. Items
                                    // with colorid 5, 7, 5 give color 5 two sizes and color 7 one.
                                    JSONArray colors = object_Data.getJSONArray("colors");
                                    if (colors.length() > 0) {
                                        for (int i = 0; i < colors.length(); i++) {
                                            ColorBean colorBean = new ColorBean();
                                            colorBean.colorSizeBeans = new ArrayList<>();

                                            JSONObject jsonObject1 = colors.getJSONObject(i);

                                            if (jsonObject1.has("colorid") && !jsonObject1.isNull("colorid")) {
                                                colorBean.colorid = jsonObject1.getInt("colorid");
                                            }
                                            if (jsonObject1.has("goodsid") && !jsonObject1.isNull("goodsid")) {
                                                colorBean.goodsid = jsonObject1.getInt("goodsid");
                                            }
                                            if (jsonObject1.has("color") && !jsonObject1.isNull("color")) {
                                                colorBean.color = jsonObject1.getString("color");
                                            }

                                            //尺寸列表
                                            if (object_Data.has("goodsItem") && !object_Data.isNull("goodsItem")) {
                                                JSONArray goodsItem = object_Data.getJSONArray("goodsItem");
                                                if (goodsItem.length() > 0) {
                                                    for (int j = 0; j < goodsItem.length(); j++) {
                                                        ColorSizeBean bean1 = new ColorSizeBean();
                                                        JSONObject object = goodsItem.getJSONObject(j);
                                                        int colHisId = 0;
                                                        if (object.has("colorid") && !object.isNull("colorid")) {
                                                            colHisId = object.getInt("colorid");
                                                        }
                                                        if (colorBean.colorid == colHisId) {
                                                            if (object.has("id") && !object.isNull("id")) {
                                                                bean1.id = object.getInt("id");
                                                            }
                                                            if (object.has("color") && !object.isNull("color")) {
                                                                bean1.color = object.getString("color");
                                                            }
                                                            if (object.has("size") && !object.isNull("size")) {
                                                                bean1.size = object.getString("size");
                                                            }
                                                            if (object.has("sizeid") && !object.isNull("sizeid")) {
                                                                bean1.sizeid = object.getInt("sizeid");
                                                            }
                                                            if (object.has("colorid") && !object.isNull("colorid")) {
                                                                bean1.colorid = object.getInt("colorid");
                                                            }
                                                            if (object.has("num") && !object.isNull("num")) {
                                                                bean1.kuCunNum = object.getInt("num");
                                                            }
                                                            // Each size copies the product cprice, which must
                                                            // already be parsed above, so field order matters
                                                            // here.
                                                            bean1.cprice = goodDetailPopBean.cprice;
                                                            colorBean.colorSizeBeans.add(bean1);
                                                        }

                                                    }
                                                }
                                            }

                                            // arrayList is appended to, not cleared; on this path
                                            // it is still empty because onCreate fills it only
                                            // when the extra exists.
                                            arrayList.add(colorBean);
                                        }
                                    }

                                }
                            }
                        } else {
                            ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                        }

                        // Marks the first color and loads its sizes, matching colorPostion 0, so
                        // edits start on that color.
                        if (arrayList.size() > 0) {
                            arrayList.get(0).ifChoose = true;
                            colorSizeBeans.clear();
                            colorSizeBeans.addAll(arrayList.get(0).colorSizeBeans);
                        }

                        if (arrayList.size() > 0) {
                            colorAdapter.notifyDataSetChanged();
                        }
                        if (colorSizeBeans.size() > 0) {
                            colorAndKuCunSizeNumAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // An empty response body shows a not-found toast and leaves the screen empty.
                    ToastUtil.showToastShortBottom(mContext, "信息不存在");
                }
            }

            @Override
            public void ErrorOk(String error) {
                mPDialog.closeDialog();
            }
        });

    }

}
