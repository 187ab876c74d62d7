/*
 * Minimal view contract that presenters use to show and hide loading.
 */
package io.dcloud.H5E9B6619.base.baseInterface;

public interface IView {
    void showLoading();

    void hideLoading();
}
