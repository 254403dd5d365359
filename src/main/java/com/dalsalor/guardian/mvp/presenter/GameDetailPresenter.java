/*
 * Presenter for a game detail screen that loads VIP level tables and welfare entries.
 * loadVipLevels reshapes the per-level VipResult into parallel lists and packs them into a
 * VipParserData for showVipLevels. loadWelfare hands the welfare list straight to showWelfare.
 * Both run the model call on the io scheduler and handle the reply on the main thread. Empty
 * replies and failures become showEmpty, hideLoading or showWelfareEmpty rather than error
 * messages.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipAndPowerEntity;
import com.dalsalor.guardian.mvp.model.entity.VipParserData;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GameDetailPresenter extends BasePresenter<GameDetailContract.GameDetailContractModel, GameDetailContract.GameDetailView> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public GameDetailPresenter(GameDetailContract.GameDetailContractModel appModel, GameDetailContract.GameDetailView rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(appModel, rootView);
        mErrorHandler = rxErrorHandler;
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
    }

    /**
     * type "2" skips the platform and discount table; loadMore decides whether platform names
     * enter that table and what an empty reply does. gameid, uid and sign go to fetchVip.
     */
    public void loadVipLevels(String gameid, final String type, String uid, final boolean loadMore,String sign) {
        mModel.fetchVip(gameid, uid,sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VipResult>() {
            @Override
            public void accept(VipResult vipResult) throws Exception {
                handleResult(vipResult);
            }

            public void handleResult(VipResult vipResult) throws Exception {
                // The table is built only for code 0, non-null data and at least one level;
                // anything else goes to the else branch.
                if (vipResult.getCode() == 0 && vipResult.getData() != null && vipResult.getData().getData().size() > 0) {
                    List<String> levels = new ArrayList<>();
                    List<Integer> money = new ArrayList<>();
                    List<String> numbers = new ArrayList<>();
                    List<VipAndPowerEntity> powers = new ArrayList<>();
                    List<VipResult.DataBeanX.Result.Platform> plats = new ArrayList<>();

                    // Platforms are copied from the first level only. For each platform index i1,
                    // the platform name is added unless loadMore, then the i1-th discount_money of
                    // every level. Example: platforms A and B with three levels gives A, d0[0],
                    // d1[0], d2[0], B, d0[1], d1[1], d2[1]: 8 entries, or 6 without names under
                    // loadMore. Each level's discount_money therefore needs an entry for every
                    // platform index.
                    if (!"2".equals(type)){
                        if ( vipResult.getData().getData().get(0).getPlatform() != null) {
                            plats.addAll(vipResult.getData().getData().get(0).getPlatform());
                            for (int i1 = 0; i1 < plats.size(); i1++) {
                                if (!loadMore) {
                                    numbers.add(plats.get(i1).getName());
                                }
                                for (int i = 0; i < vipResult.getData().getData().size(); i++) {
                                    numbers.add(vipResult.getData().getData().get(i).getDiscount_money().get(i1) + "");
                                }
                            }
                        }
                    }

                    // levels, money and powers get one entry per level in response order, so index
                    // k in each list refers to the same level.
                    for (VipResult.DataBeanX.Result result : vipResult.getData().getData()) {
                        levels.add(result.getLevel());
                        money.add(result.getMoney());
                        powers.add(new VipAndPowerEntity(result.getLevel(), result.getPower(), result.getCondition()));
                    }
                    VipParserData data = new VipParserData(levels, powers, money, numbers, plats);
                    for (Integer integer : money) {
                        Log.e("pre", integer + "");
                    }

                    // The response's total goes to showVipLevels along with the data and loadMore.
                    if (mRootView != null)
                        mRootView.showVipLevels(data, loadMore, vipResult.getData().getTotal());
                } else {
                    // A first load with no usable data shows showEmpty, while a load-more reply
                    // with none only calls hideLoading.
                    if (!loadMore) {
                        mRootView.showEmpty();
                    }else {
                        LogUtils.e("xxx", "hide");
                        mRootView.hideLoading();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            // A failed request prints the trace and calls showEmpty when the view is present,
            // whatever loadMore is.
            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (mRootView != null) {
                    mRootView.showEmpty();
                }
            }
        });
    }

    /**
     * Loads the welfare entries for one game id.
     */
    public void loadWelfare(String gameId) {
        mModel.fetchWelfare(gameId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GameWelfareResult>() {
            @Override
            public void accept(GameWelfareResult gameWelfareResult) throws Exception {
                handleResult(gameWelfareResult);
            }

            public void handleResult(GameWelfareResult gameWelfareResult) throws Exception {
                // showWelfare is reached only for code 0 with a non-null, non-empty list; an empty
                // or null list, a nonzero code and a failed request all end in showWelfareEmpty.
                if (gameWelfareResult.getCode() == 0) {

                    if (gameWelfareResult.getDataList() != null && gameWelfareResult.getDataList().size() > 0) {
                        mRootView.showWelfare(gameWelfareResult.getDataList());
                    } else {
                        if (mRootView != null) mRootView.showWelfareEmpty();
                    }
                } else {
                    mRootView.showWelfareEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            // Failures are not printed here, unlike the VIP request.
            public void handleError(Throwable throwable) throws Exception {
                if (mRootView != null) {
                    mRootView.showWelfareEmpty();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the helper references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
