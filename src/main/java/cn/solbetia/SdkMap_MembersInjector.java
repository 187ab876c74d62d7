/*
 * Sets the pushSdk and statSdk fields on an existing SdkMap. It does this either from the two
 * stored providers through injectMembers, or directly through the static setters, which
 * SdkMap_Factory also calls.
 */
package cn.solbetia;

import com.zensalin.base.IPushSdk;
import com.zensalin.base.IStatSdk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkMap_MembersInjector implements MembersInjector<SdkMap> {
  private final Provider<IPushSdk> pushSdkProvider;

  private final Provider<IStatSdk> statSdkProvider;

  public SdkMap_MembersInjector(Provider<IPushSdk> pushSdkProvider,
      Provider<IStatSdk> statSdkProvider) {
    this.pushSdkProvider = pushSdkProvider;
    this.statSdkProvider = statSdkProvider;
  }

  public static MembersInjector<SdkMap> create(Provider<IPushSdk> pushSdkProvider,
      Provider<IStatSdk> statSdkProvider) {
    return new SdkMap_MembersInjector(pushSdkProvider, statSdkProvider);
  }

  @Override
  public void injectMembers(SdkMap instance) {
    // Each call fetches from both providers again, replacing any values already set.
    injectPushSdk(instance, pushSdkProvider.get());
    injectStatSdk(instance, statSdkProvider.get());
  }

  public static void injectPushSdk(SdkMap instance, IPushSdk pushSdk) {
    // Writes the field directly, so SdkMap must keep it visible within this package.
    instance.pushSdk = pushSdk;
  }

  public static void injectStatSdk(SdkMap instance, IStatSdk statSdk) {
    instance.statSdk = statSdk;
  }
}
