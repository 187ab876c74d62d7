/*
 * Dagger factory that obtains IStatSdk from a held UmengModule. get goes through the static
 * bindPush, which calls the module method anew each time.
 */
package com.solbetia.umeng.hilt;

import com.zensalin.base.IStatSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UmengModule_BindPushFactory implements Factory<IStatSdk> {
  private final UmengModule module;

  public UmengModule_BindPushFactory(UmengModule module) {
    this.module = module;
  }

  @Override
  public IStatSdk get() {
    return bindPush(module);
  }

  public static UmengModule_BindPushFactory create(UmengModule module) {
    return new UmengModule_BindPushFactory(module);
  }

  public static IStatSdk bindPush(UmengModule instance) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.bindPush(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
