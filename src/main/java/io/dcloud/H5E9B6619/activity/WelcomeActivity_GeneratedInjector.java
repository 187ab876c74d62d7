/*
 * Declares the hook through which WelcomeActivity receives its injected members.
 */
package io.dcloud.H5E9B6619.activity;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
