/*
 * Screen that creates a product, either blank or pre-filled from a goods item passed as the
 * "GoodItem" extra. It collects name, item number, prices, category, sex, colours, sizes, images,
 * manual barcodes and opening stock. Child screens return their choices through onActivityResult
 * by request code, and the results are kept in shared list fields that the save path reads. Picked
 * images are compressed, uploaded, and their URLs appended to listUrls for the grid. Saving
 * validates the form, then calls addGoods or addGoodsAndStock depending on whether any stock
 * quantity was entered; on success it sets result 1000 and finishes.
 */
package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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

import com.google.gson.Gson;
import com.joker.api.Permissions4M;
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

/**
 * The presenter view callbacks are implemented empty; every network call here goes straight
 * through CommUtils callbacks, which update fields and views themselves.
 */
public class BossProductActivity extends BaseActivity<BossProcuctPresenter> implements BossProductContract.BossProductView {
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgRightSex)
    ImageView imgRightSex;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.imgRightType)
    ImageView imgRightType;
    @BindView(R.id.imgRightSize)
    ImageView imgRightSize;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.relaySize)
    RelativeLayout relaySize;
    @BindView(R.id.textViewChooseSize)
    TextView textViewChooseSize;
    @BindView(R.id.fluidSizeLayout)
    FluidLayout fluidSizeLayout;
    @BindView(R.id.textViewChooseType)
    TextView textViewChooseType;
    @BindView(R.id.relayType)
    RelativeLayout relayType;
    @BindView(R.id.layoutChooseSize)
    LinearLayout layoutChooseSize;
    @BindView(R.id.layoutChooseType)
    LinearLayout layoutChooseType;
    @BindView(R.id.layoutChooseSex)
    LinearLayout layoutChooseSex;
    @BindView(R.id.textViewSexName)
    TextView textViewSexName;
    @BindView(R.id.relaySex)
    RelativeLayout relaySex;
    @BindView(R.id.layoutChooseColor)
    LinearLayout layoutChooseColor;
    @BindView(R.id.textViewChooseColor)
    TextView textViewChooseColor;
    @BindView(R.id.relayColor)
    RelativeLayout relayColor;
    @BindView(R.id.fluidColorLayout)
    FluidLayout fluidColorLayout;
    @BindView(R.id.gridViewImg)
    MyGridView gridViewImg;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewSetKuCunNum)
    TextView textViewSetKuCunNum;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewSetBarCode)
    TextView textViewSetBarCode;
    @BindView(R.id.layoutAveragePrice)
    LinearLayout layoutAveragePrice;
    @BindView(R.id.imgShowAveragePrice)
    ImageView imgShowAveragePrice;
    @BindView(R.id.editTextBossProduct)
    EditText editTextBossProduct;
    @BindView(R.id.editTextBossProductNum)
    EditText editTextBossProductNum;
    @BindView(R.id.editTextBossProductLingShowPrice)
    EditText editTextBossProductLingShowPrice;
    @BindView(R.id.editTextBossProductPiFaPrice)
    EditText editTextBossProductPiFaPrice;
    @BindView(R.id.editTextBossProductCaiGouPrice)
    EditText editTextBossProductCaiGouPrice;
    @BindView(R.id.editNum)
    EditText editNum;
    private LayoutInflater mInflater;
    private PopupWindow pWin;
    /**
     * Passed once to the adapter in initData, so every real image cell shows its delete button.
     */
    private boolean isShowDelete = true;
    List<Bitmap> imgBeauList = new ArrayList<>();
    ArrayList<String> listBeau = new ArrayList<>();
    MyImgAdapter ImgBeauAdapter;
    String path = "";
    /**
     * Request code used for the camera storage-permission request; the generated permissions proxy
     * reacts only to this value.
     */
    public static final int AUDIO_CODE = 120;
    private static final int IMAGE_CERTIFICATION = 101;
    private static final int SELECT_CAMER = 2;
    private static final int SELECT_CAMER_SHOP = 3;
    private int aspect_ratio_x,aspect_ratio_y;
    File out;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy only while it
     * still points here; the permission request and the camera picker are both started through it.
     */
    public static BossProductActivity act;
    /**
     * Set by openCamera or openGallery so the 188 result can tell which picker produced it; the
     * two branches there handle the result identically.
     */
    private boolean isCamare;

    /**
     * Recomputed before each pick as 8 minus the images already held, which caps the gallery
     * selection so the total stays at eight; e.g. 5 URLs allow 3 more.
     */
    public int maxSelectNum = 8 ;
    public int isChange = 0 ;
    private int chooseMode = PictureMimeType.ofImage();//图片  全部0   图片1   视频2  音频3
    private int themeId = R.style.picture_default_style;
    public List<LocalMedia> selectList = new ArrayList<>();
    public ArrayList<LocalMedia> camareSelectList = new ArrayList<>();
    /**
     * Uploaded image URLs in grid order; the adapter, the ImgShow preview, the delete button, the
     * 1005 result and the save request all index into this list.
     */
    public ArrayList<String> listUrls = new ArrayList<>();
    /**
     * Colour groups returned by ChooseColorActivity. colorsHasChoose is rebuilt from their
     * ifChoose flags by setTagList, or filled from a loaded product by setHeadColorSize, and feeds
     * the barcode grid and the stock screen.
     */
    public ArrayList<ColorType.DataBean> colors = new ArrayList<>();
    public ArrayList<ColorType.DataBean.ColorListBean> colorsHasChoose = new ArrayList<>();
    /**
     * Size groups returned by ChooseSizeActivity; sizesHasChoose is their chosen entries and is
     * also copied into each chosen colour for the stock screen.
     */
    public ArrayList<SizeType.DataBean> sizes = new ArrayList<>();
    public ArrayList<SizeType.DataBean.SizeListBean> sizesHasChoose = new ArrayList<>();
    private int gravity = Gravity.TOP;
    private TypeBean.DataBean leftBean = null;
    private TypeBean.DataBean.TypeItmesBean rightBean = null;
    /**
     * Colour-by-size grid rebuilt by setEmptyInputBarCode. barCodeHandBeanListBack holds what
     * BarCodeHandActivity returned under code 1016, and it is preferred over the grid when saving.
     */
    public ArrayList<BarCodeHandBean> barCodeHandBeanList = new ArrayList<>();
    public ArrayList<BarCodeHandBean> barCodeHandBeanListBack = new ArrayList<>();
    private StringBuilder stringBuilder = null;
    /**
     * Colours carrying per-size counts, returned by SetKuCunNumActivity under code 1012. While
     * non-empty, the stock button reopens that screen with these instead of rebuilding from the
     * current selection; reselecting colours or sizes clears it.
     */
    private ArrayList<ColorType.DataBean.ColorListBean> colorsHasChooseSetKuCun = new ArrayList<>();
    /**
     * Defaults to the first bank account fetched in initView; the stock screen result can replace
     * it, and its name and id go into the save request.
     */
    BankListBean.DataBean itemBank = null;
    GongYingShangBean.DataBean itemGongYingShang = null;
    private boolean isAllPay;
    private String lastShowPrice = "0";//本次支付
    /**
     * One entry per colour and size with a non-zero count, built in the 1012 result. The sum of
     * its quantities chooses the save endpoint, and the list is sent as JSON.
     */
    private ArrayList<PushGoodItem> pushGoodItemArrayList = new ArrayList<>();
    public ArrayList<String> listUrlsFrom = new ArrayList<>();//从服务端取回来的网络图片
    private ArrayList<String> listDelUrl = new ArrayList<>();//删除被选择的网络图片
    GoodsList.DataBean item = null;
    private int goodsId = 0 ;
    private GoodDetail goodDetail = null;
    private GoodDetail.DataBean itemDetail =null;
    /**
     * Colours and sizes of the loaded product. They are passed to the chooser screens and cleared
     * when a new colour or size selection comes back.
     */
    private ArrayList<GoodDetail.DataBean.ColorsBean> colorsBeanList = new ArrayList<>();
    private ArrayList<GoodDetail.DataBean.SizesBean> sizesBeanList = new ArrayList<>();
    /**
     * Totals from the stock screen. The save request sends countPrice, lastShowPrice and their
     * difference; e.g. 300 and "100" send 300, 100 and 200.
     */
    private double countPrice;
    private int countNum;
    /**
     * Purchase-price text, refreshed from its field before saving and before reopening the stock
     * screen. It is parsed with Double.parseDouble for the price warning and for each stock item's
     * cprice.
     */
    private String caiGouJia = "0";
    ///从不同的界面过来有不同的状态值。默认新增
    private int previous = -1;



    GongYingShangBean gongYingShangBean =  null;
    /**
     * Fetches bank accounts and keeps the first as the default. An empty response or an empty list
     * leaves itemBank unchanged, and errors are ignored.
     */
    private void getBankList() {
        CommUtils.getBankList(Utils.getToken(mContext), Utils.getCid(mContext),  Utils.getZSid(mContext), 1, 1, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                if(!TextUtils.isEmpty(response)){
                    BankListBean bankListBean = gson.fromJson(response,BankListBean.class);
                    if(bankListBean.getData().size() > 0){
                        itemBank = bankListBean.getData().get(0);
                    }
                }
            }

            @Override
            public void ErrorOk(String errorMsg) {

            }
        });
    }


    /**
     * Fetches suppliers, keeps the whole response in gongYingShangBean and the first entry as the
     * default supplier; an empty list leaves itemGongYingShang unchanged.
     */
    private void getSupplierList() {
        CommUtils.getSupplierList(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext), 1, 1,1,"","", new CallBack() {
            @Override
            public void SuccessOk(String response) {
                if(!TextUtils.isEmpty(response)){
                    gongYingShangBean = gson.fromJson(response,GongYingShangBean.class);
                    if(gongYingShangBean.getData().size() > 0){
                        itemGongYingShang = gongYingShangBean.getData().get(0);
                    }
                }
            }

            @Override
            public void ErrorOk(String errorMsg) {
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * Loads the detail of item, so it needs item to be non-null, and fills the form. It sets the
     * text fields, category beans that carry only ids, the sex label, and colour and size chips. A
     * non-200 code or missing data leaves the form as it was; the progress dialog is closed on
     * both success and error.
     */
    private void getGoodsId() {
        mPDialog.showDialog();
        CommUtils.getGoodsId(Utils.getToken(mContext),item.getId(),new CallBack() {
            @Override
            public void SuccessOk(String response) {
                mPDialog.closeDialog();
                if(!TextUtils.isEmpty(response)){
                    try {
                        JSONObject object = new JSONObject(response);
                        if(object.getInt("code") == 200){
                            goodDetail = gson.fromJson(response,GoodDetail.class);
                            itemDetail = goodDetail.getData();
                        }
                        if(itemDetail == null){
                            return;
                        }
                        //设置数据 初始化
                        editTextBossProduct.setText(""+itemDetail.getName());
                        editTextBossProductNum.setText(""+itemDetail.getGoodscode());
                        editTextBossProductCaiGouPrice.setText(""+itemDetail.getCprice());
                        editTextBossProductPiFaPrice.setText(""+itemDetail.getPprice());
                        editTextBossProductLingShowPrice.setText(""+itemDetail.getLprice());
                        editNum.setText(""+itemDetail.getWarning());
                        // The label concatenates the big and second category names with no
                        // separator, while the 1010 result joins picked names with a dash.
                        stringBuilder = new StringBuilder();
                        if(itemDetail.getTypeGoodsId()>0){
                            leftBean = new TypeBean.DataBean();
                            leftBean.setId(itemDetail.getTypeGoodsId());
                            stringBuilder.append(itemDetail.getType_goods());
                        }
                        if(itemDetail.getTypeItmeId()>0){
                            rightBean = new TypeBean.DataBean.TypeItmesBean();
                            rightBean.setId(itemDetail.getTypeItmeId());
                            stringBuilder.append(itemDetail.getType_item());
                        }
                        if(TextUtils.isEmpty(stringBuilder)){
                            textViewChooseType.setText("请选择分类");
                        }else {
                            textViewChooseType.setText(stringBuilder.toString());
                        }
                        // Sex codes "0", "1" and "2" map to the three labels; the save path maps
                        // the label back and treats anything else as "2".
                        if(itemDetail.getSex().equals("0")){
                            textViewSexName.setText("女");
                        }else if(itemDetail.getSex().equals("1")){
                            textViewSexName.setText("男");
                        }else if(itemDetail.getSex().equals("2")){
                            textViewSexName.setText("通用");
                        }
                        colorsBeanList = (ArrayList<GoodDetail.DataBean.ColorsBean>) itemDetail.getColors();
                        sizesBeanList = (ArrayList<GoodDetail.DataBean.SizesBean>) itemDetail.getSizes();
                        // Runs before the ifChoose loops. It copies the detail's colours and sizes
                        // into colorsHasChoose and sizesHasChoose, so the barcode and stock
                        // screens work for a loaded product without reopening the choosers.
                        setHeadColorSize();
                        // Marking every loaded colour and size as chosen makes the chip builders
                        // below show all of them and put every id into gcolor and gsize.
                        for(int i=0;i<colorsBeanList.size();i++){
                            colorsBeanList.get(i).ifChoose = true;
                        }
                        for(int i=0;i<sizesBeanList.size();i++){
                            sizesBeanList.get(i).ifChoose = true;
                        }
                        setTagListHasExitsColor(fluidColorLayout,colorsBeanList);
                        setTagSizeListHasExits(fluidSizeLayout,sizesBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void ErrorOk(String errorMsg) {
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * Sizes are converted first because each converted colour copies the whole size list into its
     * own sizesHasChoose. E.g. 2 colours and 3 sizes give 3 size beans and 2 colour beans holding
     * 3 sizes each. Both target lists are appended to, not cleared.
     */
    private void setHeadColorSize() {
        if(sizesBeanList.size() > 0){
            for(int i=0;i<sizesBeanList.size();i++){
                GoodDetail.DataBean.SizesBean itemSize = sizesBeanList.get(i);
                SizeType.DataBean.SizeListBean bean = new SizeType.DataBean.SizeListBean();
                bean.setId(itemSize.getSizeid());
                bean.setCid(itemSize.getCid());
                bean.setSid(itemSize.getSid());
                bean.setName(itemSize.getSize());
                sizesHasChoose.add(bean);
            }
        }
        if(colorsBeanList.size()>0){
            for(int i=0;i<colorsBeanList.size();i++){
                GoodDetail.DataBean.ColorsBean itemColor = colorsBeanList.get(i);
                ColorType.DataBean.ColorListBean item = new ColorType.DataBean.ColorListBean();
                item.setId(itemColor.getColorid());
                item.setCid(itemColor.getCid());
                item.setSid(itemColor.getSid());
                item.setName(itemColor.getColor());
                item.sizesHasChoose.addAll(sizesHasChoose);
                colorsHasChoose.add(item);
            }
        }
    }

    @Override
    public void initView() {
        // Publishes the instance through the static act handle and the application's activity list
        // before any permission request can use it.
        act = this;
        BaseApplication.activityList.add(this);
        layoutAveragePrice.setVisibility(View.GONE);
        mInflater = LayoutInflater.from(mContext);
        // A GoodItem extra means an existing product is loaded into the form; without it the form
        // starts blank. A previous value of 1021 only changes the title.
        item = (GoodsList.DataBean)getIntent().getSerializableExtra("GoodItem");
        previous = getIntent().getIntExtra("previous",-1);
        if(previous==1021){
            topTitle.setText("复制新增");
        }else{
            topTitle.setText("新建商品");
        }

        if (!Utils.isObjectEmpty(item)){
            goodsId = item.getId();
            getGoodsId();
        }
        // Both lookups run on every open, so a default supplier and bank account exist for the
        // stock screen and the save request.
        getSupplierList();
        getBankList();
    }

    @Override
    public void initData() {
        // The adapter reads listUrls directly, so later list changes only need
        // notifyDataSetChanged.
        ImgBeauAdapter = new MyImgAdapter();
        ImgBeauAdapter.setIsShowDelete(isShowDelete);
        gridViewImg.setAdapter(ImgBeauAdapter);
        initListener();
        // The top-right text becomes the save action, which the click handler routes to
        // addGoodsAndStock().
        textViewEdit.setText("保存");
        textViewEdit.setVisibility(View.VISIBLE);
    }


    @Override
    public BossProcuctPresenter createPresenter() {
        return new BossProcuctPresenter();
    }

    @Override
    public void showList(List list, int tag) {

    }

    @Override
    public void showList(Object data, int tag) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if a newer instance has not already replaced it.
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_boss_product;
    }

    @Override
    public void setTitle() {

    }

    private void initListener() {
        gridViewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cell i equal to listUrls.size() is the trailing add tile, present only below
                // eight images, and opens the picker. A lower index opens that image in ImgShow
                // for result 1005, which returns the position to remove. E.g. with 3 images,
                // tapping cell 3 picks and cell 1 previews.
                if (i <= 8) {
                    if (i == listUrls.size() && i!=8) {
                        //选择图片
                        showSelectDialog(true);
                    } else {
                        if (i == 8) {
                            Toast.makeText(mContext, "当前最多支持八张图片", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent mIntent = new Intent(mContext, ImgShow.class);
                            mIntent.putExtra("imgUrl",listUrls.get(i));
                            mIntent.putExtra("position",i);
                            startActivityForResult(mIntent,1005);
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the soft keyboard, then shows a full-width popup at the bottom with camera, gallery
     * and cancel actions; each action dismisses the popup and drops the reference.
     */
    private void showSelectDialog(final boolean mCrop) {
        try {
            Utils.goneJP(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pWin = null;
        // 提取布局文件
        View mView = mInflater.inflate(R.layout.dlg_choose_icon, null);
        LinearLayout layout = (LinearLayout) mView.findViewById(R.id.pop_getIcon_action);
        LinearLayout localLayout = (LinearLayout) mView.findViewById(R.id.pop_getIcon_local);
        LinearLayout cancle = (LinearLayout) mView.findViewById(R.id.pop_getIcon_cancle);
        pWin = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pWin.setFocusable(true);
        DisplayMetrics dm = new DisplayMetrics();
        // 获得手机屏幕分辨率
        BossProductActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 设置弹出窗口的宽
        pWin.setWidth(dm.widthPixels);
        // 设置弹出窗口外可点击
        pWin.setOutsideTouchable(true);

        pWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        // 操作
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera goes through the permission request for code 120; the generated proxy
                // then calls granted() or rationale(), and both open the camera.
                Permissions4M.get(BossProductActivity.act)
                        .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .requestCodes(AUDIO_CODE).request();
                pWin.dismiss();
                pWin = null;
            }
        });

        // 本地
        localLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openGallery();
                pWin.dismiss();
                pWin = null;
            }
        });

        // 取消
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
            }
        });
    }

    /**
     * Called by the permissions proxy after the storage permission is granted.
     */
    public void granted() {
        openCamera();
    }

    /**
     * Also opens the camera directly instead of showing an explanation first.
     */
    public void rationale() {
        openCamera();
    }

    /**
     * Takes a single compressed photo. selectList is cleared first, and isCamare is set so the
     * result handler takes the camera branch.
     */
    public void openCamera() {
        selectList.clear();
        maxSelectNum = 8-listUrls.size();
        isCamare = true;
        PictureSelector.create(act)
                .openCamera(PictureMimeType.ofImage())// 单独拍照
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .enableCrop(false)
                .previewEggs(false)
                .compress(true)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }
    /**
     * Multi-select of at least one and at most the remaining slots, with compression on. The
     * preselection passed in is the just-cleared selectList, so each pick starts empty; results
     * arrive under request code 188.
     */
    public void openGallery() {
        selectList.clear();
        maxSelectNum = 8-listUrls.size();
        isCamare = false;
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160,160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    //拿取当前时间
    public String getCurrentTime(){
        // The pattern yields a 14-digit string of year, month, day, hour, minute and second in the
        // device's time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String date = simpleDateFormat.format(curDate);

        return date;
    }

    /**
     * Returns the DCIM/Camera folder on external storage, or null when storage is not mounted, so
     * callers must handle null.
     */
    private File getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = new File(Environment.getExternalStorageDirectory()+"/DCIM/Camera");// 获取跟目录
        }


        return sdDir;
    }

    /**
     * Compresses one local image, uploads the file, and on code 200 with a data.src value appends
     * the URL to listUrls and refreshes the grid. Each picked image runs this on its own, so a URL
     * is appended whenever its upload's success callback runs. Compression and upload failures are
     * only logged.
     */
    private void getLuban(String url) {
        Luban.with(BossProductActivity.this)
                .load(url)                                   // 传人要压缩的图片列表
                .putGear(Luban.THIRD_GEAR)                      // 设定压缩档次，默认三挡
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        Utils.mLogError("==-->开始压缩start ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Utils.mLogError("==-->压缩成功onSuccess ");
                        CommUtils.upLoaderImg(Utils.getToken(mContext), file, new CallBack() {
                            @Override
                            public void SuccessOk(String response) {
                                if(!TextUtils.isEmpty(response)){
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        if(jsonObject.getInt("code") == 200){
                                            if(jsonObject.has("data") && !jsonObject.isNull("data")){
                                                JSONObject data = jsonObject.getJSONObject("data");
                                                if(data.has("src")&& !data.isNull("src")){
                                                    String src = data.getString("src");
                                                    listUrls.add(src);
                                                    // This semicolon-joined string is only logged; the
                                                    // save path joins listUrls with commas instead.
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    for (int k = 0;k<listUrls.size();k++){
                                                        if (k == listUrls.size() - 1) {
                                                            stringBuilder.append("" + listUrls.get(k));
                                                        } else {
                                                            stringBuilder.append(listUrls.get(k)+";");
                                                        }
                                                    }
                                                    Utils.mLogError("==-->stringBuilder "+stringBuilder.toString());
                                                }
                                            }
                                        }
                                        if(listUrls.size()>0){
                                            ImgBeauAdapter.notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void ErrorOk(String errorMsg) {
                                Utils.mLogError("==-->图片上传失败 "+errorMsg);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.mLogError("==-->压缩失败onError");
                    }
                }).launch();
    }

    /**
     * Grid adapter over listUrls that adds one extra add tile while fewer than eight images are
     * held.
     */
    public class MyImgAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private boolean isDelete;

        public MyImgAdapter() {
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // E.g. 3 URLs give 4 cells with the last being the add tile; 8 URLs give 8 cells and
            // no add tile.
            if (listUrls.size() >= 8)
                return listUrls.size();
            else
                return listUrls.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_imgview, null);

            ImageView imgPic = (ImageView) view.findViewById(R.id.img_pic);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
            LinearLayout ll_picparent = (LinearLayout) view.findViewById(R.id.ll_picparent);
            ImageView imgdl = (ImageView) view.findViewById(R.id.img_delete);

            // Only real image cells, those below the URL count, switch to the picture view; the
            // add tile keeps the inflated layout as it is.
            if (listUrls.size() >= 1 && position <= listUrls.size() - 1) {
                ll_picparent.setVisibility(View.GONE);
                imgPic.setVisibility(View.VISIBLE);
                GlideUtils.loadImg(mContext, listUrls.get(position), imgPic);
                if (isDelete) {
                    imgdl.setVisibility(View.VISIBLE);
                } else {
                    imgdl.setVisibility(View.GONE);
                }
            }
            if (isDelete) {
                imgdl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is recorded in listDelUrl before removal. A position below
                        // listUrlsFrom's size is treated as a server image and is removed from
                        // that list at the same index too.
                        listDelUrl.add(listUrls.get(position));
                        if(position<listUrlsFrom.size()){
                            listUrlsFrom.remove(position);
                            listUrls.remove(position);
                        }else{
                            listUrls.remove(position);
                        }
                        ImgBeauAdapter.notifyDataSetChanged();
                    }
                });
            }
            return view;
        }

        /**
         * Switches the delete buttons on image cells and redraws the grid.
         */
        public void setIsShowDelete(boolean isShowDelete) {
            this.isDelete = isShowDelete;
            this.notifyDataSetChanged();
        }
    }


    /**
     * With groups left, setTagList redraws the chips and rebuilds colorsHasChoose and gcolor; with
     * none left, only the visibility switches back to the placeholder text.
     */
    public void removeColor(int i){
        colors.remove(i);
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
     * Size counterpart of removeColor; setTagSizeList runs only while size groups remain.
     */
    public void removeSize(int i){
        sizes.remove(i);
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
     * Comma-joined ids of the chosen colours and sizes, sent with the save request. They stay null
     * until a chip builder runs, and addGoods sends null as an empty string.
     */
    private StringBuilder gcolor,gsize;
    /**
     * 动态加载Tag列表
     * @param layout
     * @param hobbys
     */
    private void setTagList(FluidLayout layout, List<ColorType.DataBean> hobbys) {
        // Rebuilds colorsHasChoose, gcolor and the chips from scratch from every colour whose
        // ifChoose is set, across all groups. E.g. chosen ids 4 and 9 give gcolor "4,9" and two
        // chips. A separator goes before every id after the first, so there is no trailing comma.
        colorsHasChoose.clear();
        gcolor = new StringBuilder();
        layout.removeAllViews();
        layout.setGravity(gravity);
        boolean isHasShow = false;
        for (int i = 0; i < hobbys.size(); i++) {
            List<ColorType.DataBean.ColorListBean> arrayList = hobbys.get(i).getColorList();
            for (int j = 0;j<arrayList.size();j++){
                if(arrayList.get(j).ifChoose){
                    colorsHasChoose.add(arrayList.get(j));
                    if(gcolor.length()>0){
                        gcolor.append(",");
                    }
                    gcolor.append(arrayList.get(j).getId());
                    isHasShow = true;
                    TextView tv = new TextView(mContext);
                    FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(20, 20, 20, 20);
                    tv.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setText("" + arrayList.get(j).getName());
                    tv.setTextSize(13);
                    tv.setPadding(60, 10, 60, 10);
                    layout.addView(tv, lp);
                }
            }
        }

        if (isHasShow) {
            fluidColorLayout.setVisibility(View.VISIBLE);
            textViewChooseColor.setVisibility(View.GONE);
        } else {
            fluidColorLayout.setVisibility(View.GONE);
            textViewChooseColor.setVisibility(View.VISIBLE);
        }
    }
    private void setTagSizeList(FluidLayout layout, List<SizeType.DataBean> hobbys) {
        // Works like setTagList for sizes, but the loop walks the sizes field rather than the
        // hobbys argument; both callers pass sizes, so the two coincide.
        sizesHasChoose.clear();
        gsize = new StringBuilder();
        layout.removeAllViews();
        layout.setGravity(gravity);
        boolean isHasShow = false;
        for (int i = 0; i < sizes.size(); i++) {
            List<SizeType.DataBean.SizeListBean> arrayList = sizes.get(i).getSizeList();
            for (int j = 0;j<arrayList.size();j++){
                if(arrayList.get(j).ifChoose){
                    sizesHasChoose.add(arrayList.get(j));
                    if(gsize.length()>0){
                        gsize.append(",");
                    }
                    gsize.append(arrayList.get(j).getId());
                    isHasShow = true;
                    TextView tv = new TextView(mContext);
                    FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(20, 20, 20, 20);
                    tv.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setText("" + arrayList.get(j).getName());
                    tv.setTextSize(13);
                    tv.setPadding(60, 10, 60, 10);
                    layout.addView(tv, lp);
                }
            }
        }

        if (isHasShow) {
            fluidSizeLayout.setVisibility(View.VISIBLE);
            textViewChooseSize.setVisibility(View.GONE);
        } else {
            fluidSizeLayout.setVisibility(View.GONE);
            textViewChooseSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws chips for a loaded product's colours and builds gcolor from them, without touching
     * colorsHasChoose. A comma follows every item except the list's last, so with all items
     * chosen, as getGoodsId sets them, ids 3, 5 and 8 give "3,5,8".
     */
    private void setTagListHasExitsColor(FluidLayout layout, ArrayList<GoodDetail.DataBean.ColorsBean> hobbys) {
        gcolor = new StringBuilder();
        layout.removeAllViews();
        layout.setGravity(gravity);
        boolean isHasShow = false;
        for (int j = 0;j<hobbys.size();j++){
            GoodDetail.DataBean.ColorsBean item = hobbys.get(j);
            if(item.ifChoose){
                if(j!=hobbys.size()-1){
                    gcolor.append(hobbys.get(j).getColorid()+",");
                }else{
                    gcolor.append(hobbys.get(j).getColorid());
                }
                isHasShow = true;
                TextView tv = new TextView(mContext);
                FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 20, 20, 20);
                tv.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setText("" + item.getColor());
                tv.setTextSize(13);
                tv.setPadding(60, 10, 60, 10);
                layout.addView(tv, lp);
            }
        }

        if (isHasShow) {
            fluidColorLayout.setVisibility(View.VISIBLE);
            textViewChooseColor.setVisibility(View.GONE);
        } else {
            fluidColorLayout.setVisibility(View.GONE);
            textViewChooseColor.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Size counterpart of setTagListHasExitsColor, using size ids and names; gsize follows the
     * same comma rule.
     */
    private void setTagSizeListHasExits(FluidLayout layout, ArrayList<GoodDetail.DataBean.SizesBean> hobbys) {
        gsize = new StringBuilder();
        layout.removeAllViews();
        layout.setGravity(gravity);
        boolean isHasShow = false;
        for (int j = 0;j<hobbys.size();j++){
            GoodDetail.DataBean.SizesBean item = hobbys.get(j);
            if(item.ifChoose){
                if(j!=hobbys.size()-1){
                    gsize.append(hobbys.get(j).getSizeid()+",");
                }else{
                    gsize.append(hobbys.get(j).getSizeid());
                }
                isHasShow = true;
                TextView tv = new TextView(mContext);
                FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 20, 20, 20);
                tv.setBackgroundResource(R.drawable.bg_left_right_banyuan_wuse);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setText("" + item.getSize());
                tv.setTextSize(13);
                tv.setPadding(60, 10, 60, 10);
                layout.addView(tv, lp);
            }
        }

        if (isHasShow) {
            fluidSizeLayout.setVisibility(View.VISIBLE);
            textViewChooseSize.setVisibility(View.GONE);
        } else {
            fluidSizeLayout.setVisibility(View.GONE);
            textViewChooseSize.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Rebuilds barCodeHandBeanList as every pairing of chosen colour and chosen size. E.g. 2
     * colours and 3 sizes give 6 entries labelled colour_size; an empty result makes the barcode
     * button stop with a toast.
     */
    private void setEmptyInputBarCode() {
        barCodeHandBeanList.clear();
        for (int i = 0; i < colorsHasChoose.size(); i++) {
            ColorType.DataBean.ColorListBean itemColor = colorsHasChoose.get(i);
            for (int j = 0; j < sizesHasChoose.size(); j++) {
                SizeType.DataBean.SizeListBean itemSize = sizesHasChoose.get(j);
                BarCodeHandBean barCodeHandBean = new BarCodeHandBean();
                barCodeHandBean.colorid = itemColor.getId();//颜色对象ID
                barCodeHandBean.sizeid = itemSize.getId();//规格对象ID
                barCodeHandBean.color = itemColor.getName() + "_" + itemSize.getName();
                barCodeHandBeanList.add(barCodeHandBean);
            }
        }
    }

    /**
     * 手动输入的条码
     *
     * @return
     */
    private ArrayList<BarCodeHandBean> setHasSetInputBarCode(ArrayList<BarCodeHandBean> barCodeHandBeanList, ArrayList<BarCodeHandBean> barCodeHandBeanListBack) {
        // Clears the target and copies the source entries into it, returning the target. Calling
        // it twice with the same pair leaves the same contents, so the repeated call used for
        // serialising gives the same list.
        barCodeHandBeanList.clear();
        for (int i = 0; i < barCodeHandBeanListBack.size(); i++) {
            barCodeHandBeanList.add(barCodeHandBeanListBack.get(i));
        }
        return barCodeHandBeanList;
    }


    /**
     * Entry point for saving. It gathers the form values, validates the item number and at least
     * one price, then posts to addGoods when no stock quantity was entered and to addGoodsAndStock
     * otherwise. Gathering before validation changes nothing except caiGouJia.
     */
    private void addGoodsAndStock() {

        String s = textViewSexName.getText().toString();
        String sex = "";//性别
        // Maps the label back to its code; an unset or generic label becomes "2".
        if(s.equals("女")){
            sex = "0";
        }else if(s.equals("男")){
            sex = "1";
        }else {
            sex = "2";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Image URLs joined with commas in grid order, e.g. a and b give "a,b"; the string is
        // empty when there are no images.
        for (int i = 0; i < listUrls.size(); i++) {
            if (i == listUrls.size() - 1) {
                stringBuilder.append("" + listUrls.get(i));
            } else {
                stringBuilder.append(listUrls.get(i) + ",");
            }
        }
        String barCodeArray = "";//条码
        // Manual barcodes are sent only when automatic barcode generation is off. The list
        // returned by BarCodeHandActivity wins over the rebuilt colour-by-size grid, and an empty
        // list sends an empty string.
        if(!Utils.isCreatebarcode(mContext)){
            if (barCodeHandBeanListBack != null && barCodeHandBeanListBack.size() > 0) {
                ArrayList<BarCodeHandBean> barCodeHandBeans = new ArrayList<BarCodeHandBean>();
                ArrayList<BarCodeHandBean> barCodeHandBeans1 = setHasSetInputBarCode(barCodeHandBeans, barCodeHandBeanListBack);
                if(barCodeHandBeans1.size()>0){
                    barCodeArray = gsonHasNull.toJson(setHasSetInputBarCode(barCodeHandBeans, barCodeHandBeanListBack));
                }else {
                    barCodeArray = "";
                }
            } else {
                ArrayList<BarCodeHandBean> barCodeHandBeans = new ArrayList<BarCodeHandBean>();
                ArrayList<BarCodeHandBean> barCodeHandBeans1 = setHasSetInputBarCode(barCodeHandBeans, barCodeHandBeanList);
                if(barCodeHandBeans1.size()>0){
                    barCodeArray = gsonHasNull.toJson(setHasSetInputBarCode(barCodeHandBeans, barCodeHandBeanList));
                }else{
                    barCodeArray = "";
                }

            }
        }
        String categoryBig = "";
        String categorySecond = "";
        if(!Utils.isObjectEmpty(leftBean)){
            categoryBig = ""+leftBean.getId();
        }
        if(!Utils.isObjectEmpty(rightBean)){
            categorySecond = ""+rightBean.getId();
        }
        String retailPrice = "";
        String wholeSalePrice = "";
        // With only retail "50", both prices become "50"; with only wholesale "30", both become
        // "30"; with both, each keeps its own value. With neither, both stay empty and the check
        // below stops the save before they are parsed.
        if(!TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())){
            retailPrice = editTextBossProductLingShowPrice.getText().toString();
        }
        if(TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && !TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())){
            retailPrice = editTextBossProductPiFaPrice.getText().toString();
        }
        if(!TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && !TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())){
            retailPrice = editTextBossProductLingShowPrice.getText().toString();
            wholeSalePrice = editTextBossProductPiFaPrice.getText().toString();
        }else {
            // 只填了一项价格时两者相同
            wholeSalePrice = retailPrice;
        }
        String supplierName = "";
        int supplierId = -1;
        if(!Utils.isObjectEmpty(itemGongYingShang)){
            supplierName = itemGongYingShang.getName();
            supplierId = itemGongYingShang.getId();
        }
        String cardNum = "";
        int cardNumId = -1;
        if(!Utils.isObjectEmpty(itemBank)){
            cardNum = itemBank.getBankname();
            cardNumId = itemBank.getId();
        }
        String goodsName = "无名商品";
        if(!TextUtils.isEmpty(editTextBossProduct.getText())){
            goodsName = editTextBossProduct.getText().toString();
        }
        if(!TextUtils.isEmpty(editTextBossProductCaiGouPrice.getText())){
            caiGouJia = editTextBossProductCaiGouPrice.getText().toString();
        }
        // The item number is required; the checks run after the values above are gathered.
        if(TextUtils.isEmpty(editTextBossProductNum.getText())){
            ToastUtil.showToastShortBottom(mContext,"货号不能为空");
            return;
        }
        if(TextUtils.isEmpty(editTextBossProductLingShowPrice.getText()) && TextUtils.isEmpty(editTextBossProductPiFaPrice.getText())){
            ToastUtil.showToastShortBottom(mContext,"批发零售需填写一项价格");
            return;
        }
        String amount = "1";
        // The warning amount defaults to "1", and text parsed by Integer.parseInt to zero or below
        // is raised to "1", e.g. "0" becomes "1".
        if(!TextUtils.isEmpty(editNum.getText())){
            amount = editNum.getText().toString();
            if(Integer.parseInt(amount)<=0){
                amount = "1";
            }
        }
        // Compares the purchase price with the wholesale value, which equals retail when only one
        // price was given. A higher purchase price only shows a warning, and the save continues.
        if(Double.parseDouble(caiGouJia)>Double.parseDouble(wholeSalePrice)){
            ToastUtil.showToastShortBottom(mContext,"亲~~~，零售价或批发价低于采购价啦！");
        }
        mPDialog.showDialog();
        // Sums the quantities from the 1012 result. E.g. entries of 5 and 3 give 8 and pick the
        // stock endpoint, while an empty list picks plain addGoods.
        int quantity = 0;
        for (int i = 0;i<pushGoodItemArrayList.size();i++){
            quantity += pushGoodItemArrayList.get(i).quantity;
        }
        if(quantity<=0){
            addGoods(sex,stringBuilder,barCodeArray,categoryBig,categorySecond,retailPrice,wholeSalePrice,supplierName,supplierId,cardNum,cardNumId,goodsName,amount);
        }else{
            addGoodsAndStock(sex,stringBuilder,barCodeArray,categoryBig,categorySecond,retailPrice,wholeSalePrice,supplierName,supplierId,cardNum,cardNumId,goodsName,amount);
        }
    }


    /**
     * 1021创建或复制商品
     * @param sex
     * @param stringBuilder
     * @param barCodeArray
     * @param categoryBig
     * @param categorySecond
     * @param retailPrice
     * @param wholeSalePrice
     * @param supplierName
     * @param supplierId
     * @param cardNum
     * @param cardNumId
     * @param goodsName
     * @param amount
     */
    private void addGoods(String sex, StringBuilder stringBuilder, String barCodeArray, String categoryBig, String categorySecond, String retailPrice, String wholeSalePrice, String supplierName, int supplierId, String cardNum, int cardNumId, String goodsName, String amount) {

        // Sends the form values, the chosen colour and size ids, manual barcodes, bank and
        // supplier, the payment totals and their difference, and the stock items as JSON.
        CommUtils.addGoods(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext),
                goodsName, stringBuilder.toString(), editTextBossProductNum.getText().toString(), caiGouJia,
                retailPrice, wholeSalePrice, sex,
                ""+categoryBig, "" + categorySecond, amount,gcolor == null?"":gcolor.toString(),gsize == null?"":gsize.toString(), Utils.getIscreatebarcode(mContext), barCodeArray, Utils.getId(mContext), cardNum, cardNumId,
                countPrice, Double.parseDouble(lastShowPrice), countPrice - Double.parseDouble(lastShowPrice),
                supplierId, supplierName, gson.toJson(pushGoodItemArrayList),2,"",countNum,new CallBack(){
                    @Override
                    public void SuccessOk(String response) {
                        mPDialog.closeDialog();
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // Code 200 shows any server msg, returns result 1000 to the caller
                                // and closes this screen. Any other code only shows msg and leaves
                                // the form for correction.
                                if (object.getInt("code") == 200) {
                                    if (object.getInt("code") == 200) {
                                        if (object.has("msg") && !object.isNull("msg")) {
                                            String msg = object.getString("msg");
                                            if (!TextUtils.isEmpty(msg)) {
                                                ToastUtil.showToastShortBottom(mContext, msg);
                                            }
                                        }
                                        setResult(1000);
                                        finish();
                                    }
                                } else {
                                    if (object.has("msg") && !object.isNull("msg")) {
                                        String msg = object.getString("msg");
                                        if (!TextUtils.isEmpty(msg)) {
                                            ToastUtil.showToastShortBottom(mContext, msg);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Utils.mLogError("==-->仅新增商品结果SuccessOk " + response);
                    }

                    @Override
                    public void ErrorOk(String errorMsg) {
                        mPDialog.closeDialog();
                        ToastUtil.showToastShortBottom(mContext, errorMsg);
                        Utils.mLogError("==-->仅新增商品结果ErrorOk " + errorMsg);
                    }
                });
    }


    /**
     * Takes the same arguments as addGoods and posts them to the stock endpoint. On code 200 it
     * toasts the raw response, sets result 1000 and finishes; otherwise it only toasts the raw
     * response.
     */
    private void addGoodsAndStock(String sex, StringBuilder stringBuilder, String barCodeArray, String categoryBig, String categorySecond, String retailPrice, String wholeSalePrice, String supplierName, int supplierId, String cardNum, int cardNumId, String goodsName, String amount) {
        CommUtils.addGoodsAndStock(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext),
                goodsName,stringBuilder.toString(),editTextBossProductNum.getText().toString(),caiGouJia,
                retailPrice,wholeSalePrice,sex,
                ""+categoryBig,""+categorySecond,amount,gcolor.toString(),gsize.toString(),Utils.getIscreatebarcode(mContext),barCodeArray,Utils.getId(mContext),cardNum,cardNumId,
                countPrice,Double.parseDouble(lastShowPrice),countPrice - Double.parseDouble(lastShowPrice),
                supplierId,supplierName,gson.toJson(pushGoodItemArrayList),2,"",countNum,new CallBack(){
                    @Override
                    public void SuccessOk(String response) {
                        mPDialog.closeDialog();
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    if (object.getInt("code") == 200) {
                                        Utils.Toast(response);
                                        setResult(1000);
                                        finish();
                                    }
                                } else {
                                    Utils.Toast(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Utils.mLogError("==-->新增商品和库存结果SuccessOk " + response);
                    }

                    @Override
                    public void ErrorOk(String errorMsg) {
                        mPDialog.closeDialog();
                        ToastUtil.showToastShortBottom(mContext, errorMsg);
                        Utils.mLogError("==-->新增商品和库存结果errorMsg " + errorMsg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns no data changes nothing.
        if(data == null){
            return;
        }
        // Only RESULT_OK results are handled; each request code is matched to the child screen
        // that produced it.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1005:
                        // ImgShow returns the index to delete, and only listUrls is changed here
                        // before the grid redraws.
                        int position = data.getIntExtra("position",-1);
                        listUrls.remove(position);
                        ImgBeauAdapter.notifyDataSetChanged();
                        break;
                    case 1009:
                        // New sizes invalidate per-colour stock, manual barcodes and payment
                        // totals, so all of them are reset, and the loaded product's size list is
                        // cleared.
                        barCodeHandBeanListBack.clear();
                        colorsHasChooseSetKuCun.clear();
                        pushGoodItemArrayList.clear();
                        countPrice = 0;
                        countNum = 0;
                        lastShowPrice = "0";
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
                    case 1008:
                        // Same reset as the size result, for a new colour selection, and the
                        // loaded product's colour list is cleared.
                        barCodeHandBeanListBack.clear();
                        colorsHasChooseSetKuCun.clear();
                        pushGoodItemArrayList.clear();
                        countPrice = 0;
                        countNum = 0;
                        lastShowPrice = "0";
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
                    case 1010:
                        // The category beans come back whole, replacing the id-only beans made by
                        // getGoodsId. The label joins the names with a dash, e.g. "Big-Second", or
                        // "-Second" when only the second is set.
                        leftBean = (TypeBean.DataBean) data.getSerializableExtra("leftBean");
                        rightBean = (TypeBean.DataBean.TypeItmesBean) data.getSerializableExtra("rightBean");
                        stringBuilder = new StringBuilder();
                        if(!Utils.isObjectEmpty(leftBean)){
                            stringBuilder.append(leftBean.getName());
                        }
                        if(!Utils.isObjectEmpty(rightBean)){
                            stringBuilder.append("-"+rightBean.getName());
                        }
                        if(!TextUtils.isEmpty(stringBuilder)){
                            textViewChooseType.setText(stringBuilder.toString());
                        }else {
                            textViewChooseType.setText("请选择分类");
                        }


                        break;
                    case 1013:
                        textViewSexName.setText(data.getStringExtra("sexName"));
                        break;
                    case 1016:

                        // Replaces the manual barcode list, which the save path prefers over the
                        // rebuilt grid.
                        barCodeHandBeanListBack = (ArrayList<BarCodeHandBean>) data.getSerializableExtra("barCodeHandBeanList");
                        Log.d("barCodeHandBeanListBack", "onActivityResult: " + new Gson().toJson(barCodeHandBeanListBack));
                        break;
                    case 1012:

                        // The stock screen's result stores colours with per-size counts, bank,
                        // supplier and payment state, then rebuilds pushGoodItemArrayList from the
                        // counts.
                        colorsHasChooseSetKuCun = (ArrayList<ColorType.DataBean.ColorListBean>) data.getSerializableExtra("colorsHasChooseSetKuCun");
                        itemBank = (BankListBean.DataBean)data.getSerializableExtra("itemBank");
                        itemGongYingShang  = (GongYingShangBean.DataBean)data.getSerializableExtra("itemGongYingShang");
                        isAllPay = data.getBooleanExtra("isAllPay",false);
                        lastShowPrice = data.getStringExtra("lastShowPrice");
                        countPrice= data.getDoubleExtra("countPrice",0);
                        countNum= data.getIntExtra("countNum",0);
                        pushGoodItemArrayList.clear();
                        if(!TextUtils.isEmpty(editTextBossProductCaiGouPrice.getText())){
                            caiGouJia = editTextBossProductCaiGouPrice.getText().toString();
                        }
                        // Only non-zero counts become items, e.g. colour 4 with sizes 1 at 5 and 2
                        // at 0 gives the single item (4, 1, 5). cprice is caiGouJia parsed as a
                        // double.
                        for (ColorType.DataBean.ColorListBean item : colorsHasChooseSetKuCun){
                            for (SizeType.DataBean.SizeListBean item2 : item.sizesHasChoose) {
                                PushGoodItem pushGoodItem = new PushGoodItem();
                                pushGoodItem.colorid = item.getId();
                                pushGoodItem.sizeid = item2.getId();
                                pushGoodItem.cprice = Double.parseDouble(caiGouJia);
                                pushGoodItem.quantity = item2.num;
                                if(item2.num!=0){
                                    pushGoodItemArrayList.add(pushGoodItem);
                                }
                            }
                        }
                        break;
                    case 188:
                        // Both branches compress and upload each picked file through its
                        // compressed path; the grid refreshes as each upload succeeds.
                        if(isCamare){
                            selectList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia media : selectList){
                                Log.i("图片-----》", media.getPath());
                                Utils.mLogError("图片-----》"+media.getPath());
                                getLuban(media.getCompressPath());
                            }
                        }else {
                            //相册
                            selectList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia media : selectList){
                                Log.i("图片-----》", media.getPath());
                                Utils.mLogError("图片-----》"+media.getPath());
                                getLuban(media.getCompressPath());
                            }
                        }
                        // This refresh depends on imgBeauList, while uploaded URLs refresh the
                        // grid inside getLuban.
                        if (imgBeauList.size()>0) {
                            ImgBeauAdapter.notifyDataSetChanged();
                        }


                        break;
                }
                break;
        }
    }


    /**
     * Routes taps. The size, type, sex and colour choosers use codes 1009, 1010, 1013 and 1008;
     * back, cancel and layoutClick finish; save; manual barcodes use 1016; stock entry uses 1012.
     * The current selections are passed along to the chooser screens.
     */
    @OnClick({R.id.imgBack, R.id.textViewEdit, R.id.textViewCancle,
            R.id.layoutChooseColor, R.id.textViewChooseColor, R.id.relayColor,
            R.id.imgRightSex, R.id.layoutChooseSex, R.id.textViewSexName, R.id.relaySex,
            R.id.imgRightType, R.id.layoutChooseType, R.id.textViewChooseType, R.id.relayType,
            R.id.imgRightSize, R.id.layoutChooseSize, R.id.textViewChooseSize, R.id.relaySize,
            R.id.layoutClick,R.id.textViewSetKuCunNum,R.id.textViewSetBarCode})
    public void onViewClicked(View view) {
        Intent intent =null;
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relaySize:
            case R.id.layoutChooseSize:
            case R.id.textViewChooseSize:
            case R.id.imgRightSize:
                intent = new Intent(mContext, ChooseSizeActivity.class);
                intent.putExtra("colors", sizes);
                intent.putExtra("sizesBeanList",sizesBeanList);
                startActivityForResult(intent, 1009);
                break;
            case R.id.relayType:
            case R.id.layoutChooseType:
            case R.id.textViewChooseType:
            case R.id.imgRightType:
                intent = new Intent(mContext, ChooseTypeActivity.class);
                intent.putExtra("leftBean",leftBean);
                intent.putExtra("rightBean",rightBean);
                intent.putExtra("GoodItem",item);
                startActivityForResult(intent, 1010);
                break;
            case R.id.relaySex:
            case R.id.layoutChooseSex:
            case R.id.textViewSexName:
            case R.id.imgRightSex:
                intent = new Intent(mContext, ChooseSexActivity.class);
                intent.putExtra("previous",1013);
                startActivityForResult(intent, 1013);
                break;
            case R.id.relayColor:
            case R.id.layoutChooseColor:
            case R.id.textViewChooseColor:
                intent = new Intent(mContext, ChooseColorActivity.class);
                intent.putExtra("colors", colors);
                intent.putExtra("colorsBeanList",colorsBeanList);
                startActivityForResult(intent, 1008);
                break;
            case R.id.layoutClick:
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.textViewEdit:
                /**进行添加**/

                addGoodsAndStock();

                break;
            case R.id.textViewSetBarCode:
                // Manual barcodes are blocked while the stored auto-barcode flag is "1". The grid
                // is rebuilt first, so an empty colour or size selection stops here with a toast.
                if(Utils.getIscreatebarcode(mContext).equals("1")){
                    ToastUtil.showToastShortBottom(mContext,"自动生成条码已开启,暂不支持手动设置");
                    return;
                }
                setEmptyInputBarCode();
                intent = new Intent(mContext, BarCodeHandActivity.class);
                if(barCodeHandBeanList.size()<=0){
                    ToastUtil.showToastShortBottom(mContext,"颜色或规格未选择");
                    return;
                }
                startActivityForResult(intent, 1016);
                break;
            case R.id.textViewSetKuCunNum:
                if(TextUtils.isEmpty(editTextBossProductNum.getText())){
                    ToastUtil.showToastShortBottom(mContext,"商品货号不能为空");
                    return;
                }
                // A previous stock result reopens the stock screen with its own colours and the
                // payment state, including lastShowPrice and isAllPay.
                if(colorsHasChooseSetKuCun.size()>0){
                    if(!TextUtils.isEmpty(editTextBossProductCaiGouPrice.getText())){
                        caiGouJia = editTextBossProductCaiGouPrice.getText().toString();
                    }
                    intent = new Intent(mContext,SetKuCunNumActivity.class);
                    intent.putExtra("colorsHasChoose",colorsHasChooseSetKuCun);
                    intent.putExtra("caiGouPrice",caiGouJia );
                    intent.putExtra("itemBank",itemBank );
                    intent.putExtra("itemGongYingShang",itemGongYingShang );
                    intent.putExtra("isAllPay",isAllPay);
                    intent.putExtra("lastShowPrice",lastShowPrice);
                    startActivityForResult(intent,1012);
                    return;
                }
               // Without a previous stock result, a worker thread gives every chosen colour the
               // shared sizesHasChoose list; it is the same list object, not a copy. The UI thread
               // then checks that colours and sizes are chosen and opens the stock screen with
               // code 1012.
               new Thread(new Runnable() {
                   @Override
                   public void run() {
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               mPDialog.showDialog();
                           }
                       });
                       for(int i = 0;i<colorsHasChoose.size();i++){
                           colorsHasChoose.get(i).sizesHasChoose = sizesHasChoose;
                       }
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               mPDialog.closeDialog();
                               if(colorsHasChoose.size()<=0){
                                   ToastUtil.showToastShortBottom(mContext,"请选择颜色分类");
                                   return;
                               }
                               if(sizesHasChoose.size()<=0){
                                   ToastUtil.showToastShortBottom(mContext,"请选择规格分类");
                                   return;
                               }

                               Intent intent = new Intent(mContext,SetKuCunNumActivity.class);
                               intent.putExtra("colorsHasChoose",colorsHasChoose);
                               // This branch passes the raw purchase-price text, while the
                               // previous-stock branch passes caiGouJia.
                               intent.putExtra("caiGouPrice",editTextBossProductCaiGouPrice.getText().toString() );
                               intent.putExtra("itemBank",itemBank );
                               intent.putExtra("itemGongYingShang",itemGongYingShang );
                               startActivityForResult(intent,1012);
                           }
                       });
                   }
               }).start();
                break;

            default:break;
        }
    }

}
