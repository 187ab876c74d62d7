package io.dcloud.H5E9B6619.CallBack;

/**
 * Reply of a model call of the mvp layer: the parsed result (or raw text), or a failure message.
 */
public interface CallBackObj {

    void SuccessOk(Object object);

    void ErrorOk(String error);
}
