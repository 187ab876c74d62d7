// Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb): the base of the app's UI
// controller that setAgentWebUIController takes. The WebView's own dialogs are used, so it adds
// nothing.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
