/*
 * Runs a share step over an existing screen: it fetches the remaining share count, fills a title,
 * description and link from either an h5json extra or an order-based server call, hands a webpage
 * message to WeChat and finishes. onCreate starts three things together: reading intent extras, a
 * worker thread that decodes the logo into bmpWeixin through handlerShare, and the share-count
 * request. The content step runs only from inside the count callback. The panel is hidden at
 * start, so that automatic path always uses the chat scene; onViewClicked also handles the chat
 * and timeline rows. Failed requests close the progress dialog and finish.
 */
package io.dcloud.H5E9B6619.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.wxpay.Util_WX;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends BaseActivityUnMvpActivity {
    /**
     * Set on the main thread by handlerShare once the logo decode finishes; while it is still
     * null, setShareContent sends nothing.
     */
    private Bitmap bmpWeixin;
    private String shareImg;
    /**
     * Defaults stay in place when a response has no title or desc, or when that value is null.
     */
    private String shareTitle = "掌大师";
    private String shareDesc = "掌大师";
    /**
     * Stays null unless a response supplies url; without it no message reaches WeChat.
     */
    private String shareUrl;
    private int status;
    /**
     * The order fields are read from intent extras in initData and passed as they are to the
     * shareOrder request.
     */
    private String orderCode;
    private int orderId;
    private String orderTime;
    private String name;
    private String getbank;
    private String shopName;
    private IWXAPI api;
    private String userId;
    private String gettype;
    private PopupWindow pWin;
    /**
     * URL-encoded JSON; a non-empty value selects the H5 content path over the order request.
     */
    private String h5json;
    private LayoutInflater mInflater;
    @BindView(R.id.tv_sharedialog_fxd)
    TextView tvSharedialogFxd;
    @BindView(R.id.ll_sharedialog_wxfriend)
    LinearLayout llSharedialogWxfriend;
    @BindView(R.id.view_sharedialog_1)
    View viewSharedialog1;
    @BindView(R.id.ll_sharedialog_wxpyq)
    LinearLayout llSharedialogWxpyq;
    @BindView(R.id.ll_sharedialog_qqfriend)
    LinearLayout llSharedialogQqfriend;
    @BindView(R.id.btn_sharedialog_cancel)
    Button btnSharedialogCancel;
    @BindView(R.id.rl_sharedialog_parent)
    RelativeLayout rlSharedialogParent;
    /**
     * Server-reported count; 100 is shown as unlimited and is never decremented, and 0 or below
     * blocks sharing.
     */
    private int shareNum;
    /**
     * 1 selects the WeChat chat scene; any other value selects the timeline scene.
     */
    private int shareType;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sharedialog);
        // Binding has to follow setContentView and come before initData, which hides
        // llSharedialogQqfriend.
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        // The panel stays hidden while the automatic path runs; only the progress dialog is shown.
        rlSharedialogParent.setVisibility(View.GONE);
        mPDialog.showDialog();
        // Extras are read before the count request so its callback can already see h5json and the
        // order fields.
        initData();
        new Thread(networkTask).start();
        shareNum();
    }

    /**
     * Closes the dialog first, then checks the count before the WeChat install, so shareNum 0
     * shows the insufficient-count toast even when WeChat is present. It always picks the chat
     * scene.
     */
    private void showShareFriends() {
        mPDialog.closeDialog();
        boolean wxAvailiable = Utils.isWeixinAvilible(mContext);
        if (shareNum <= 0) {
            ToastUtil.showToastShortBottom(mContext, "分享次数不足");
        } else if (wxAvailiable) {
            shareType = 1;
            setShareContent(shareType);
        } else {
            ToastUtil.showToastShortBottom(mContext, "请先下载微信客户端");
        }
    }


    private void initData() {
        //一系列初始化
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        llSharedialogQqfriend.setVisibility(View.GONE);
        // Missing int extras default to 0, so an absent userId becomes the string "0".
        orderId = getIntent().getIntExtra("orderId", 0);
        orderCode = getIntent().getStringExtra("orderCode");
        orderTime = getIntent().getStringExtra("orderTime");
        shopName = getIntent().getStringExtra("shopName");
        userId = String.valueOf(getIntent().getIntExtra("userId", 0));
        status = getIntent().getIntExtra("status", 0);
        name = getIntent().getStringExtra("name");
        getbank = getIntent().getStringExtra("getbank");
        gettype = getIntent().getStringExtra("gettype");
        h5json = getIntent().getStringExtra("h5json");
    }

    /**
     * 分享次数接口
     */
    private void shareNum() {
        CommUtils.shareNum(Utils.getToken(mContext), Utils.getSid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String json) {
                // Only a response accepted by Utils.getJson is parsed; a present, non-null data
                // value both sets the counter and starts the content step.
                if (Utils.getJson(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            shareNum = jsonObject.getInt("data");
                            // For example, data 100 shows the label as unlimited, while data 7
                            // shows the count 7.
                            if (shareNum == 100) {
                                tvSharedialogFxd.setText("分享-剩余次数:不限");
                            } else {
                                tvSharedialogFxd.setText("分享-剩余次数:" + shareNum);
                            }
                            // A non-empty h5json wins, and then the order request is never made.
                            if (!TextUtils.isEmpty(h5json)) {
                                setH5Share();
                            } else {
                                shareOrder();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A rejected response ends the activity without any share attempt.
                    mPDialog.closeDialog();
                    finish();
                }
            }

            @Override
            public void ErrorOk(String json) {
                mPDialog.closeDialog();
                finish();
            }
        });
    }


    /**
     * 设置H5分享内容
     */
    private void setH5Share() {
        // Decoding first means a '+' in unencoded JSON would turn into a space, so callers are
        // expected to pass encoded text.
        String json = URLDecoder.decode(h5json);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Each key overrides its default only when present and not null; for example, JSON
                // with only a url keeps both default texts.
                if (jsonObject.has("title") && !jsonObject.isNull("title")) {
                    shareTitle = jsonObject.getString("title");
                }
                if (jsonObject.has("desc") && !jsonObject.isNull("desc")) {
                    shareDesc = jsonObject.getString("desc");
                }
                if (jsonObject.has("url") && !jsonObject.isNull("url")) {
                    shareUrl = jsonObject.getString("url");
                }
                // Closes right after handing the request to WeChat, or when the JSON fails to parse.
                showShareFriends();
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
                mPDialog.closeDialog();
                finish();
            }
        }
    }


    /**
     * 分享内容接口
     */
    private void shareOrder() {
        int userType = Utils.getCid(mContext);
        int zSid = Utils.getZSid(mContext);

        // Token, Cid, ZSid and every order extra go into one request; the callback reads title,
        // url and desc from its data object.
        CommUtils.shareOrder(Utils.getToken(mContext), userType, zSid, orderId, orderCode, orderTime, shopName, userId, status, name, getbank, gettype, new CallBack() {
            @Override
            public void SuccessOk(String json) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getInt throws when code is missing, which lands in the catch block; any
                        // code other than 200 passes the raw JSON to Utils.Toast and finishes.
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                if (data.has("title") && !data.isNull("title")) {
                                    shareTitle = data.getString("title");
                                }
                                if (data.has("url") && !data.isNull("url")) {
                                    shareUrl = data.getString("url");
                                }
                                if (data.has("desc") && !data.isNull("desc")) {
                                    shareDesc = data.getString("desc");
                                }
                                showShareFriends();
                            }
                            // Runs after a code-200 response whether or not data was present, so
                            // the activity closes even when nothing was shared.
                            finish();
                        } else {
                            Utils.Toast(json);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mPDialog.closeDialog();
                        finish();
                    }
                }
            }

            @Override
            public void ErrorOk(String json) {
                mPDialog.closeDialog();
                finish();
            }
        });
    }

    /**
     * Decodes on a worker thread and hands the bitmap over through a Message, so bmpWeixin is only
     * written on the main thread.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {

            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            //通知UI主线程改变界面。实现多线程通信。
            Message m = new Message();
            m.obj = b;
            handlerShare.sendMessage(m);
        }
    };


    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, the main
     * thread, so handleMessage runs there.
     */
    Handler handlerShare = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bmpWeixin = (Bitmap) msg.obj;
        }
    };

    /**
     * 根据类型发送分享请求
     *
     * @param shareType
     */
    private void setShareContent(int shareType) {
        // The decrement request is sent before the bitmap and url checks; for example, shareNum 5
        // sends it even if nothing is then shared, while 100 skips it.
        if (shareNum != 100) {
            updateShareNum();
        }
        Log.i("share", "share_weixn:bmpWeixin=" + bmpWeixin + "shareUrl=" + shareUrl);
        if (bmpWeixin != null) {
            if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareTitle;
                msg.description = shareDesc;
                // The thumbnail from Utils.createBitmapThumbnail goes to setThumbImage, and
                // thumbData is then set from Util_WX's byte conversion of the same thumbnail.
                Bitmap thumb = Utils.createBitmapThumbnail(bmpWeixin);
                msg.setThumbImage(thumb);
                msg.thumbData = Util_WX.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A time suffix makes each request's transaction differ, so responses from WeChat
                // can be matched to it.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (shareType == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // The boolean result of sendReq is not checked; the callers finish right after it.
                api.sendReq(req);
            }
        }
    }

    /**
     * 分享次数
     */
    private void updateShareNum() {
        // Both callbacks are empty, so the local shareNum and its label stay as they were.
        CommUtils.updateShareNum(Utils.getToken(mContext), Utils.getSid(mContext), new CallBack() {
            @Override
            public void SuccessOk(String json) {

            }

            @Override
            public void ErrorOk(String json) {

            }
        });
    }

    private String buildTransaction(final String type) {
        // For example, type "webpage" at time 12345 gives "webpage12345"; a null type yields just
        // "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Eight ids are bound, but only four are handled in the switch; clicks on the count label,
     * divider, QQ row and parent do nothing.
     */
    @OnClick({R.id.relayoutBack, R.id.tv_sharedialog_fxd, R.id.btn_sharedialog_cancel, R.id.view_sharedialog_1,
            R.id.ll_sharedialog_wxfriend, R.id.ll_sharedialog_wxpyq, R.id.ll_sharedialog_qqfriend,
            R.id.rl_sharedialog_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks the count before the WeChat install, as showShareFriends does, then shares to
            // the chat scene.
            case R.id.ll_sharedialog_wxfriend:
                if (shareNum <= 0) {
                    ToastUtil.showToastShortBottom(mContext, "分享次数不足");
                } else {
                    boolean wxAvailiable = Utils.isWeixinAvilible(mContext);
                    if (wxAvailiable) {
                        shareType = 1;
                        setShareContent(shareType);
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "请先下载微信客户端");
                    }
                }
                break;
            // Same checks, but shareType 2 sends to the timeline scene.
            case R.id.ll_sharedialog_wxpyq:
                if (shareNum <= 0) {
                    ToastUtil.showToastShortBottom(mContext, "分享次数不足");
                } else {
                    boolean wxAvailiable = Utils.isWeixinAvilible(mContext);
                    if (wxAvailiable) {
                        shareType = 2;
                        setShareContent(shareType);
                    } else {
                        ToastUtil.showToastShortBottom(mContext, "请先下载微信客户端");
                    }
                }
                break;
            // Back and cancel both end the activity without sharing or changing the count.
            case R.id.relayoutBack:
            case R.id.btn_sharedialog_cancel:
                finish();
                break;
        }
    }
}
