package cn.solbetia;

import com.zensalin.base.IPushSdk;
import com.zensalin.base.IStatSdk;

import javax.inject.Inject;

/**
 * Holds the push and statistics SDKs that the Hilt graph of the other version injects
 * (SdkMap_Factory builds it, SdkMap_MembersInjector fills both fields).
 */
public class SdkMap {
    @Inject
    IPushSdk pushSdk;

    @Inject
    IStatSdk statSdk;

    @Inject
    public SdkMap() {
    }
}
