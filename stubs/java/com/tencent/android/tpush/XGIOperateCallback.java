// Stand-in for the XGPush (Tencent push) SDK, which no registry serves.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
