package com.dalsalor.guardian.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.jess.arms.base.App;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server again for every channel package still waiting (queued by the game list without
 * a download url), one after another, and stops itself when all have been asked.
 */
public class SubPackageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The stored list is queried here, on the thread that calls onStartCommand; only the
        // requests run on io.
        List<SubPackage> waiting = new SubPackageManager().getQueryBuilder().list();
        CommonService service = ((App) getApplication()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
        // Packages that already have a download url are skipped, so an empty or fully resolved
        // list completes at once and stops the service.
        Observable.fromIterable(waiting)
                .filter(p -> TextUtils.isEmpty(p.getDownload_url()))
                .concatMap(p -> service.getSubPackage(p.getUserid(), p.getPfgameid(), p.getPlatformid(), p.getPfgamename(), "1", Constant.imei)
                        .onErrorResumeNext(Observable.empty()))
                .subscribeOn(Schedulers.io())
                .subscribe(r -> { }, Throwable::printStackTrace, () -> stopSelf(startId));
        // Not restarted if the process is killed; the waiting packages stay stored for a later
        // start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
