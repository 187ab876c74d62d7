/*
 * Shows a fixed web page inside the screen and closes when one of the header's back controls is
 * clicked. onCreate sets the layout, binds the views, adds the activity to
 * BaseApplication.activityList and then builds the embedded browser in initWeb. The two client
 * objects are created as field initializers before onCreate runs, and initWeb passes them to the
 * AgentWeb builder. The WebViewClient keeps every navigation in the same view and logs load times,
 * while the WebChromeClient logs progress. Pause, resume and destroy are passed on to AgentWeb's
 * lifecycle, and header clicks arrive through onViewClicked.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.webview.UIController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class ProvicyActivity extends BaseActivityUnMvpActivity {

    private Intent intent;
    /**
     * AgentWeb fills this container with its web view. It is bound in onCreate before initWeb uses
     * it.
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Created in initWeb, which onCreate calls. The lifecycle overrides below use it without a
     * null check, so they rely on onCreate having finished.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    private String title;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the fields up in the
     * content view. bind must in turn come before initWeb, which needs llContent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provicy);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        topTitle.setText("掌大师");
        initWeb();
    }

    private void initWeb() {
        // The web view fills llContent, because -1 is MATCH_PARENT for both width and height. The
        // two client fields are plugged in here, and ready().go starts the first load at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(
                        -1, -1))
                .useDefaultIndicator(-1, 3)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(this))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go("http://app.example/#/privacyPolicy");

        // These settings are changed after go has already started the first load, and they apply
        // from that point on to the same web view.
        WebSettings mWebSettings = mAgentWeb.getWebCreator().getWebView().getSettings();
        mWebSettings.setBuiltInZoomControls(false);//用于设置webview放大
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口
        mWebSettings.setLoadWithOverviewMode(true);//设置webview加载的页面的模式
        mWebSettings.setJavaScriptEnabled(true);//设置webview支持javascript
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setSupportMultipleWindows(true);
        // setMixedContentMode exists only from Lollipop on, hence the version guard.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//禁止加载混合内容
        }
        mWebSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        mWebSettings.setDomStorageEnabled(true);//是否使用Dom储存
        mWebSettings.setAppCacheEnabled(true);//是否使用缓存

        mAgentWeb.getWebCreator().getWebView().requestFocus(); // 使页面获取焦点
        mAgentWeb.getWebCreator().getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //判断当前是否是debug模式 如果是为了方便测试，就让webview是可调试的
        if (Build.VERSION.SDK_INT >= 19) {
            mAgentWeb.getWebCreator().getWebView();
            if (Utils.isLog) {
                WebView.setWebContentsDebuggingEnabled(true);
            } else {
                WebView.setWebContentsDebuggingEnabled(false);
            }
        }

    }

    // WebView 页面加载回调
    protected WebViewClient mWebViewClient = new WebViewClient() {
        // Holds the start time in milliseconds for each URL. onPageStarted writes it and
        // onPageFinished reads it. Entries are never removed, so loading the same URL again
        // overwrites its entry.
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        // 拦截优酷的 intent 链接，其余链接在当前页面打开
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            Utils.mLogError("==-->webview view" + new Gson().toJson(view.getHitTestResult()));
            Utils.mLogError("==-->webview  mWebViewClient shouldOverrideUrlLoading:" + url);
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时拒绝加载
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        // Records when each URL starts loading so that onPageFinished can log the elapsed time. A
        // later start of the same URL replaces the earlier time.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            begin = Calendar.getInstance();
            timer.put(url, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Nothing is timed unless a start was recorded under exactly this URL, which avoids
            // unboxing a null Long. For example, a page started at 1000 ms and finished at 1350 ms
            // logs a used time of 350.
            if (timer.get(url) != null) {
                Utils.mLogError("==-->webview   page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - timer.get(url)));
            }
            Utils.mLogError("==-->onPageFinished " + url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    };


    private Calendar begin;
    SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    // Web视图
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        // Logs every progress value the chrome client reports, together with the view.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Utils.mLogError("==-->webview onProgressChanged:" + newProgress + " view " + view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            Log.e("Webview", "openFileChooser");
        }
    };

    @Override
    protected void onPause() {
        // Each lifecycle hook forwards to AgentWeb's lifecycle before calling the superclass,
        // keeping the web view in step with the activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();//与Activity生命周期绑定
        super.onDestroy();

    }

    /**
     * Only layoutClick, textViewCancle and imgBack close the screen. textViewEdit, imgRightClose
     * and topTitle are bound and reach this switch but do nothing. The ids listed here match the
     * listeners set up in ProvicyActivity_ViewBinding.
     */
    @OnClick({R.id.textViewEdit, R.id.imgRightClose, R.id.topTitle, R.id.layoutClick, R.id.textViewCancle, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewEdit:
                break;
            case R.id.imgRightClose:
                break;
            case R.id.topTitle:
                break;
            case R.id.layoutClick:
                finish();
                break;
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.imgBack:
                finish();

                break;
        }
    }

}
