/*
 * Supplies WelcomeActivity's sdkMap field from a Provider of SdkMap. injectMembers asks the
 * provider for a value on every call and passes it to the static injectSdkMap, which other code
 * can also call directly.
 */
package io.dcloud.H5E9B6619.activity;

import cn.solbetia.SdkMap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<SdkMap> sdkMapProvider;

  public WelcomeActivity_MembersInjector(Provider<SdkMap> sdkMapProvider) {
    this.sdkMapProvider = sdkMapProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<SdkMap> sdkMapProvider) {
    return new WelcomeActivity_MembersInjector(sdkMapProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectSdkMap(instance, sdkMapProvider.get());
  }

  public static void injectSdkMap(WelcomeActivity instance, SdkMap sdkMap) {
    // The field is assigned directly, so sdkMap must stay non-private and WelcomeActivity must
    // stay in this package.
    instance.sdkMap = sdkMap;
  }
}
