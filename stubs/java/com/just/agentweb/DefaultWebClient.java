// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb): AgentWeb's own link of the
// WebViewClient chain, before the app's client. With OpenOtherPageWays.DISALLOW, or with
// interceptUnkownUrl(), a link to a scheme that is not a web page (intent://, weixin://, …) opens
// nothing and is not loaded. A main-frame error shows the error view until a page loads cleanly.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class DefaultWebClient extends MiddlewareWebClientBase {
    public enum OpenOtherPageWays {
        DISALLOW
    }

    private final AgentWeb agentWeb;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownUrl;
    private boolean failed;

    DefaultWebClient(AgentWeb agentWeb, OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.ways = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = url == null ? "" : url.substring(0, Math.max(0, url.indexOf(':'))).toLowerCase();
        boolean web = scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("file") || scheme.equals("javascript");
        if (!web && (ways == OpenOtherPageWays.DISALLOW || interceptUnknownUrl)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        failed = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        agentWeb.showErrorView(failed);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            failed = true;
            agentWeb.showErrorView(true);
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        failed = true;
        agentWeb.showErrorView(true);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
