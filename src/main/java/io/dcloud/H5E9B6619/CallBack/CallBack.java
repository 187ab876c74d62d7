package io.dcloud.H5E9B6619.CallBack;

/**
 * Reply of one server call (CommUtils): the raw body text, or a failure message.
 */
public interface CallBack {

    void SuccessOk(String result);

    void ErrorOk(String error);
}
