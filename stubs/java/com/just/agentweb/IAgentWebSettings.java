// Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb): applies settings to AgentWeb's
// WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
