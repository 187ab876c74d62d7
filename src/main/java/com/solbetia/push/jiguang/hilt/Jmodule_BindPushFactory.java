/*
 * Dagger factory that obtains IPushSdk from a held Jmodule. get delegates to the static bindPush,
 * which calls the module method each time.
 */
package com.solbetia.push.jiguang.hilt;

import com.zensalin.base.IPushSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Jmodule_BindPushFactory implements Factory<IPushSdk> {
  private final Jmodule module;

  public Jmodule_BindPushFactory(Jmodule module) {
    this.module = module;
  }

  @Override
  public IPushSdk get() {
    return bindPush(module);
  }

  public static Jmodule_BindPushFactory create(Jmodule module) {
    return new Jmodule_BindPushFactory(module);
  }

  public static IPushSdk bindPush(Jmodule instance) {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of injecting it.
    return Preconditions.checkNotNull(instance.bindPush(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
