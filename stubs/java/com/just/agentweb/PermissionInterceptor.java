// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb): asked before AgentWeb does
// something that needs permissions (here: a download); true stops it.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
