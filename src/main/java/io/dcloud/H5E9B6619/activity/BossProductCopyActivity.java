/*
 * Edits an existing goods record. It reads a GoodsList.DataBean from the launching intent, fetches
 * the full GoodDetail by that id, and fills the name, code, price, category, sex, color, size and
 * image widgets from it. Color, size, category, sex, barcode and stock editing are handed to other
 * activities through startActivityForResult, and onActivityResult folds each result back into
 * shared fields such as colors, sizes, gcolor, gsize, leftBean, rightBean and listUrls. New images
 * go through PictureSelector, are compressed by Luban and uploaded, and each returned src is
 * appended to listUrls for MyImgAdapter to show. Saving in addGoodsAndStock sends the form to
 * CommUtils.updateGoods and then asks the server to delete the images the user removed.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.BarCodeHandBean;
import io.dcloud.H5E9B6619.Bean.ColorType;
import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.Bean.GoodDetail;
import io.dcloud.H5E9B6619.Bean.GoodsList;
import io.dcloud.H5E9B6619.Bean.PushGoodItem;
import io.dcloud.H5E9B6619.Bean.SizeType;
import io.dcloud.H5E9B6619.Bean.TypeBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.mvp.bossProduct.Contract.BossProductContract;
import io.dcloud.H5E9B6619.mvp.bossProduct.Presenter.BossProcuctPresenter;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.FluidLayout;
import io.dcloud.H5E9B6619.view.MyGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BossProductCopyActivity extends BaseActivity<BossProcuctPresenter> implements BossProductContract.BossProductView{
    private static final int SELECT_CAMER = 2;
    private static final int SELECT_CAMER_SHOP = 3;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.editTextBossProduct)
    EditText editTextBossProduct;
    //图片选择
    MyImgAdapter ImgBeauAdapter;
    // 这是选择图片的
    @BindView(R.id.gridViewImg)
    MyGridView gridViewImg;
    /**
     * Initial delete-button state handed to the adapter in setAdapter; the detail response in
     * getGoodsId overrides it through setIsShowDelete once the tag code and user type are known.
     */
    private boolean isShowDelete = true;
    List<Bitmap> imgBeauList = new ArrayList<>();
    List<Bitmap> imgBeauListFrom = new ArrayList<>();
    ArrayList<String> listBeau = new ArrayList<>();
    String path = "";
    //选择颜色
    @BindView(R.id.relayColor)
    RelativeLayout relayColor;
    private static final int IMAGE_CERTIFICATION = 101;
    private boolean isCamare;
    public static final int REQUEST_CODE_SCAN = 0x0010;
    /**
     * Recomputed as 8 minus listUrls.size() before each picker launch, so a gallery pick cannot
     * push the grid past eight images; for example, with 6 images already shown the gallery allows
     * at most 2 more.
     */
    public int maxSelectNum = 8;
    public int isChange = 0;
    /**
     * Restricts the gallery in openGallery to images only.
     */
    private int chooseMode = PictureMimeType.ofImage();//图片
    private int themeId = R.style.picture_default_style;
    /**
     * Never assigned in this class, so both stay at their default 0 when openGallery passes them
     * to withAspectRatio.
     */
    private int aspect_ratio_x, aspect_ratio_y;
    /**
     * Holds the latest PictureSelector result. It is cleared before each launch and also passed
     * back as selectionMedia, so the gallery opens with nothing preselected.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    public ArrayList<LocalMedia> camareSelectList = new ArrayList<>();
    /**
     * Image URLs the grid shows and the save request sends, in display order. Server URLs come
     * first (copied from bottomImgs), each successful upload in getLuban appends one, and the grid
     * delete button and the 1005 result remove entries by index.
     */
    public ArrayList<String> listUrls = new ArrayList<>();
    /**
     * Copy of the URLs that came from the server. The grid delete handler compares a position
     * against its size to tell a server image (lower positions) from a newly uploaded one (later
     * positions).
     */
    public ArrayList<String> listUrlsFrom = new ArrayList<>();

    //--------商品颜色颜色
    public ArrayList<ColorType.DataBean> colors = new ArrayList<>();
    /**
     * Color entries built from the loaded detail by setHeadColorSize, each carrying the full size
     * list. They feed the stock screen when no stock result exists yet, and setEmptyInputBarCode
     * pairs them with sizesHasChoose.
     */
    public ArrayList<ColorType.DataBean.ColorListBean> colorsHasChoose = new ArrayList<>();

    //-------------
    //--------商品颜色规格
    public ArrayList<SizeType.DataBean> sizes = new ArrayList<>();
    /**
     * Size entries built from the loaded detail by setHeadColorSize; every color in
     * colorsHasChoose gets these same entries added to it.
     */
    public ArrayList<SizeType.DataBean.SizeListBean> sizesHasChoose = new ArrayList<>();
    //-------------

    @BindView(R.id.fluidColorLayout)
    FluidLayout fluidColorLayout;
    @BindView(R.id.textViewChooseColor)
    TextView textViewChooseColor;
    /**
     * Popup for choosing between camera and gallery; showSelectDialog creates a new one on each
     * call and each button dismisses it and sets it back to null.
     */
    private PopupWindow pWin;
    /**
     * Gravity applied to both tag layouts each time their tags are redrawn.
     */
    private int gravity = Gravity.TOP;
    /**
     * Request code the generated Permissions4M proxy switches on to call granted() or rationale().
     */
    public static final int AUDIO_CODE = 120;

    //选择规格
    @BindView(R.id.fluidSizeLayout)
    FluidLayout fluidSizeLayout;
    @BindView(R.id.textViewChooseSize)
    TextView textViewChooseSize;
    /**
     * Selected category and sub-category. When loaded from the detail only their ids are set;
     * ChooseTypeActivity (request 1010) returns full beans with names. addGoodsAndStock sends only
     * their ids, as empty strings when unset.
     */
    private TypeBean.DataBean leftBean = null;
    private TypeBean.DataBean.TypeItmesBean rightBean = null;

    @BindView(R.id.textViewChooseType)
    TextView textViewChooseType;

    //条码设置
    @BindView(R.id.textViewSetBarCode)
    TextView textViewSetBarCode;
    /**
     * Filled by setEmptyInputBarCode with one entry per color-size pair.
     */
    public ArrayList<BarCodeHandBean> barCodeHandBeanList = new ArrayList<>();

    /**
     * Builds the category label shown in textViewChooseType, both after loading the detail and
     * after a 1010 result.
     */
    private StringBuilder stringBuilder = null;

    @BindView(R.id.textViewSetKuCunNum)
    TextView textViewSetKuCunNum;

    /**
     * Per-color stock quantities returned from SetKuCunNumActivity (request 1012). The 1008 and
     * 1009 results clear it, so after colors or sizes are re-chosen the next stock edit starts
     * again from colorsHasChoose.
     */
    private ArrayList<ColorType.DataBean.ColorListBean> colorsHasChooseSetKuCun = new ArrayList<>();
    /**
     * Bank and supplier chosen on the stock screen. They arrive in the 1012 result and are sent
     * back when that screen is reopened, so the user's earlier choice is kept.
     */
    BankListBean.DataBean itemBank = null;
    GongYingShangBean.DataBean itemGongYingShang = null;
    /**
     * Payment flag, last shown price and totals from the 1012 result; isAllPay and lastShowPrice
     * go back to the stock screen on the next open.
     */
    private boolean isAllPay;
    private String lastShowPrice = "0";
    private double countPrice;
    private int countNum;
    /**
     * One PushGoodItem per color-size pair, built in the 1012 result and again in
     * addGoodsAndStock, holding color id, size id, purchase price and quantity.
     */
    private ArrayList<PushGoodItem> pushGoodItemArrayList = new ArrayList<>();
    /**
     * The list entry passed under "GoodItem"; its id picks the record to load, and
     * ChooseTypeActivity also receives it.
     */
    GoodsList.DataBean item = null;
    @BindView(R.id.relayType)
    RelativeLayout relayType;
    @BindView(R.id.imgRightType)
    ImageView imgRightType;
    @BindView(R.id.layoutChooseType)
    LinearLayout layoutChooseType;
    @BindView(R.id.relaySize)
    RelativeLayout relaySize;
    @BindView(R.id.imgRightSize)
    ImageView imgRightSize;
    @BindView(R.id.layoutChooseSize)
    LinearLayout layoutChooseSize;
    @BindView(R.id.relaySex)
    RelativeLayout relaySex;
    @BindView(R.id.imgRightSex)
    ImageView imgRightSex;
    @BindView(R.id.layoutChooseSex)
    LinearLayout layoutChooseSex;
    @BindView(R.id.textViewSexName)
    TextView textViewSexName;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgShowAveragePrice)
    ImageView imgShowAveragePrice;
    @BindView(R.id.editNum)
    EditText editNum;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.layoutChooseColor)
    LinearLayout layoutChooseColor;

    @BindView(R.id.editTextBossProductNum)
    EditText editTextBossProductNum;
    @BindView(R.id.layoutAveragePrice)
    LinearLayout layoutAveragePrice;
    @BindView(R.id.editTextBossProductPiFaPrice)
    EditText editTextBossProductPiFaPrice;
    @BindView(R.id.editTextBossProductLingShowPrice)
    EditText editTextBossProductLingShowPrice;
    @BindView(R.id.layoutCaiGouPrice)
    LinearLayout layoutCaiGouPrice;
    File out;
    @BindView(R.id.editTextBossProductCaiGouPrice)
    EditText editTextBossProductCaiGouPrice;
    @BindView(R.id.textViewCaiGouPrice)
    TextView textViewCaiGouPrice;

    @BindView(R.id.relayoutCaiGouPrice)
    RelativeLayout relayoutCaiGouPrice;
    /**
     * Inflater for the picker popup layout, created in initView from mContext.
     */
    private LayoutInflater mInflater;

    /**
     * Static reference to the latest instance, set in initView; the permission checks, the
     * permission requests and the camera picker use it as their Activity.
     */
    public static BossProductCopyActivity act;

    /**
     * Sets up bound views and starts loading: registers this screen in
     * BaseApplication.activityList, reads the intent and requests the detail. The purchase price
     * row starts hidden and is shown only when Utils.hasPermissionNoToast passes for code "94".
     * The detail response calls ImgBeauAdapter, which initData creates, so initData must have run
     * before that response arrives.
     */
    @Override
    public void initView() {
        act=this;
        BaseApplication.activityList.add(this);
        mInflater = LayoutInflater.from(mContext);
        getIntentData();
        relayoutCaiGouPrice.setVisibility(View.GONE);
        if (Utils.hasPermissionNoToast("94")){
            relayoutCaiGouPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full record from the server and its data part; itemDetail stays null until a code-200 detail
     * response is parsed.
     */
    private GoodDetail goodDetail = null;
    private GoodDetail.DataBean itemDetail = null;
    private int goodsId = 0;
    /**
     * Reads the launch extras and starts the detail load. "GoodItem" must be present, because its
     * id is read at once; the goods code field is made read-only before any data arrives.
     */
    private void getIntentData() {
        textViewSetKuCunNum.setVisibility(View.GONE);
        // Stores the "previous" extra (−1 when absent) and tests it in one step; only 1020 changes
        // the title text.
        if ((previous = getIntent().getIntExtra("previous", -1)) == 1020) {
            topTitle.setText("商品详情");
        }
        editTextBossProductNum.setFocusable(false);
        editTextBossProductNum.setEnabled(false);
        item = (GoodsList.DataBean) getIntent().getSerializableExtra("GoodItem");
        goodsId = item.getId();
        getGoodsId();
    }
    /**
     * Comma-joined color and size id lists that addGoodsAndStock sends. They are null until one of
     * the tag-drawing methods runs, in which case the save sends an empty string, and the stock
     * button refuses to open while either is empty.
     */
    private StringBuilder gcolor;
    private StringBuilder gsize;
    /**
     * Fetches the goods detail with a progress dialog and, on a code-200 body, parses it with gson
     * into goodDetail and fills every widget. It then builds the color and size beans, marks all
     * of them chosen and draws the tags. Finally it decides whether the form and the image delete
     * buttons stay editable.
     */
    private void getGoodsId() {
        mPDialog.showDialog();
        CommUtils.getGoodsId(Utils.getToken(mContext), item.getId(), new CallBack() {
            @Override
            public void SuccessOk(String res) {
                mPDialog.closeDialog();
                if (!TextUtils.isEmpty(res)) {
                    try {
                        JSONObject object = new JSONObject(res);
                        if (object.getInt("code") == 200) {
                            goodDetail = gson.fromJson(res, GoodDetail.class);
                            itemDetail = goodDetail.getData();
                        }
                        // Each value is concatenated with "", so numeric getters become text and a
                        // null getter result shows as the word "null".
                        editTextBossProduct.setText(itemDetail.getName() + "");
                        editTextBossProductNum.setText(itemDetail.getGoodscode() + "");
                        editTextBossProductCaiGouPrice.setText(itemDetail.getCprice() + "");
                        editTextBossProductPiFaPrice.setText(itemDetail.getPprice() + "");
                        editTextBossProductLingShowPrice.setText(itemDetail.getLprice() + "");
                        editNum.setText(itemDetail.getWarning() + "");
                        stringBuilder = new StringBuilder();
                        stringBuilder = new StringBuilder();
                        // An id above 0 means a category is set. Only the id goes into leftBean
                        // and rightBean, and the label comes from the detail's names joined with
                        // "-"; for example, category "A" and sub-category "B" give "A-B".
                        if (itemDetail.getTypeGoodsId() > 0) {
                            leftBean = new TypeBean.DataBean();
                            leftBean.setId(itemDetail.getTypeGoodsId());
                            stringBuilder.append(itemDetail.getType_goods());
                        }
                        if (itemDetail.getTypeItmeId() > 0) {
                            rightBean = new TypeBean.DataBean.TypeItmesBean();
                            rightBean.setId(itemDetail.getTypeItmeId());
                            stringBuilder.append("-" + itemDetail.getType_item());
                        }
                        if (TextUtils.isEmpty(stringBuilder)) {
                            textViewChooseType.setText("请选择分类");
                        } else {
                            textViewChooseType.setText(stringBuilder.toString());
                        }
                        // goodsimg is a comma-separated URL list; for example, "u1,u2" adds two
                        // entries to bottomImgs, which getUrlImg then copies into listUrls.
                        if (!TextUtils.isEmpty(itemDetail.getGoodsimg())){
                            String[] strings = itemDetail.getGoodsimg().split(",");
                            for (int i=0;i< strings.length;i++){
                                bottomImgs.add(strings[i]);
                            }
                            if (bottomImgs.size() > 0){
                                getUrlImg();
                            }
                        }
                        // The server sex codes "0", "1" and "2" map to the three labels here, and
                        // addGoodsAndStock maps the label back to the same codes. Any other code
                        // leaves the label as it was.
                        if (itemDetail.getSex().equals("0")) {
                            textViewSexName.setText("女");
                        } else if (itemDetail.getSex().equals("1")) {
                            textViewSexName.setText("男");
                        } else if (itemDetail.getSex().equals("2")) {
                            textViewSexName.setText("通用");
                        }

                        // The casts require the detail's color and size lists to be ArrayLists,
                        // since the chooser intents and the tag methods take ArrayList.
                        colorsBeanList = (ArrayList<GoodDetail.DataBean.ColorsBean>) itemDetail.getColors();
                        sizesBeanList = (ArrayList<GoodDetail.DataBean.SizesBean>) itemDetail.getSizes();
                        // Must follow the two assignments above, because it converts
                        // colorsBeanList and sizesBeanList into colorsHasChoose and
                        // sizesHasChoose.
                        setHeadColorSize();
                        //默认全部启用
                        for (int i=0;i<colorsBeanList.size();i++){
                            colorsBeanList.get(i).ifChoose = true;
                        }
                        for (int j=0;j<sizesBeanList.size();j++){
                            sizesBeanList.get(j).ifChoose = true;
                        }
                        setTagListHasExitsColor(fluidColorLayout,colorsBeanList);
                        setTagSizeListHasExits(fluidSizeLayout,sizesBeanList);
                        // For a user whose MainActivity.activity.isZongCang is false, a record
                        // that has a tag code gets its name, code, purchase price, color, size,
                        // category, sex, warning and stock widgets disabled. The image delete
                        // buttons are hidden below under the same condition.
                        if (!MainActivity.activity.isZongCang){
                            if (!TextUtils.isEmpty(itemDetail.getTagCode())){
                                //不能修改
                                editTextBossProduct.setEnabled(false);
                                editTextBossProductNum.setEnabled(false);
                                editTextBossProductCaiGouPrice.setEnabled(false);
                                relayColor.setEnabled(false);
                                layoutChooseColor.setEnabled(false);
                                fluidColorLayout.setEnabled(false);
                                textViewChooseColor.setEnabled(false);
                                imgRight.setEnabled(false);
                                relaySize.setEnabled(false);
                                imgRightSize.setEnabled(false);
                                layoutChooseSize.setEnabled(false);
                                fluidSizeLayout.setEnabled(false);
                                textViewChooseSize.setEnabled(false);
                                relayType.setEnabled(false);
                                imgRightType.setEnabled(false);
                                layoutChooseType.setEnabled(false);
                                textViewChooseType.setEnabled(false);
                                relaySex.setEnabled(false);
                                imgRightSex.setEnabled(false);
                                layoutChooseSex.setEnabled(false);
                                textViewSexName.setEnabled(false);
                                editNum.setEnabled(false);
                                textViewSetKuCunNum.setEnabled(false);
                            }
                        }
                        // Delete buttons are shown for an isZongCang user, or when the record has
                        // no tag code.
                        if (MainActivity.activity.isZongCang){
                            ImgBeauAdapter.setIsShowDelete(true);
                        }else {
                            if (!TextUtils.isEmpty(itemDetail.getTagCode())){
                                ImgBeauAdapter.setIsShowDelete(false);
                            }else {
                                ImgBeauAdapter.setIsShowDelete(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On a failed request only the dialog closes, so the form stays as initView left it.
            @Override
            public void ErrorOk(String res) {
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * Converts the detail's color and size beans into the ColorType and SizeType beans the stock
     * screen uses, copying id, cid, sid and name. Sizes are converted first because each color
     * then addAll's the whole sizesHasChoose list; for example, 2 colors and 3 sizes give 2 color
     * entries holding the same 3 size objects each.
     */
    private void setHeadColorSize() {

        if (sizesBeanList.size()>0){
            for (int i=0;i<sizesBeanList.size();i++){
                SizeType.DataBean.SizeListBean sizeListBean = new SizeType.DataBean.SizeListBean();
                GoodDetail.DataBean.SizesBean sizesBean = sizesBeanList.get(i);

                sizeListBean.setId(sizesBean.getId());
                sizeListBean.setCid(sizesBean.getCid());
                sizeListBean.setSid(sizesBean.getSid());
                sizeListBean.setName(sizesBean.getSize());
                sizesHasChoose.add(sizeListBean);
            }
        }

        if (colorsBeanList.size()>0){
            for (int i=0;i<colorsBeanList.size();i++){
                GoodDetail.DataBean.ColorsBean colorsBean = colorsBeanList.get(i);
                ColorType.DataBean.ColorListBean colorListBean = new ColorType.DataBean.ColorListBean();
                colorListBean.setId(colorsBean.getId());
                colorListBean.setCid(colorsBean.getCid());
                colorListBean.setSid(colorsBean.getSid());
                colorListBean.setName(colorsBean.getColor());
                colorListBean.sizesHasChoose.addAll(sizesHasChoose);
                colorsHasChoose.add(colorListBean);

            }
        }
    }

    /**
     * Copies bottomImgs into listUrls and listUrlsFrom on a worker thread, then posts message 0 so
     * handler refreshes the grid on the main thread. The message goes out only when listUrls then
     * equals bottomImgs in size, which holds when listUrls was empty before the copy.
     */
    private void getUrlImg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i=0;i<bottomImgs.size();i++){
                    listUrls.add(bottomImgs.get(i));
                    listUrlsFrom.add(bottomImgs.get(i));
                }
                if (listUrls.size() == bottomImgs.size()){
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }
    /**
     * Creates the image adapter, wires the grid tap listener and shows the save button; the grid
     * delete handler and the response callbacks depend on ImgBeauAdapter existing.
     */
    @Override
    public void initData() {
        setAdapter();
        initListener();
        textViewEdit.setText("保存");
        textViewEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the grid adapter with the initial isShowDelete value; handler also calls this when
     * the images arrive before initData has run.
     */
    private void setAdapter() {
        ImgBeauAdapter = new MyImgAdapter();
        ImgBeauAdapter.setIsShowDelete(isShowDelete);
        gridViewImg.setAdapter(ImgBeauAdapter);
    }

    /**
     * Dispatches every bound click by view id. Several ids share one case so that tapping anywhere
     * on a row opens the same chooser. Each chooser returns through onActivityResult with the
     * request code given here.
     */
    @OnClick({R.id.imgBack, R.id.relayColor, R.id.layoutChooseColor, R.id.textViewChooseColor,
            R.id.relayType, R.id.imgRightType, R.id.layoutChooseType, R.id.textViewChooseType,
            R.id.relaySize, R.id.imgRightSize, R.id.layoutChooseSize, R.id.textViewChooseSize,
            R.id.relaySex, R.id.imgRightSex, R.id.layoutChooseSex, R.id.textViewSexName, R.id.layoutClick,
            R.id.imgShowAveragePrice, R.id.textViewSetBarCode, R.id.textViewSetKuCunNum, R.id.textViewEdit,
            R.id.layoutAveragePrice,R.id.textViewCancle
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewCancle:
            case R.id.imgBack:
            case R.id.layoutClick:
                finish();
                break;
            case R.id.relayColor:
            case R.id.layoutChooseColor:
            case R.id.textViewChooseColor:
                //颜色
                Intent intent = new Intent(mContext, ChooseColorActivity.class);
                // Passes the current color groups and the loaded colorsBeanList; the choice
                // returns as request 1008.
                intent.putExtra("colors", colors);
                intent.putExtra("colorsBeanList",colorsBeanList);
                startActivityForResult(intent, 1008);
                break;
            case R.id.relaySize:
            case R.id.imgRightSize:
            case R.id.layoutChooseSize:
            case R.id.textViewChooseSize:
                //规格
                Intent intentSize = new Intent(mContext, ChooseSizeActivity.class);
                // Sizes travel under the key "colors", and the 1009 result reads that same key
                // back.
                intentSize.putExtra("colors", sizes);
                intentSize.putExtra("sizesBeanList", sizesBeanList);
                startActivityForResult(intentSize, 1009);
                break;
            case R.id.relayType:
            case R.id.imgRightType:
            case R.id.layoutChooseType:
            case R.id.textViewChooseType:
                //分类
                Intent intentType = new Intent(mContext, ChooseTypeActivity.class);
                // Passes the current category beans and the list item; the choice returns as
                // request 1010.
                intentType.putExtra("leftBean", leftBean);
                intentType.putExtra("rightBean", rightBean);
                intentType.putExtra("GoodItem", item);
                startActivityForResult(intentType, 1010);
                break;
            case R.id.imgShowAveragePrice:
            case R.id.layoutAveragePrice:
                // Opens the price detail page only when Utils.SystemIsOpen returns "1" for
                // "isCprice"; the page path carries goodsId as its id parameter.
                if (Utils.SystemIsOpen(mContext, "isCprice").equals("1")) {
                    Intent intentPice = new Intent(mContext, ADActivity.class);
                    intentPice.putExtra("url", "/goodsPriceDetail?id=" + goodsId);
                    startActivity(intentPice);
                } else {
                    ToastUtil.showToastShortBottom(mContext, "当前权限暂未开启");
                }
                break;
            case R.id.textViewEdit:
                addGoodsAndStock();
                break;
            case R.id.textViewSetBarCode:
                //条码
                if (TextUtils.isEmpty(editTextBossProductLingShowPrice.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "价格不能为空");
                    return;
                }
                String productName = "";
                if (!TextUtils.isEmpty(editTextBossProduct.getText())) {
                    productName = editTextBossProduct.getText().toString();
                }
                Intent intentBarCode = new Intent(mContext, BarCodeActivity.class);
                intentBarCode.putExtra("goodsId",goodsId);
                intentBarCode.putExtra("goodname", productName);
                intentBarCode.putExtra("tagCode", itemDetail.getTagCode());
                intentBarCode.putExtra("lPrice",Double.parseDouble(editTextBossProductLingShowPrice.getText().toString()));
                startActivityForResult(intentBarCode, 1010);
                break;
            case R.id.textViewSetKuCunNum:
                // Checks run in order (goods code, wholesale price, gcolor, gsize), and the first
                // one that fails shows its toast and returns without opening the stock screen.
                if (TextUtils.isEmpty(editTextBossProductNum.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "商品货号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())) {
                    ToastUtil.showToastShortBottom(mContext, "商品批发价不能为空");
                    return;
                }
                if (TextUtils.isEmpty(gcolor)) {
                    ToastUtil.showToastShortBottom(mContext, "颜色分类不能为空");
                    return;
                }
                if (TextUtils.isEmpty(gsize)) {
                    ToastUtil.showToastShortBottom(mContext, "规格分类不能为空");
                    return;
                }
                //设置库存
                if (colorsHasChooseSetKuCun.size() > 0) {
                    // caiGouJia keeps its previous value, "0" at first, when the purchase field is
                    // empty.
                    if (!TextUtils.isEmpty(editTextBossProductCaiGouPrice.getText())){
                        caiGouJia = editTextBossProductCaiGouPrice.getText().toString();
                    }
                    Intent intentSetKuCun = new Intent(mContext, SetKuCunNumActivity.class);
                    intentSetKuCun.putExtra("colorsHasChoose", colorsHasChooseSetKuCun);
                    intentSetKuCun.putExtra("caiGouPrice", caiGouJia);
                    intentSetKuCun.putExtra("itemBank", itemBank);
                    intentSetKuCun.putExtra("itemGongYingShang", itemGongYingShang);
                    intentSetKuCun.putExtra("isAllPay", isAllPay);
                    intentSetKuCun.putExtra("lastShowPrice", lastShowPrice);
                    startActivityForResult(intentSetKuCun, 1012);
                } else {
                    // Without a stored stock result, every color's sizesHasChoose is pointed at
                    // the shared size list on a worker thread, with the progress dialog shown and
                    // closed through runOnUiThread. The stock screen then opens with
                    // colorsHasChoose only if both colors and sizes exist; otherwise a toast asks
                    // for the missing one.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mPDialog.showDialog();
                                }
                            });
                            for (int i = 0; i < colorsHasChoose.size(); i++) {
                                ColorType.DataBean.ColorListBean bean = colorsHasChoose.get(i);
                                // This assigns the list reference rather than copying it, so after
                                // the loop every color refers to the same sizesHasChoose object.
                                bean.sizesHasChoose = sizesHasChoose;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mPDialog.closeDialog();
                                    if (colorsHasChoose.size() > 0) {
                                        if (sizesHasChoose.size() > 0) {
                                            Intent intentSetKuCun = new Intent(mContext, SetKuCunNumActivity.class);
                                            intentSetKuCun.putExtra("colorsHasChoose", colorsHasChoose);
                                            intentSetKuCun.putExtra("caiGouPrice", editTextBossProductCaiGouPrice.getText().toString());
                                            startActivityForResult(intentSetKuCun, 1012);
                                        } else {
                                            ToastUtil.showToastShortBottom(mContext, "请选择规格分类");
                                        }
                                    } else {
                                        ToastUtil.showToastShortBottom(mContext, "请选择颜色分类");
                                    }
                                }

                            });
                        }
                    }).start();
                }
                break;
            case R.id.relaySex:
            case R.id.imgRightSex:
            case R.id.layoutChooseSex:
            case R.id.textViewSexName:
                // Marks the launch with 1013, and the chosen label comes back as request 1013.
                Intent intentSex = new Intent(mContext, ChooseSexActivity.class);
                intentSex.putExtra("previous", 1013);
                startActivityForResult(intentSex, 1013);
                break;

        }
    }

    public void setTitle() {
    }

    /**
     * Inflates the same layout used by the product form screen.
     */
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_boss_product;
    }

    @Override
    public void showList(List data, int type) {

    }

    @Override
    public void showList(Object object, int from) {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Supplies the BossProcuctPresenter that BaseActivity is parameterised with.
     */
    @Override
    public BossProcuctPresenter createPresenter() {
        return new BossProcuctPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 图片适配器
     */
    public class MyImgAdapter extends BaseAdapter {
        /**
         * isDelete decides whether each image cell shows a delete button and gets its click
         * handler; setIsShowDelete sets it and redraws the grid.
         */
        private LayoutInflater inflater;
        private boolean isDelete;

        public MyImgAdapter() {
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Adds one trailing cell for the add slot until eight images exist; for example, 3
            // URLs give 4 cells and 8 URLs give 8, so the add slot disappears at the limit.
            return listUrls.size() >= 8 ? listUrls.size() : listUrls.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return listUrls.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View view1 = inflater.inflate(R.layout.item_imgview, null);
            ImageView img_pic = (ImageView) view1.findViewById(R.id.img_pic);
            LinearLayout layout = (LinearLayout) view1.findViewById(R.id.layout);
            LinearLayout ll_picparent = (LinearLayout) view1.findViewById(R.id.ll_picparent);
            ImageView img_delete = (ImageView) view1.findViewById(R.id.img_delete);
            // Positions inside listUrls hide the add placeholder and load the image with Glide;
            // the trailing position keeps the layout's default views and acts as the add slot.
            if (listUrls.size() >= 1) {
                if (position <= listUrls.size() - 1) {
                    ll_picparent.setVisibility(View.GONE);
                    img_pic.setVisibility(View.VISIBLE);
                    GlideUtils.loadImg(mContext,listUrls.get(position),img_pic);
                    img_delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
                }
            }
            if (isDelete) {
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The removed URL is queued in listDelUrl for deleteFile at save time. A
                        // position below listUrlsFrom.size() is a server image, so it is removed
                        // from both lists to keep their indices aligned. For example, with 3
                        // server images and 2 uploads, deleting position 1 trims both lists, while
                        // deleting position 4 trims only listUrls.
                        listDelUrl.add(listUrls.get(position));
                        if (position < listUrlsFrom.size()){
                            listUrlsFrom.remove(position);
                            listUrls.remove(position);
                        }else {
                            listUrls.remove(position);
                        }
                        ImgBeauAdapter.notifyDataSetChanged();
                    }
                });
            }
            return view1;
        }

        /**
         * Changes delete-button visibility for all cells and forces a redraw.
         */
        public void setIsShowDelete(boolean is) {
            isDelete = is;
            notifyDataSetChanged();
        }
    }

    /**
     * Joins listDelUrl with commas, so [a, b, c] becomes "a,b,c", and sends it with goodsId to
     * CommUtils.deleteFile. Nothing is sent when no image was removed. A code-200 reply only
     * refreshes the grid, and errors are ignored.
     */
    private void deleteFile() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i=0;i<listDelUrl.size();i++){
            if (i != listDelUrl.size() -1){
                stringBuilder.append(listDelUrl.get(i) + ",");
            }else {
                stringBuilder.append(listDelUrl.get(i));
            }
        }
        if (!TextUtils.isEmpty(stringBuilder)){
            CommUtils.deleteFile(Utils.getToken(mContext), goodsId, stringBuilder.toString(), new CallBack() {
                @Override
                public void SuccessOk(String res) {
                    if (!TextUtils.isEmpty(res)) {
                        try {
                            JSONObject object = new JSONObject(res);
                            if (object.getInt("code") == 200) {
                                try {
                                    ImgBeauAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void ErrorOk(String res) {

                }
            });
        }

    }

    //初始化点击事件
    private void initListener() {
        // Grid taps work as follows: the cell at listUrls.size() is the add slot and opens the
        // picker popup, position 8 shows the limit toast, and any other position opens ImgShow
        // with that URL and index. ImgShow's result 1005 removes the image; for example, with 3
        // images, tapping 3 picks new ones and tapping 0 to 2 previews.
        gridViewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position <= 8) {
                    if (position == listUrls.size() && position != 8) {
                        showSelectDialog(true);
                    } else if (position == 8) {
                        Toast.makeText(mContext, "当前最多支持八张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        //大图显示
                        Intent intentImgFull = new Intent(mContext, ImgShow.class);
                        intentImgFull.putExtra("imgUrl", listUrls.get(position));
                        intentImgFull.putExtra("position", position);
                        startActivityForResult(intentImgFull, 1005);
                    }
                }
            }
        });
    }

    //选择图片
    private void showSelectDialog(boolean isCamare) {
        // Hides the soft keyboard first; a failure there is only logged, so the popup still opens.
        try {
            Utils.goneJP(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pWin = null;
        View view = mInflater.inflate(
                R.layout.dlg_choose_icon, null);
        LinearLayout pop_getIcon_action = (LinearLayout) view
                .findViewById(R.id.pop_getIcon_action);
        LinearLayout pop_getIcon_local = (LinearLayout) view
                .findViewById(R.id.pop_getIcon_local);
        LinearLayout pop_getIcon_cancle = (LinearLayout) view
                .findViewById(R.id.pop_getIcon_cancle);
        // Creates a focusable, full-width popup shown at the bottom of the screen; an outside
        // touch dismisses it.
        pWin = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pWin.setFocusable(true);
        // The width is then set to the display's pixel width read from the window manager.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        pWin.setWidth(dm.widthPixels);

        pWin.setOutsideTouchable(true);
        pWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_getIcon_action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera button requires the camera and both storage permissions. If they are
                // already granted the camera opens at once; otherwise XXPermissions asks for them
                // and onGranted opens it.
                if(XXPermissions.isGranted(act, android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)){
                    openCamera();
                }else {
                    XXPermissions.with(act)
                            .permission(android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    openCamera();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // After the library's default denial handling, a toast asks
                                    // the user to enable the permissions in settings.
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    Toast.makeText(act, "请到设置中手动打开权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                // The popup closes right after the tap, even while a permission request is still
                // pending.
                pWin.dismiss();
                pWin = null;
            }
        });
        pop_getIcon_local.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The gallery button checks and requests the same three permissions as the camera
                // button and then opens the gallery.
                if(XXPermissions.isGranted(act, android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)){
                    openGallery();
                }else {
                    XXPermissions.with(act)
                            .permission(android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    openGallery();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    Toast.makeText(act, "请到设置中手动打开权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                pWin.dismiss();
                pWin = null;
            }
        });
        // Cancel only closes the popup.
        pop_getIcon_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
            }
        });
    }

    /**
     * Called by the Permissions4M proxy for AUDIO_CODE; both granted() and rationale() go straight
     * to the camera.
     */
    public void granted() {
        openCamera();
    }

    public void rationale() {
        openCamera();
    }

    /**
     * Clears the previous selection, sets isCamare so onActivityResult treats the result as a
     * camera shot, and opens a single-shot camera. Files over 100 KB are compressed to quality 70,
     * and the result returns as PictureConfig.CHOOSE_REQUEST.
     */
    public void openCamera() {
        selectList.clear();
        maxSelectNum = 8 - listUrls.size();
        isCamare=true;
        PictureSelector.create(act)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .enableCrop(false)
                .previewEggs(false)
                .compress(true)
                .cropCompressQuality(70)
                .minimumCompressSize(100)//大于100kb压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens a multi-select image gallery allowing from 1 up to maxSelectNum images, with
     * compression and no crop. For example, with 6 images present, maxSelectNum is 2.
     * isCamare=false makes onActivityResult skip picks that have no compress path.
     */
    public void openGallery() {
        selectList.clear();
        maxSelectNum = 8 - listUrls.size();
        isCamare=false;
        PictureSelector.create(BossProductCopyActivity.this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Formats the current time as a 14-digit year-to-second string in the device's default time
     * zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    /**
     * Returns the DCIM/Camera folder on external storage when it is mounted, otherwise null, so
     * callers must handle null.
     */
    private File getSDPath() {
        String sdState = Environment.getExternalStorageState();
        return sdState.equals(Environment.MEDIA_MOUNTED) ? new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera") : null;
    }

    //压缩图片 上传返回地址
    private void getLuban(String s) {
        // Compresses one file with Luban at gear 3, then uploads the compressed file. A code-200
        // reply with data.src appends that URL to listUrls and refreshes the grid. Compression and
        // upload failures are only logged, so the image does not appear in the grid.
        Luban.with(this)
                .load(s)
                .putGear(3)      //压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        Utils.mLogError("==-->开始压缩start ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Utils.mLogError("==-->压缩成功onSuccess ");
                        //上传图片
                        CommUtils.upLoaderImg(Utils.getToken(mContext), file, new CallBack() {
                            @Override
                            public void SuccessOk(String res) {
                                if (!TextUtils.isEmpty(res)) {
                                    try {
                                        JSONObject object = new JSONObject(res);
                                        if (object.getInt("code") == 200) {
                                            if (object.has("data") && !object.isNull("data")) {
                                                JSONObject dataRes = object.getJSONObject("data");
                                                if (dataRes.has("src") && !dataRes.isNull("src")) {
                                                    String src = dataRes.getString("src");
                                                    listUrls.add(src);
                                                    // The ";"-joined list built here is only written to
                                                    // the log; the save request builds its own
                                                    // comma-joined list.
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    for (int i = 0; i < listUrls.size(); i++) {
                                                        if (i == listUrls.size() - 1) {
                                                            stringBuilder.append(listUrls.get(i));
                                                        } else {
                                                            stringBuilder.append(listUrls.get(i) + ";");
                                                        }
                                                    }
                                                    Utils.mLogError("==-->stringBuilder " + stringBuilder.toString());
                                                }
                                            }
                                        }
                                        // The grid refreshes whenever listUrls is non-empty, even
                                        // if this reply added nothing.
                                        if (listUrls.size() > 0) {
                                            ImgBeauAdapter.notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void ErrorOk(String res) {
                                Utils.mLogError("==-->图片上传失败 " + res);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.mLogError("==-->压缩失败onError");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Ignores results without data and handles only RESULT_OK. The request code then decides which
     * shared fields change: 1005 image viewer, 1008 colors, 1009 sizes, 1010 category, 1012 stock,
     * 1013 sex.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // Camera results go to getLuban by compress path directly. Gallery results go
                    // only when a compress path is present, so uncompressed gallery picks are not
                    // uploaded.
                    if(isCamare){
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                            Utils.mLogError("图片-----》" + media.getPath());
                            getLuban(media.getCompressPath());
                        }
                    }else {
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // 例如 LocalMedia 里面返回三种 path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                        if (selectList.size() > 0) {
                            for (LocalMedia localMedia : selectList) {
                                Log.i("图片-----》", localMedia.getPath());
                                Utils.mLogError("图片-----》" + localMedia.getPath());
                                if (!TextUtils.isEmpty(localMedia.getCompressPath())){
                                    getLuban(localMedia.getCompressPath());
                                }
                            }
                        }
                    }

                    if (imgBeauList.size() > 0) {
                        ImgBeauAdapter.notifyDataSetChanged();
                    }
                    break;
                // Stores the stock screen's result and expands it into one PushGoodItem per
                // color-size pair, holding the purchase price and that size's num; for example, 2
                // colors with 3 sizes give 6 rows. caiGouJia must parse as a double here.
                case 1012:
                    ArrayList<ColorType.DataBean.ColorListBean> colorsHasChooseSetKuCun = (ArrayList<ColorType.DataBean.ColorListBean>) data.getSerializableExtra("colorsHasChooseSetKuCun");
                    this.colorsHasChooseSetKuCun = colorsHasChooseSetKuCun;

                    this.itemBank = (BankListBean.DataBean) data.getSerializableExtra("itemBank");
                    this.itemGongYingShang = (GongYingShangBean.DataBean) data.getSerializableExtra("itemGongYingShang");
                    isAllPay = data.getBooleanExtra("isAllPay", false);
                    lastShowPrice = data.getStringExtra("lastShowPrice");
                    this.countPrice = data.getDoubleExtra("countPrice", 0.00);
                    countNum = data.getIntExtra("countNum", 0);
                    // Clearing first keeps a repeated stock edit from stacking rows onto the
                    // previous ones.
                    pushGoodItemArrayList.clear();
                    if (!TextUtils.isEmpty(editTextBossProductCaiGouPrice.getText())){
                        caiGouJia = editTextBossProductCaiGouPrice.getText().toString();
                    }
                    // Iterates the returned local list; the loop variable item hides the field of
                    // the same name inside the loop.
                    for (ColorType.DataBean.ColorListBean item : colorsHasChooseSetKuCun) {
                        List<SizeType.DataBean.SizeListBean> sizesHasChoose = item.sizesHasChoose;
                        for (SizeType.DataBean.SizeListBean sizeListBean : sizesHasChoose) {
                            PushGoodItem pushGoodItem = new PushGoodItem();
                            pushGoodItem.colorid = item.getId();
                            pushGoodItem.sizeid = sizeListBean.getId();
                            pushGoodItem.cprice = Double.parseDouble(caiGouJia);
                            pushGoodItem.quantity = sizeListBean.num;
                            pushGoodItemArrayList.add(pushGoodItem);
                        }
                    }
                    break;
                case 1013:
                    // Shows the label ChooseSexActivity returned; addGoodsAndStock turns it into
                    // the sex code at save time.
                    String sexName = data.getStringExtra("sexName");
                    textViewSexName.setText(sexName);
                    break;
                // A new color choice discards the stored stock result and the loaded
                // colorsBeanList, then replaces colors with the returned groups. Tags are redrawn,
                // and gcolor rebuilt, only when at least one group came back; otherwise the prompt
                // text is shown.
                case 1008:
                    //选择颜色
                    this.colorsHasChooseSetKuCun.clear();
                    colorsBeanList.clear();
                    colors = (ArrayList<ColorType.DataBean>) data.getSerializableExtra("colors");
                    if (colors.size() > 0) {
                        fluidColorLayout.setVisibility(View.VISIBLE);
                        textViewChooseColor.setVisibility(View.GONE);
                        setTagList(fluidColorLayout, colors);
                    } else {
                        fluidColorLayout.setVisibility(View.GONE);
                        textViewChooseColor.setVisibility(View.VISIBLE);
                    }
                    break;
                // A new size choice discards the stored stock result and sizesBeanList, then
                // replaces sizes and redraws the size tags the same way as for colors.
                case 1009:
                    //选择规格
                    this.colorsHasChooseSetKuCun.clear();
                    sizesBeanList.clear();
                    sizes = (ArrayList<SizeType.DataBean>) data.getSerializableExtra("colors");
                    if (sizes.size() > 0) {
                        fluidSizeLayout.setVisibility(View.VISIBLE);
                        textViewChooseSize.setVisibility(View.GONE);
                        setTagSizeList(fluidSizeLayout, sizes);
                    } else {
                        fluidSizeLayout.setVisibility(View.GONE);
                        textViewChooseSize.setVisibility(View.VISIBLE);
                    }
                    break;
                // Rebuilds the category label from the returned beans. For example, names "A" and
                // "B" give "A-B", a sub-category alone gives "-B", and neither gives the prompt
                // text.
                case 1010:
                    //分类
                    leftBean = (TypeBean.DataBean) data.getSerializableExtra("leftBean");
                    rightBean = (TypeBean.DataBean.TypeItmesBean) data.getSerializableExtra("rightBean");
                    stringBuilder = new StringBuilder();
                    if (!Utils.isObjectEmpty(leftBean)) {
                        stringBuilder.append(leftBean.getName());
                    }
                    if (!Utils.isObjectEmpty(rightBean)) {
                        stringBuilder.append("-" + rightBean.getName());
                    }
                    if (!TextUtils.isEmpty(stringBuilder)) {
                        textViewChooseType.setText(stringBuilder.toString());
                    } else {
                        textViewChooseType.setText("请选择分类");
                    }
                    break;
                // Removes the image at the index ImgShow returns, from listUrls only, and redraws
                // the grid.
                case 1005:
                    //删除大图片
                    int position = data.getIntExtra("position", -1);
                    if (listUrls.size()>0){
                        listUrls.remove(position);
                    }
                    ImgBeauAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Drops one color group by index, then redraws the tags and gcolor, or shows the prompt when
     * no group remains.
     */
    public void removeColor(int position) {
        colors.remove(position);
        if (colors.size() > 0) {
            fluidColorLayout.setVisibility(View.VISIBLE);
            textViewChooseColor.setVisibility(View.GONE);
            setTagList(fluidColorLayout, colors);
        } else {
            fluidColorLayout.setVisibility(View.GONE);
            textViewChooseColor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops one size group by index and redraws the size tags and gsize, or shows the prompt when
     * none remain.
     */
    public void removeSize(int position) {
        sizes.remove(position);
        if (sizes.size() > 0) {
            fluidSizeLayout.setVisibility(View.VISIBLE);
            textViewChooseSize.setVisibility(View.GONE);
            setTagSizeList(fluidSizeLayout, sizes);
        } else {
            fluidSizeLayout.setVisibility(View.GONE);
            textViewChooseSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colors and sizes from the loaded detail. They are passed to the chooser screens and cleared
     * once the user re-chooses.
     */
    private ArrayList<GoodDetail.DataBean.ColorsBean> colorsBeanList = new ArrayList<>();
    private ArrayList<GoodDetail.DataBean.SizesBean> sizesBeanList = new ArrayList<>();
    /**
     * Server image URLs split from goodsimg; getUrlImg copies them into listUrls and listUrlsFrom.
     */
    private ArrayList<String> bottomImgs = new ArrayList<>();
    /**
     * URLs the user deleted from the grid; deleteFile sends them after the save request.
     */
    private ArrayList<String> listDelUrl = new ArrayList<>();
    /**
     * Draws one tag per chosen detail color and builds gcolor from the colorid values. Whether a
     * comma follows an id depends on its index, so with all colors chosen, as getGoodsId arranges,
     * ids 5 and 7 give "5,7".
     */
    private void setTagListHasExitsColor(FluidLayout fluidTags, ArrayList<GoodDetail.DataBean.ColorsBean> colors) {
        gcolor = new StringBuilder();
        fluidTags.removeAllViews();
        fluidTags.setGravity(gravity);
        boolean flag = false;
        for (int i = 0; i < colors.size(); i++) {
            GoodDetail.DataBean.ColorsBean outBean = colors.get(i);
            if (outBean.ifChoose) {
                if (i != colors.size() - 1) {
                    gcolor.append(colors.get(i).getColorid() + ",");

                } else {
                    gcolor.append(colors.get(i).getColorid());
                }
                flag = true;
                TextView tv_tag = new TextView(mContext);
                tv_tag.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                tv_tag.setTextColor(Color.parseColor("#333333"));
                tv_tag.setText("" + outBean.getColor());
                tv_tag.setTextSize(13);
                tv_tag.setPadding(60,10,60,10);
                FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                        FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 20, 20, 20);
                fluidTags.addView(tv_tag, params);

            }
        }
        // At least one drawn tag shows the tag area and hides the prompt; none does the reverse.
        if (flag) {
            fluidColorLayout.setVisibility(View.VISIBLE);
            textViewChooseColor.setVisibility(View.GONE);
        } else {
            fluidColorLayout.setVisibility(View.GONE);
            textViewChooseColor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as the color version for detail sizes, building gsize from the sizeid values; with all
     * sizes chosen, ids 2, 4 and 6 give "2,4,6".
     */
    private void setTagSizeListHasExits(FluidLayout fluidTags, ArrayList<GoodDetail.DataBean.SizesBean> sizes) {
        gsize = new StringBuilder();
        fluidTags.removeAllViews();
        fluidTags.setGravity(gravity);
        boolean flag = false;
        for (int i = 0; i < sizes.size(); i++) {
            GoodDetail.DataBean.SizesBean data = sizes.get(i);
            if (data.ifChoose) {
                if (i != sizes.size() - 1) {
                    gsize.append(sizes.get(i).getSizeid() + ",");
                } else {
                    gsize.append(sizes.get(i).getSizeid());
                }
                flag = true;
                TextView tv_tag = new TextView(mContext);
                tv_tag.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                tv_tag.setTextColor(Color.parseColor("#333333"));
                tv_tag.setText("" + data.getSize());
                tv_tag.setTextSize(13);
                tv_tag.setPadding(60,10,60,10);
                FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                        FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 20, 20, 20);
                fluidTags.addView(tv_tag, params);
            }
        }
        if (flag) {
            fluidSizeLayout.setVisibility(View.VISIBLE);
            textViewChooseSize.setVisibility(View.GONE);
        } else {
            fluidSizeLayout.setVisibility(View.GONE);
            textViewChooseSize.setVisibility(View.VISIBLE);
        }
    }
                        /* 
                         * 参数1：FluidLayout对象 
                         *  
                         * 参数2：标签集合 
                         */
    private void setTagList(FluidLayout fluidTags, List<ColorType.DataBean> colors) {
        // Draws one tag per chosen ColorListBean across all groups, and rebuilds gcolor from the
        // ColorListBean ids (not colorid), joined with commas across all groups.
        gcolor = new StringBuilder();
        fluidTags.removeAllViews();
        fluidTags.setGravity(gravity);
        boolean flag = false;
        for (int i = 0; i < colors.size(); i++) {
            ColorType.DataBean outBean = colors.get(i);
            List<ColorType.DataBean.ColorListBean> colorListBeans = outBean.getColorList();
            for (int j = 0; j < colorListBeans.size(); j++) {
                if (colorListBeans.get(j).ifChoose) {
                    // A comma goes before every id but the first, so chosen ids 3, 9 and 12 across
                    // two groups give "3,9,12".
                    if (gcolor.length() > 0) {
                        gcolor.append(",");
                    }
                    gcolor.append(colorListBeans.get(j).getId());
                    flag = true;
                    TextView tv_tag = new TextView(mContext);
                    tv_tag.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                    tv_tag.setTextColor(Color.parseColor("#333333"));
                    tv_tag.setText("" + colorListBeans.get(j).getName());
                    tv_tag.setTextSize(13);
                    tv_tag.setPadding(60,10,60,10);
                    FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                            FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(20, 20, 20, 20);
                    fluidTags.addView(tv_tag, params);
                }
            }
        }
        if (flag) {
            fluidColorLayout.setVisibility(View.VISIBLE);
            textViewChooseColor.setVisibility(View.GONE);
        } else {
            fluidColorLayout.setVisibility(View.GONE);
            textViewChooseColor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws tags and builds gsize from the chosen SizeListBean ids, like setTagList does for
     * colors. The loop reads the sizes field, which both callers assign before calling.
     */
    private void setTagSizeList(FluidLayout fluidTags, List<SizeType.DataBean> sizes) {
        gsize = new StringBuilder();
        fluidTags.removeAllViews();
        fluidTags.setGravity(gravity);
        boolean flag = false;
        for (int i = 0; i < this.sizes.size(); i++) {
            SizeType.DataBean outBean = this.sizes.get(i);
            List<SizeType.DataBean.SizeListBean> sizeListBeans = outBean.getSizeList();
            for (int j = 0; j < sizeListBeans.size(); j++) {
                if (sizeListBeans.get(j).ifChoose) {
                    if (gsize.length() > 0) {
                        gsize.append(",");
                    }
                    gsize.append(sizeListBeans.get(j).getId());
                    flag = true;
                    TextView tv_tag = new TextView(mContext);
                    tv_tag.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                    tv_tag.setTextColor(Color.parseColor("#333333"));
                    tv_tag.setText("" + sizeListBeans.get(j).getName());
                    tv_tag.setTextSize(13);
                    tv_tag.setPadding(60,10,60,10);
                    FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                            FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(20, 20, 20, 20);
                    fluidTags.addView(tv_tag, params);
                }
            }
        }
        if (flag) {
            fluidSizeLayout.setVisibility(View.VISIBLE);
            textViewChooseSize.setVisibility(View.GONE);
        } else {
            fluidSizeLayout.setVisibility(View.GONE);
            textViewChooseSize.setVisibility(View.VISIBLE);
        }
    }

    private int previous = -1;
    /**
     * Purchase price text used by the save request and by the stock rows; it stays "0" until the
     * purchase field has text.
     */
    private String caiGouJia = "0";
    /**
     * Requires Utils.hasPermission("44"), then collects every form value, validates the goods code
     * and the prices, and calls CommUtils.updateGoods. deleteFile is called straight after
     * updateGoods is issued, outside its callback.
     */
    private void addGoodsAndStock() {
        if (!Utils.hasPermission("44")) {
            return;
        }
        String sexName = textViewSexName.getText().toString();
        // The sex code defaults to "2" when the label matches none of the three known labels.
        String sex = "2";
        if (sexName.equals("女")) {
            sex = "0";
        } else if (sexName.equals("男")) {
            sex = "1";
        } else if (sexName.equals("通用")) {
            sex = "2";
        }

        // Category ids are sent as empty strings when no category is chosen.
        String type_goods = "";
        String type_item = "";
        if (!Utils.isObjectEmpty(leftBean)) {
            type_goods = leftBean.getId() + "";
        }
        if (!Utils.isObjectEmpty(rightBean)) {
            type_item = rightBean.getId() + "";
        }
        String bankId = "";
        String bankName = "";
        if (!Utils.isObjectEmpty(itemBank)) {
            bankName = itemBank.getBankname();
            bankId = itemBank.getId() + "";
        }
        String GYSName = "";
        String GYSId = "";
        if (!Utils.isObjectEmpty(itemGongYingShang)) {
            GYSName = itemGongYingShang.getName();
            GYSId = itemGongYingShang.getId() + "";
        }

        //保存图片
        String stringUrl = "";
        // Joins listUrls with commas, so [a, b] becomes "a,b"; an empty list sends "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < listUrls.size(); i++) {
            if (i == listUrls.size() - 1) {
                stringBuilder.append(listUrls.get(i));
            } else {
                stringBuilder.append(listUrls.get(i) + ",");
            }
        }
        stringUrl = stringBuilder.toString();
        // Adds one row per color-size pair of the list item, each holding the purchase field
        // parsed as a double, so that field must hold a number whenever the item has colors and
        // sizes.
        if (!Utils.isObjectEmpty(item)) {
            List<GoodsList.DataBean.ColorsBean> colors = item.getColors();
            List<GoodsList.DataBean.SizesBean> sizes = item.getSizes();
            for (GoodsList.DataBean.ColorsBean colorsBean : colors) {
                for (GoodsList.DataBean.SizesBean sizesBean : sizes) {
                    PushGoodItem pushGoodItem = new PushGoodItem();
                    pushGoodItem.colorid = colorsBean.getId();
                    pushGoodItem.sizeid = sizesBean.getId();
                    pushGoodItem.cprice = Double.parseDouble(editTextBossProductCaiGouPrice.getText().toString());
                    pushGoodItemArrayList.add(pushGoodItem);
                }
            }
        }
        // An empty name field falls back to this placeholder name.
        String goodname = "无名商品";
        if (!TextUtils.isEmpty(editTextBossProduct.getText())) {
            goodname = editTextBossProduct.getText().toString();
        }
        if (!TextUtils.isEmpty(editTextBossProductCaiGouPrice.getText())) {
            caiGouJia = editTextBossProductCaiGouPrice.getText().toString();
        }
        // 只填一项价格时，零售价和批发价都取该值
        String lPrice = "";
        // With retail 50 and wholesale empty, lPrice and pPrice both become "50"; with retail
        // empty and wholesale 40, both become "40"; with both empty, both stay "" and the check
        // below rejects the save.
        if (!TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())) {
            lPrice = editTextBossProductLingShowPrice.getText().toString();
        }
        String pPrice = lPrice;
        if (TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && !TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())) {
            pPrice = editTextBossProductPiFaPrice.getText().toString();
            lPrice = pPrice;
        }
        if (!TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && !TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())) {
            lPrice = editTextBossProductLingShowPrice.getText().toString();
            pPrice = editTextBossProductPiFaPrice.getText().toString();
        }
        // Validation runs after the prices are derived but before anything is sent; the first
        // failure shows its toast and returns.
        if (TextUtils.isEmpty(editTextBossProductNum.getText())) {
            ToastUtil.showToastShortBottom(mContext, "货号不能为空");
            return;
        }
        if (TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())) {
            ToastUtil.showToastShortBottom(mContext, "批发零售需填写一项价格");
            return;
        }
        // The quantity comes from editNum, which was loaded from the detail's warning value. It
        // must be an integer: a positive value is sent as typed, while empty, zero or negative
        // values send "1".
        String quantity = "1";
        if (!TextUtils.isEmpty(editNum.getText())) {
            int i = Integer.parseInt(editNum.getText().toString());
            if (i > 0) {
                quantity = editNum.getText().toString();
            }
        }
        // Warns when the purchase price exceeds pPrice but does not stop the save; for example, 60
        // against 50 shows the toast and continues.
        if (Double.parseDouble(caiGouJia) > Double.parseDouble(pPrice)) {
            ToastUtil.showToastShortBottom(mContext, "亲~~~，零售价或批发价低于采购价啦！");
        }

        mPDialog.showDialog();
        String finalSex = sex;
        String finalType_goods1 = type_goods;
        String finalType_item = type_item;
        // gcolor and gsize are sent as "" while still null, that is, when no tag-drawing method
        // has run.
        CommUtils.updateGoods(
                Utils.getToken(mContext),
                goodsId,
                Utils.getCid(mContext),//cid
                Utils.getZSid(mContext),
                        goodname,//name
                        stringUrl,//img
                        editTextBossProductNum.getText().toString(),//"goodscode",
                        caiGouJia + "",
                        "" + lPrice,
                        "" + pPrice,
                        "" + finalSex,//性别
                        "" + finalType_goods1,

                        "" + finalType_item,
                        quantity,
                        gcolor == null ? "" : gcolor.toString(),//颜色id
                gsize == null ? "" : gsize.toString(),//尺码id
                        Utils.getIscreatebarcode(mContext),//是否自动生成条码
                        Utils.getId(mContext),//uid
                new CallBack() {
                    @Override
                    public void SuccessOk(String res) {
                        mPDialog.closeDialog();
                        if (!TextUtils.isEmpty(res)) {
                            try {
                                JSONObject object = new JSONObject(res);
                                // Every reply body is shown raw. Only code 200 also sets result
                                // code 1000 for the caller and closes the screen.
                                if (object.getInt("code") != 200) {
                                    Utils.Toast(res);
                                } else {
                                    if (object.getInt("code") == 200) {
                                        Utils.Toast(res);
                                        setResult(1000);
                                        finish();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void ErrorOk(String res) {
                        mPDialog.closeDialog();
                    }
                });

        //删除删除的图片
        deleteFile();
    }

    /**
     * Builds one BarCodeHandBean per color-size pair, labelled "color_size"; for example, 2 colors
     * and 2 sizes give 4 beans in color-major order.
     */
    private void setEmptyInputBarCode() {
        barCodeHandBeanList.clear();
        for (int i = 0; i < colorsHasChoose.size(); i++) {
            ColorType.DataBean.ColorListBean colorListBean = colorsHasChoose.get(i);
            for (int j = 0; j < sizesHasChoose.size(); j++) {
                SizeType.DataBean.SizeListBean sizeListBean = sizesHasChoose.get(j);
                BarCodeHandBean bean = new BarCodeHandBean();
                bean.colorid = colorListBean.getId();
                bean.sizeid = sizeListBean.getId();
                bean.color = colorListBean.getName() + "_" + sizeListBean.getName();
                barCodeHandBeanList.add(bean);
            }
        }
    }


    /**
     * Main-thread receiver for getUrlImg's message 0. It creates the adapter if initData has not
     * yet done so; otherwise it refreshes the grid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (ImgBeauAdapter == null) {
                    setAdapter();
                } else {
                    ImgBeauAdapter.notifyDataSetChanged();
                }
            }
        }
    };
}
