/*
 * Dagger module that supplies a new UmengSDK wherever an IStatSdk is needed.
 */
package com.solbetia.umeng.hilt;

import com.zensalin.base.IStatSdk;

import dagger.Provides;

@dagger.Module
public class UmengModule {
    @Provides
    public IStatSdk bindPush() {
        return new UmengSDK();
    }
}
