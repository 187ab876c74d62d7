/*
 * Builds SdkMap objects for Dagger. Each get call creates a fresh SdkMap, then fills its push and
 * stat fields through the static setters of SdkMap_MembersInjector, taking one value from each
 * provider per call.
 */
package cn.solbetia;

import com.zensalin.base.IPushSdk;
import com.zensalin.base.IStatSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkMap_Factory implements Factory<SdkMap> {
  private final Provider<IPushSdk> pushSdkProvider;

  private final Provider<IStatSdk> statSdkProvider;

  public SdkMap_Factory(Provider<IPushSdk> pushSdkProvider,
      Provider<IStatSdk> statSdkProvider) {
    this.pushSdkProvider = pushSdkProvider;
    this.statSdkProvider = statSdkProvider;
  }

  @Override
  public SdkMap get() {
    SdkMap instance = newInstance();
    SdkMap_MembersInjector.injectPushSdk(instance, pushSdkProvider.get());
    SdkMap_MembersInjector.injectStatSdk(instance, statSdkProvider.get());
    return instance;
  }

  public static SdkMap_Factory create(Provider<IPushSdk> pushSdkProvider,
      Provider<IStatSdk> statSdkProvider) {
    return new SdkMap_Factory(pushSdkProvider, statSdkProvider);
  }

  /**
   * Returns an SdkMap with neither field set, so callers must inject both before use.
   */
  public static SdkMap newInstance() {
    return new SdkMap();
  }
}
