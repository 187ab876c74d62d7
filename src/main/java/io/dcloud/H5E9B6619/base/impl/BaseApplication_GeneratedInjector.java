/*
 * Declares the hook through which BaseApplication receives its injected members.
 */
package io.dcloud.H5E9B6619.base.impl;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
