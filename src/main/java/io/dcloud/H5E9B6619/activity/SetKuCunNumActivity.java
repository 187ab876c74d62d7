/*
 * Lets the user set stock quantities per size for each color handed over by the calling screen,
 * keeps running totals of pieces and purchase cost, and collects supplier, settlement account and
 * paid amount before returning everything as an activity result. The color list arrives through
 * the intent in initData. colorPostion picks the color whose sizes are changed by the
 * total-quantity field, the plus and minus buttons and setColorsHasChooseInsideSizeHasChoose. Each
 * such edit ends in setLastPrice, which recomputes countNum and countPrice over all colors from
 * the shared size objects. The static act field exposes the running instance, and
 * setColorsHasChooseInsideSizeHasChoose is public for callers outside this class.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.ColorType;
import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.Bean.SizeType;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.KuCunColorGridAdapter;
import io.dcloud.H5E9B6619.adapter.KuCunSizeAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.SoftKeyBoardListener;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.MyGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SetKuCunNumActivity extends BaseActivityUnMvpActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.imgCut)
    ImageView imgCut;
    @BindView(R.id.editAllNum)
    EditText editAllNum;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewLastNum)
    TextView textViewLastNum;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.gridViewColors)
    MyGridView gridViewColors;
    @BindView(R.id.listItemColor)
    MListview listItemColor;
    @BindView(R.id.textViewLastPrice)
    TextView textViewLastPrice;
    @BindView(R.id.textViewClickSure)
    TextView textViewClickSure;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewGongJiSuanZhangHu)
    TextView textViewGongJiSuanZhangHu;
    @BindView(R.id.textViewGongJiSuanZhangHuName)
    TextView textViewGongJiSuanZhangHuName;
    @BindView(R.id.textViewGongYingShang)
    TextView textViewGongYingShang;
    @BindView(R.id.textViewGongYingShangName)
    TextView textViewGongYingShangName;
    @BindView(R.id.textViewGongShiFuPrice)
    TextView textViewGongShiFuPrice;
    @BindView(R.id.textViewGongShiFuPriceName)
    EditText textViewGongShiFuPriceName;
    @BindView(R.id.textViewFuKunStatus)
    TextView textViewFuKunStatus;
    @BindView(R.id.relayoutJiSuanZhangHu)
    RelativeLayout relayoutJiSuanZhangHu;
    @BindView(R.id.relayoutGongYingShang)
    RelativeLayout relayoutGongYingShang;
    @BindView(R.id.relayoutShiFuPrice)
    RelativeLayout relayoutShiFuPrice;

    @BindView(R.id.relayoutBottom)
    RelativeLayout relayoutBottom;


    /**
     * Colors received from the previous screen, each with its own sizesHasChoose list and isChoose
     * flag; they are changed in place and sent back whole when the user confirms.
     */
    private ArrayList<ColorType.DataBean.ColorListBean> colorsHasChooseSetKuCun = new ArrayList<>();
    /**
     * Filled by addAll with the selected color's size objects themselves, so num changes made
     * through colorsHasChooseSetKuCun appear in the size adapter after notifyDataSetChanged.
     */
    private ArrayList<SizeType.DataBean.SizeListBean> sizesHasChoose = new ArrayList<>();//当前页选中的尺码

    KuCunColorGridAdapter kuCunColorGridAdapter = null;
    KuCunSizeAdapter kuCunSizeAdapter = null;

    /**
     * Index into colorsHasChooseSetKuCun; starts at 0 to match the first color that initData marks
     * as chosen.
     */
    private int colorPostion = 0;//点击的是哪个颜色

    BankListBean.DataBean itemBank = null;
    GongYingShangBean.DataBean itemGongYingShang = null;

    /**
     * Unit purchase price parsed from the intent string; stays 0 when that extra is empty.
     */
    private double caiGouPrice;
    /**
     * Unrounded product caiGouPrice * countNum; it is rounded only for display and for the
     * full-pay amount.
     */
    private double countPrice;
    private int countNum = 0;//所有颜色尺码的库存总数

    int allNumBefore = 0;
    int allNumAfter = 0;


    /**
     * Gate for the total-quantity watcher: typed input changes the sizes only while the keyboard
     * is up, and setAllNumText clears it for the length of a programmatic setText.
     */
    boolean keboardIsShow = false;
    /**
     * Last successfully parsed paid amount; an unparseable input leaves the previous value in
     * place.
     */
    double inputMoney = 0;

    /**
     * True means paid in full; it is read from the intent, toggled by setIsAllPay and returned
     * with the result.
     */
    private boolean isAllPay;

    private String lastShowPrice;

    public static SetKuCunNumActivity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setkucunnum);
        // Views must be bound before initData, which writes to them. initData runs before
        // initListener so the initial texts set in getIntentData do not reach the watchers, which
        // would otherwise trigger the paid-amount check.
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        act = this;
        initData();
        initListener();
    }

    private void initListener() {
        gridViewColors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // colorPostion is updated before the total field is reset below; the reset does not
                // pass through the total-field watcher, so no size of the color is written.
                colorPostion = i;
                // Clearing every flag before setting one keeps exactly one color marked as chosen
                // in the grid.
                resetColorChooseStatus();
                setColorChooseStatus(i);
                setAllNumText("0");//切换颜色时把总数输入框置0
                sizesHasChoose.clear();
                // The size list is rebuilt from the tapped color, e.g. tapping index 2 shows that
                // color's sizes with the quantities already stored on them.
                sizesHasChoose.addAll(colorsHasChooseSetKuCun.get(i).sizesHasChoose);
                if (kuCunSizeAdapter != null) {
                    kuCunSizeAdapter.notifyDataSetChanged();
                }
            }
        });

        //软键盘显示监听
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom bar is hidden while the keyboard is up and shown again when it
                // closes.
                keboardIsShow = true;
                relayoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                keboardIsShow = false;
                relayoutBottom.setVisibility(View.VISIBLE);
            }
        });

        //输入的库存 监听
        editAllNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入之前的值
                if (!TextUtils.isEmpty(s)) {
                    Utils.mLogError("==-->监听输入 " + s.toString());
                    String charBef = s.toString();
                    allNumBefore = Integer.parseInt(charBef);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入之后的值
                if (keboardIsShow) {
                    if (!TextUtils.isEmpty(s)) {
                        Utils.mLogError("==-->监听输入afterTextChanged " + s.toString());
                        String charBef = s.toString();
                        // Every size of the selected color is overwritten with the typed number,
                        // e.g. typing 5 for a color with 3 sizes gives that color 15 pieces in
                        // countNum.
                        allNumAfter = Integer.parseInt(charBef);
                        for (SizeType.DataBean.SizeListBean item : colorsHasChooseSetKuCun.get(colorPostion).sizesHasChoose) {
                            item.num = allNumAfter;
                        }
                        if (kuCunSizeAdapter != null) {
                            kuCunSizeAdapter.notifyDataSetChanged();
                        }
                        setLastPrice();
                    }
                }

            }
        });

        //实付金额
        textViewGongShiFuPriceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is ignored, so inputMoney keeps its earlier value.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        inputMoney = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as a lone ".", ends the check silently
                        // with no warning.
                        return;
                    }
                    // Warns only when a positive total exists and the amount exceeds it; the typed
                    // amount itself is kept.
                    if (countPrice > 0) {
                        //输入的实付金额 超过商品总额
                        if (inputMoney > countPrice) {
                            ToastUtil.showToastShortBottom(mContext, "输入的实付金额大于商品总额");
                        }
                    }
                }
            }
        });


    }


    private void initData() {
        topTitle.setText("设置库存");
        getIntentData();//获取前一页传过来的值
        colorsHasChooseSetKuCun.clear();
        // Replaces the list with the one deserialized from the intent extra.
        colorsHasChooseSetKuCun = (ArrayList<ColorType.DataBean.ColorListBean>) getIntent().getSerializableExtra("colorsHasChoose");
        //默认第一项是选中的
        if (colorsHasChooseSetKuCun.size() > 0) {
            sizesHasChoose.addAll(colorsHasChooseSetKuCun.get(0).sizesHasChoose);
            resetColorChooseStatus();
            setColorChooseStatus(0);
        }

        // The adapters are created after the first selection, so the grid first draws with it;
        // setColorChooseStatus checks for a null adapter because none exists yet at that point.
        kuCunColorGridAdapter = new KuCunColorGridAdapter((Activity) mContext, colorsHasChooseSetKuCun);
        gridViewColors.setAdapter(kuCunColorGridAdapter);


        kuCunSizeAdapter = new KuCunSizeAdapter((Activity) mContext, sizesHasChoose);
        listItemColor.setAdapter(kuCunSizeAdapter);


    }


    private void getIntentData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("caiGouPrice"))) {
            caiGouPrice = Double.parseDouble(getIntent().getStringExtra("caiGouPrice"));
            Log.e("采购价", caiGouPrice + "");
        }
        itemBank = (BankListBean.DataBean) getIntent().getSerializableExtra("itemBank");
        itemGongYingShang = (GongYingShangBean.DataBean) getIntent().getSerializableExtra("itemGongYingShang");
        isAllPay = getIntent().getBooleanExtra("isAllPay", false);
        lastShowPrice = getIntent().getStringExtra("lastShowPrice");
        if (!Utils.isObjectEmpty(itemBank)) {
            textViewGongJiSuanZhangHuName.setText("" + itemBank.getBankname());
        }
        if (!Utils.isObjectEmpty(itemGongYingShang)) {
            textViewGongYingShangName.setText("" + itemGongYingShang.getName());
        }
        // initSetPay runs before the lastShowPrice check, so a paid amount carried over from an
        // earlier visit replaces the "0" or total that initSetPay wrote.
        initSetPay();
        if (!TextUtils.isEmpty(lastShowPrice)) {
            textViewGongShiFuPriceName.setText("" + lastShowPrice);
        }
    }

    private void initSetPay() {
        if (!isAllPay) {//未付
            textViewGongShiFuPriceName.setHint("请输入实付金额");
            textViewGongShiFuPriceName.setText("0");
            textViewFuKunStatus.setText("未付");
        } else {
            // Runs before any setLastPrice call, so countPrice is still 0 here and the field shows
            // 0.0 until lastShowPrice or setIsAllPay replaces it.
            textViewGongShiFuPriceName.setText("" + countPrice);
            textViewFuKunStatus.setText("全付");
        }
    }


    @OnClick({R.id.imgBack, R.id.imgAdd, R.id.imgCut, R.id.relayoutGongYingShang
            , R.id.textViewClickSure, R.id.layoutClick, R.id.textViewCancle, R.id.textViewGongJiSuanZhangHu, R.id.textViewGongYingShang, R.id.textViewGongShiFuPrice,
            R.id.textViewGongYingShangName, R.id.relayoutJiSuanZhangHu, R.id.relayoutShiFuPrice, R.id.textViewGongJiSuanZhangHuName,R.id.textViewFuKunStatus,
            R.id.textViewGongShiFuPriceName, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.textViewLastPrice, R.id.textViewLastNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These three views close the screen without calling setResult, so nothing is returned
            // to the caller.
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.imgAdd://当前颜色的所有尺码库存数量各加1
                Utils.goneJP(mContext);
                // With an empty field neither the field nor the sizes change, but totals are still
                // recomputed below.
                if (!TextUtils.isEmpty(editAllNum.getText())) {
                    // The field and the sizes move separately by one each: field 4 becomes 5, and
                    // sizes 2 and 7 become 3 and 8.
                    int num = Integer.parseInt(editAllNum.getText().toString()) + 1;
                    setAllNumText("" + num);
                    for (SizeType.DataBean.SizeListBean item : colorsHasChooseSetKuCun.get(colorPostion).sizesHasChoose) {
                        item.num++;
                    }
                }
                if (kuCunSizeAdapter != null) {
                    kuCunSizeAdapter.notifyDataSetChanged();
                }
                setLastPrice();
                break;
            case R.id.imgCut://当前颜色的所有尺码库存数量各减1，最少为0
                Utils.goneJP(mContext);
                if (!TextUtils.isEmpty(editAllNum.getText())) {
                    // The field stops at 0, and each size is lowered only while positive, so sizes
                    // 0 and 3 become 0 and 2.
                    int num = Integer.parseInt(editAllNum.getText().toString()) - 1;
                    if (num <= 0) {
                        num = 0;
                    }
                    setAllNumText("" + num);
                    for (SizeType.DataBean.SizeListBean item : colorsHasChooseSetKuCun.get(colorPostion).sizesHasChoose) {
                        if (item.num > 0) {
                            item.num--;
                        }
                    }
                }
                if (kuCunSizeAdapter != null) {
                    kuCunSizeAdapter.notifyDataSetChanged();
                }
                setLastPrice();
                break;
            case R.id.relayoutGongYingShang:
            case R.id.textViewGongYingShang:
            case R.id.textViewGongYingShangName:
                Intent intent = new Intent(mContext, ChooseGongYingShangActivity.class);
                // The same code 1015 is sent as an extra and as the request code that
                // onActivityResult matches to the supplier result.
                intent.putExtra("previous", 1015);
                startActivityForResult(intent, 1015);
                break;
            case R.id.relayoutJiSuanZhangHu:
            case R.id.textViewGongJiSuanZhangHu:
            case R.id.textViewGongJiSuanZhangHuName:
                // The settlement account is chosen on ChooseSexActivity under request code 1014,
                // which onActivityResult matches to the bank result.
                Intent intent2 = new Intent(mContext, ChooseSexActivity.class);
                intent2.putExtra("previous", 1014);
                startActivityForResult(intent2, 1014);
                break;
            case R.id.textViewFuKunStatus:
                setIsAllPay();
                break;
            case R.id.textViewClickSure:
                // Checks run in order supplier, account, paid amount; the first one that fails
                // shows its toast and stops the confirm.
                if (Utils.isObjectEmpty(itemGongYingShang)) {
                    ToastUtil.showToastShortBottom(mContext, "请选择供应商");
                    return;
                }
                if (Utils.isObjectEmpty(itemBank)) {
                    ToastUtil.showToastShortBottom(mContext, "请选择结算账户");
                    return;
                }
                if (TextUtils.isEmpty(textViewGongShiFuPriceName.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "请输入实付金额");
                    return;
                }
                Intent intent1 = new Intent();
                // The changed color list goes back with the totals, so the caller receives every
                // color's size quantities together.
                intent1.putExtra("colorsHasChooseSetKuCun", colorsHasChooseSetKuCun);
                intent1.putExtra("itemBank", itemBank);
                intent1.putExtra("itemGongYingShang", itemGongYingShang);
                intent1.putExtra("countPrice", countPrice);
                intent1.putExtra("countNum", countNum);
                intent1.putExtra("isAllPay", isAllPay);
                // The paid amount is returned as raw text; it comes back here as lastShowPrice on
                // the next visit.
                intent1.putExtra("lastShowPrice", textViewGongShiFuPriceName.getText().toString());
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }


    /**
     * 设置当前颜色下某个尺码的数量并重新计算总数和总价
     *
     * @param position 尺码位置，-1 表示不修改数量
     * @param num      数量
     */
    public void setColorsHasChooseInsideSizeHasChoose(int position, int num) {
        // Position -1 skips the size update and only recomputes the totals.
        if (position != -1) {
            //修改当前颜色下该尺码的数量
            colorsHasChooseSetKuCun.get(colorPostion).sizesHasChoose
                    .get(position).num = num;
            List<SizeType.DataBean.SizeListBean> aListBeans = colorsHasChooseSetKuCun.get(colorPostion).sizesHasChoose;
        }
        setLastPrice();

    }

    /**
     * Sums num over every size of every color, not just the selected one. Example: caiGouPrice
     * 12.5 with sizes 2 and 3 on one color and 4 on another gives countNum 9 and countPrice 112.5.
     */
    private void setLastPrice() {
        countNum = 0;
        countPrice = 0;
        //计算件数价格
        for (ColorType.DataBean.ColorListBean bean : colorsHasChooseSetKuCun) {
            if (bean.sizesHasChoose.size() > 0) {
                for (SizeType.DataBean.SizeListBean bean1 : bean.sizesHasChoose) {
                    countNum += bean1.num;
                }
            }
        }
        textViewLastNum.setText("数量" + countNum);
        countPrice = caiGouPrice * countNum;
        // BigDecimal(double) takes the exact binary value; HALF_UP keeps two decimals, and
        // doubleValue drops trailing zeros, so 112.50 displays as "¥112.5".
        BigDecimal bigDecimal = new BigDecimal(countPrice);
        BigDecimal bd = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double cou = bd.doubleValue();
        textViewLastPrice.setText("¥" + cou);
    }


    /**
     * Saves and restores the keyboard flag around setText so a programmatic value does not
     * overwrite sizes, e.g. setting "0" on a color switch with the keyboard open would otherwise
     * zero every size of the new color.
     */
    private void setAllNumText(String text) {
        boolean shown = keboardIsShow;
        keboardIsShow = false;
        editAllNum.setText(text);
        keboardIsShow = shown;
    }

    private void resetColorChooseStatus() {
        for (ColorType.DataBean.ColorListBean bean : colorsHasChooseSetKuCun) {
            bean.isChoose = false;
        }
    }

    private void setColorChooseStatus(int position) {
        ColorType.DataBean.ColorListBean bean = colorsHasChooseSetKuCun.get(position);
        bean.isChoose = true;
        colorsHasChooseSetKuCun.set(position, bean);
        if (kuCunColorGridAdapter != null) {
            kuCunColorGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the payment mode: full pay fills in countPrice rounded half-up to two decimals,
     * unpaid resets the field to "0". Both setText calls pass through the paid-amount watcher.
     */
    private void setIsAllPay() {
        if (isAllPay) {//已经是全付，改成未付
            isAllPay = false;
            textViewGongShiFuPriceName.setHint("请输入实付金额");
            textViewGongShiFuPriceName.setText("0");
            textViewFuKunStatus.setText("未付");
        } else {
            isAllPay = true;
            BigDecimal bigDecimal = new BigDecimal(countPrice);
            BigDecimal bd = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            double allPayMoney = bd.doubleValue();
            textViewGongShiFuPriceName.setText("" + allPayMoney);
            textViewFuKunStatus.setText("全付");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns with no data, such as a back press on the picker, leave the current supplier and
        // account unchanged.
        if (data == null) {//没有返回数据
            return;
        }
        // Only result code 1000 is accepted from the pickers; any other code, including RESULT_OK,
        // is ignored.
        if (resultCode == 1000) {
            if (requestCode == 1014) {//账户
                itemBank = (BankListBean.DataBean) data.getSerializableExtra("bankBean");
                textViewGongJiSuanZhangHuName.setText("" + itemBank.getBankname());
            } else if (requestCode == 1015) {//供应商
                itemGongYingShang = (GongYingShangBean.DataBean) data.getSerializableExtra("GongYingShang");
                textViewGongYingShangName.setText("" + itemGongYingShang.getName());
            }
        }
    }


}
