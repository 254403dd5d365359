package com.dalsalor.common.okhttp.listener;

/** Result of a RequestCenter call, delivered on the main thread. */
public interface DisposeDataListener {

    /** The reply parsed into the class the caller passed. */
    void onSuccess(Object responseObj);

    /** The exception or HTTP error text that stopped the request. */
    void onFailure(Object reasonObj);
}
