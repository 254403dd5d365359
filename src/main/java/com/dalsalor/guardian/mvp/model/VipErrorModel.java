/*
 * Sends a VIP error-correction request. submitApplication turns each local file path into an
 * image/png request body whose map key carries the file's name. It then passes the account fields,
 * that part map and the part count to CommonService.vipErrorCorrectionAdd, obtained through the
 * repository manager. The gson and application fields are held from construction and cleared in
 * onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VipErrorModel extends BaseModel implements ApplicationSubmitContract.Model {


    private com.google.gson.Gson gson;
    private Application application;

    /**
     * 构造函数
     *
     * @param manager        RepositoryManager
     * @param gson
     * @param application
     */
    public VipErrorModel(com.jess.arms.integration.IRepositoryManager manager, com.google.gson.Gson gson, Application application) {
        super(manager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 解绑定
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * 提交申请，filePaths 中的每个文件以 image/png 形式上传
     */
    @Override
    public io.reactivex.Observable<BaseResult> submitApplication(String account, String pwd, String actionId, String appId, String phone, List<String> filePaths, String mark, String typeId, String channelId) {
        Map<String, RequestBody> params = new HashMap<>();
        LogUtils.getInstance();
        LogUtils.e("xxx", "" + filePaths.size());
        if (filePaths.size() > 0 && filePaths != null) {
            for (int i = 0; i < filePaths.size(); i++) {
                LogUtils.getInstance();
                LogUtils.e("xx", filePaths.get(i));
                File file = new File(filePaths.get(i));
                // Key example: index 0 with path /sdcard/a.png gives file0";filename="a.png.
                // Because the index is part of the key, two entries never collide even when the
                // same path appears twice. Every file is labelled image/png whatever its real
                // type.
                params.put("file" + i + "\";filename=" + "\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

            }
        }
        // The count sent is the number of map entries as a string, e.g. "2" for two paths and "0"
        // for an empty list.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).vipErrorCorrectionAdd(
                account,
                pwd,
                actionId,
                appId,
                phone,
                params,
                params.size() + "",
                mark,
                typeId,
                channelId);
    }
}
