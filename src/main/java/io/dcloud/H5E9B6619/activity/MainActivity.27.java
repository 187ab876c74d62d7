package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import com.dascom.print.PdfPrint;
import com.dascom.print.PicPrint;
import com.dascom.print.SmartPrint;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.wxpay.Util_WX;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.UiExecute;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class MainActivity extends BaseActivityUnMvpActivity {
    public static MainActivity activity;
    public static IMyBinder binder;
    public static boolean ISCONNECT = false;

    public static AgentWeb mAgentWeb;

    public static String Token;

    public zpBluetoothPrinter zpSDK = null;
    public PrinterManager printerManager = null;

    boolean whenDestroy = false;
    private boolean btopenflag = false;


    public boolean isConnectAfterDisconnect = false;
    public int isChange = 0;        //0  默认不切换接口（分享）  1切换接口
    public List<LocalMedia> selectList = new ArrayList<>();
    public List<String> listUrls = new ArrayList<>();
    private int GET_URL_IMG_COUNT = 0;
    private int id = 0;


    private LayoutInflater mInflater;
    private PopupWindow pWin;
    private ImageView qrImgImageView;


    private Bitmap bitmap;
    private Bitmap bmp;
    private PdfPrint pdf = null;
    private PicPrint pic = null;
    private SmartPrint mSmartPrint = null;

    public static String DISCONNECT = "com.posconsend.net.disconnetct";

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter JIA_BO_mBluetoothAdapter = null;

    SmallXprinterReceiver netReciever;

    /**
     * 微信分享（地址）
     */
    private String shareUrl;
    /**
     * 微信分享（标题）
     */
    private String shareTitle = "示例应用测试";
    /**
     * 微信分享（描述）
     */
    private String shareDesc = "示例应用";
    /**
     * 微信分享（图标）
     */
    private Bitmap bmpWeixin;
    /**
     * 微信分享（#0表示不显示，1表示显示）
     */
    private int type = 0;

    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI api;


    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity.
     */
    Handler smallXprinterhandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    /**
     * Tears down every printer link and receiver. Each group sits in its own try so that a throw
     * in one, such as unregisterReceiver on a receiver that is not registered
     * (IllegalArgumentException), does not skip the groups after it.
     */
    public void onDoSomeThing() {
        isConnectAfterDisconnect = false;
        try {

            if (JIA_BO_mBluetoothAdapter != null) {
                JIA_BO_mBluetoothAdapter.cancelDiscovery();

            }
            if (mFindBlueToothReceiver != null)
                unregisterReceiver(mFindBlueToothReceiver);

            unregisterReceiver(receiver);
            closeport();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Set before the printer flags are cleared, so code that checks whenDestroy sees the
            // shutdown state.
            whenDestroy = true;
            if (mSmartPrint != null) {

                btopenflag = false;
            }
            btopenflag = false;


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    mBluetoothAdapter.cancelDiscovery();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //net
        try {
            // The binder may already be null when ISCONNECT is false, so the second block checks
            // binder itself before calling it.
            if (ISCONNECT) {
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");

                    }

                    @Override
                    public void onfailed() {

                    }
                });
            }
            if (binder != null) {
                binder.disconnectCurrentPort(new UiExecute() {
                    @Override
                    public void onsucess() {
                        Log.e("connetNet", "disconnect");

                    }

                    @Override
                    public void onfailed() {

                    }
                });
            }
            unregisterReceiver(netReciever);
            unregisterReceiver(mReceiver460b);
            // The static binder is cleared before the service is unbound, so nothing reaches it
            // through the static field once the connection is gone.
            binder = null;
            unbindService(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // zpSDK starts out null and may still be null here; the catch absorbs that case as well as
        // disconnect failures.
        try {
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // printerManager also starts out null, so this call can throw too; keeping it in its
            // own try lets the zpSDK step above still run.
            unregisterReceiver(mReceiver460b);
            printerManager.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or scanner can return no Intent, so only results with data and
        // RESULT_OK are handled below.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes 100 and 2 share the pdf and picture handling.
                case 100:
                case 2: //pdf
                    if (resultCode != Activity.RESULT_OK) {
                        finish();
                    }
                    if (resultCode == 20) // pdf
                    {
                        Bundle bundle = data.getExtras();
                        String pdfPath = bundle.getString("path");

                        // pdf
                        pdf = new PdfPrint(pdfPath);
                        bmp = pdf.getBitmap();
                        //显示
                        android.view.ViewGroup.LayoutParams layoutParams = qrImgImageView.getLayoutParams();
                        // Fixed 800 px preview height for the rendered first page.
                        layoutParams.height = 800;

                        qrImgImageView.setLayoutParams(layoutParams);

                        qrImgImageView.setImageBitmap(bmp);
                        System.gc();
                    }
                    if (resultCode == 30) // picture
                    {
                        Bundle bundle = data.getExtras();
                        String picPath = bundle.getString("path");
                        pic = new PicPrint();
                        bmp = pic.getPicture(picPath);
                        // Wide pictures are scaled by 0.58, for example 2000 px wide becomes 1160
                        // px wide.
                        if (bmp.getWidth() > 1440) {
                            bmp = pic.picZoom(bmp, 0.58f);
                        }
                    }
                    break;

                //扫一扫
                case 0x10:
                    // A null scan result only shows a toast and the page is not called.
                    String result = data.getStringExtra("SCAN_RESULT");
                    //这个是扫一扫返回的方法
                    if (result == null) {
                        ToastUtil.showToastShortBottom(mContext, "抱歉，没有获取到相关信息");

                    } else {


                        try {
                            // 扫描内容作为转义后的 JS 字符串传入
                            mAgentWeb.getJsAccessEntrace().quickCallJs("getScanInfor(" + JSONObject.quote(result) + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    break;
                // Each selected image is compressed from its compress path and then uploaded.
                // listUrls is cleared first, so the page only receives URLs from this selection.
                case 188:
                    mPDialog.showDialog();
                    listUrls.clear();
                    //多图选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        android.util.Log.i("图片-----》", localMedia.getPath());
                        Utils.mLogError("图片-----》" + localMedia.getPath());
                        getLuban(localMedia.getCompressPath());
                    }
                    break;
                case 1001:
                    // -1 is Activity.RESULT_OK.
                    if (resultCode == -1) {
                        System.out.println("sbma " + mSmartPrint.DSGetBTAddress());
                        mSmartPrint.DSLinkBT();
                    }
                    break;
            }
        }
    }

    /**
     * 分享到小程序
     */
    private void shareSmallRoutine() {
        // Builds its own IWXAPI and opens the release build of the mini program; it does not use
        // the api field.
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * Compresses one image, uploads the result with Token, and reports the URLs to the page
     * through globalFn. One call is made per selected image, so these callbacks run once per
     * image.
     */
    private void getLuban(String path) {
        Luban.with(this)
                .load(path)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        Utils.mLogError("==-->start ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件
                        Utils.mLogError("==-->onSuccess ");
                        // Counts every compressed file whose upload finished, whether it succeeded
                        // or failed; compression errors are not counted.
                        GET_URL_IMG_COUNT += 1;
                        Utils.mLogError("==-->file " + file);

                        CommUtils.upLoaderImg(Token, file, new CallBack() {
                            @Override
                            public void SuccessOk(String tag) {
                                // The progress dialog is closed on every upload callback, so it
                                // closes when the first upload returns, not the last.
                                mPDialog.closeDialog();
                                Utils.mLogError("==-->" + tag);
                                try {
                                    JSONObject jSONObject = new JSONObject(tag);
                                    // Only code 200 with a non-null data.src is used; any other
                                    // reply is dropped without calling the page.
                                    if (jSONObject.getInt("code") == 200) {
                                        if (jSONObject.has("data") && !jSONObject.isNull("data")) {
                                            JSONObject jSONObjectData = jSONObject.getJSONObject("data");
                                            if (jSONObjectData.has("src") && !jSONObjectData.isNull("src")) {
                                                String src = jSONObjectData.getString("src");

                                                // With isChange 0, URLs add up in the order their
                                                // uploads succeed and the whole list is sent each
                                                // time. For example, ["a", "b"] becomes
                                                // globalFn('a;b').
                                                if (isChange == 0) {
                                                    listUrls.add(src);
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    for (int i = 0; i < listUrls.size(); i++) {
                                                        if (i == (listUrls.size() - 1)) {
                                                            stringBuilder.append(listUrls.get(i));
                                                        } else {
                                                            stringBuilder.append(listUrls.get(i) + ";");
                                                        }
                                                    }
                                                    Utils.mLogError("==-->stringBuilder " + stringBuilder.toString());
                                                    try {
                                                        mAgentWeb.getJsAccessEntrace().quickCallJs("globalFn('" + stringBuilder.toString() + "')");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                } else {
                                                    try {
                                                        mAgentWeb.getJsAccessEntrace().quickCallJs("globalFn('" + src + "')");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }

                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void ErrorOk(String tag) {
                                mPDialog.closeDialog();
                                GET_URL_IMG_COUNT += 1;
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < listUrls.size(); i++) {
                                    if (i == (listUrls.size() - 1)) {
                                        stringBuilder.append(listUrls.get(i));
                                    } else {
                                        stringBuilder.append(listUrls.get(i) + ";");
                                    }
                                }
                                Utils.mLogError("==-->stringBuilder " + stringBuilder.toString());
                                // Unlike the success path, a failure from the web bridge here is
                                // not caught.
                                mAgentWeb.getJsAccessEntrace().quickCallJs("globalFn('" + stringBuilder.toString() + "')");
                            }
                        });


                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                        mPDialog.closeDialog();
                        Utils.mLogError("==-->onError 当压缩过程出现问题时调用");
                    }
                }).launch();    //启动压缩

    }


    /**
     * Permissions and request codes pair by position: BODY_SENSORS with 100003,
     * ACCESS_FINE_LOCATION with 100002, and ACCESS_COARSE_LOCATION with 100004. The switches below
     * rely on that pairing.
     */
    private void requestBluetoothPermission() {
        Permissions4M.get(this)
                .requestUnderM(true) //指定将会在什么版本之下申请（判断用）
                .requestPermissions(Manifest.permission.BODY_SENSORS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)//指定申请的权限（串）
                .requestCodes(100003, 100002, 100004)
                .requestListener(new ListenerWrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        switch (requestCode) {
                            case 100002:
                                Utils.mLogError("==-->地理位置权限授权成功 in fragment with annotation");

                                break;
                            case 100003:
                                Utils.mLogError("==-->传感器权限授权成功 in fragment with annotation");
                                break;
                            case 100004:
                                Utils.mLogError("==-->读取日历权限授权成功 in fragment with annotation");

                                break;
                        }
                    }

                    @Override
                    public void permissionDenied(int requestCode) {
                        switch (requestCode) {
                            case 100002:
                                Utils.mLogError("==-->地理位置权限授权失败 in fragment with annotation");

                                break;
                            case 100003:
                                Utils.mLogError("==-->传感器权限授权失败 in fragment with annotation");

                                break;
                            case 100004:
                                Utils.mLogError("==-->读取日历权限授权失败 in fragment with annotation");

                                break;
                        }
                    }

                    @Override
                    public void permissionRationale(int requestCode) {//拒绝了以后
                        switch (requestCode) {
                            case 100002:
                                Utils.mLogError("==-->请开启地理位置权限 in fragment with annotation");

                                break;
                            case 100003:
                                Utils.mLogError("==-->请开启传感器权限 in fragment with annotation");

                                break;
                            case 100004:
                                Utils.mLogError("==-->请开启读取日历权限 in fragment with annotation");

                                break;
                        }
                    }

                }).requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
            @Override
            public void permissionCustomRationale(int requestCode) {
                // Only 100002 gets a custom rationale dialog. Confirming it asks again for
                // ACCESS_FINE_LOCATION alone.
                if (requestCode == 100002) {
                    Utils.mLogError("==-->请开启地理位置权限 in fragment with annotation");
                    Log.e("TAG", "permissionRationale: 请开启地理位置权限 ");
                    // Uses the static activity field, so that field must point to a live activity
                    // when this dialog is shown.
                    new androidx.appcompat.app.AlertDialog.Builder(activity).
                            setMessage("地理位置权限权限申请：\n我们需要您开启地理位置权限(in fragment with annotation)").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Permissions4M.get(activity)
                                            .requestOnRationale()
                                            .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                            .requestCodes(100002)
                                            .request();
                                }
                            }).show();
                }

            }
        }).request();
    }


    /**
     * 分享对话框
     */
    private void showShare() {
        // The layout is inflated again on every call, but a PopupWindow is only built while pWin
        // is null. Every dismiss path below therefore sets pWin to null, so the next call builds a
        // window around the new content.
        View contentView = mInflater.inflate(R.layout.sharedialog, null);
        RelativeLayout rl_sharedialog_parent = (RelativeLayout) contentView.findViewById(R.id.rl_sharedialog_parent);
        LinearLayout ll_sharedialog_wxfriend = (LinearLayout) contentView.findViewById(R.id.ll_sharedialog_wxfriend);
        LinearLayout ll_sharedialog_wxpyq = (LinearLayout) contentView.findViewById(R.id.ll_sharedialog_wxpyq);
        LinearLayout ll_sharedialog_qqfriend = (LinearLayout) contentView.findViewById(R.id.ll_sharedialog_qqfriend);
        // type 1 shows the third option, which saves the image locally. type 0 hides it.
        if (type == 1) {
            ll_sharedialog_qqfriend.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            ll_sharedialog_qqfriend.setVisibility(View.GONE);
        }
        Button btn_sharedialog_cancel = (Button) contentView.findViewById(R.id.btn_sharedialog_cancel);
        if (pWin == null) {
            pWin = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        pWin.setFocusable(true);
        int[] widthHeight = Utils.getDisplayMetrics((Activity) mContext);
        // The width is set from the display metrics, overriding the MATCH_PARENT width passed to
        // the constructor.
        pWin.setWidth(widthHeight[0]);
        pWin.showAtLocation(contentView,
                Gravity.BOTTOM, 0, 0);
        rl_sharedialog_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
            }
        });

        ll_sharedialog_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                // Sends a webpage link when type is 0 and the image itself when type is 1.
                // wxsharetype 1 means a chat and 2 means the timeline.
                boolean isWx = Utils.isWeixinAvilible(mContext);
                if (isWx == true) {
                    if (type == 0) {
                        setShareContent(1);
                    } else if (type == 1) {
                        setShareContentImg(1);
                    }
                } else {
                    ToastUtil.showToastShortBottom(mContext, "请先下载微信客户端");
                }
            }
        });
        ll_sharedialog_wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                boolean isWx = Utils.isWeixinAvilible(mContext);
                if (isWx == true) {
                    if (type == 0) {
                        setShareContent(2);
                    } else if (type == 1) {
                        setShareContentImg(2);
                    }
                } else {
                    ToastUtil.showToastShortBottom(mContext, "请先下载微信客户端");
                }
            }
        });
        ll_sharedialog_qqfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
                ToastUtil.showToastShortBottom(mContext, "保存图片到本地");
                checkStoragePermissions();
            }
        });
        btn_sharedialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWin.dismiss();
                pWin = null;
            }
        });
        ;
    }

    /**
     * 分享到朋友
     */
    private void setShareContent(int wxsharetype) {
        // Nothing is sent, and no message is shown, unless there is both an icon bitmap and a
        // non-empty shareUrl.
        if (bmpWeixin != null) {
            if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
                //初始化一个 WXWebpageObject 对象，填写分享地址
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareDesc;
                Bitmap thumb = Utils.createBitmapThumbnail(bmpWeixin);
                msg.setThumbImage(thumb);
                msg.thumbData = Util_WX.bmpToByteArray(thumb, true); //缩略图
                //构造一个请求对象
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); //transaction字段用于唯一标识一个请求
                req.message = msg;
                // Any value other than 1 goes to the timeline.
                if (wxsharetype == 1) {  //朋友
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
                }
                //调用api接口，发送数据到微信
                api.sendReq(req);
            }
        }
    }

    /**
     * 分享图片到朋友
     */
    private void setShareContentImg(int wxsharetype) {
        if (bmpWeixin != null) {
            WXImageObject imgObj = new WXImageObject(bmpWeixin);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // The 250x250 thumbnail has to be made before bmpWeixin is recycled, because scaling
            // reads the source pixels.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmpWeixin, 250, 250, true); //缩小图片
            // From here on, bmpWeixin holds a recycled bitmap that is still non-null. It has to be
            // replaced before another share or gallery save draws it.
            bmpWeixin.recycle();
            msg.thumbData = Util_WX.bmpToByteArray(thumbBmp, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img"); //transaction字段用于唯一标识一个请求
            req.message = msg;
            if (wxsharetype == 1) {  //朋友
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
            }
            req.userOpenId = "YOUR_WX_APP_ID";
            //调用api接口，发送数据到微信
            api.sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, for example "img" at 1234 ms gives
        // "img1234". A null type gives the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The 1 here must match the request code passed to requestPermissions below, so that
     * EasyPermissions calls this method again once storage access is granted.
     */
    @AfterPermissionGranted(1)
    private void checkStoragePermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //执行自己的业务逻辑
            Utils.saveImageToGallery(bmpWeixin, mContext, mPDialog);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permission_external_storage),
                    1, perms);
        }
    }

    /**
     * Turns the DISCONNECT broadcast into a message with what 4 for smallXprinterhandler.
     */
    private class SmallXprinterReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the action against DISCONNECT, so any other action received is ignored.
            if (intent.getAction().equals(DISCONNECT)) {

                Message message = new Message();
                message.what = 4;
                // handleMessage is called directly rather than through sendMessage, so it runs at
                // once on the receiver's thread instead of being queued on the handler's looper.
                smallXprinterhandler.handleMessage(message);
            }

        }
    }


}
