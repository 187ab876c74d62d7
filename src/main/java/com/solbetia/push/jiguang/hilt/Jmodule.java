/*
 * Dagger module that supplies a new JPushSDK whenever an IPushSdk is needed.
 */
package com.solbetia.push.jiguang.hilt;

import com.zensalin.base.IPushSdk;

import dagger.Provides;

@dagger.Module
public class Jmodule {
    @Provides
    public IPushSdk bindPush() {
        return new JPushSDK();
    }
}
