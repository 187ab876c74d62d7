package io.dcloud.H5E9B6619.webview;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * The app's link in AgentWeb's WebChromeClient chain; a screen overrides the calls it handles
 * itself and passes the others on through super.
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
}
