package io.dcloud.H5E9B6619.webview;

import android.app.Activity;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * UI controller of the web pages shown through AgentWeb (the screen's own dialogs and messages
 * are AgentWeb's).
 */
public class UIController extends AgentWebUIControllerImplBase {
    public UIController(Activity activity) {
    }
}
