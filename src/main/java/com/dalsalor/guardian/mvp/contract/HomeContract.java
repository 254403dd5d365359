package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeEntity;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the home screen: banners, the sectioned home feed, posting to the feed, red
 * packets, recently paid games and the push token.
 */
public interface HomeContract {

    public interface HomeModelContract extends IModel {

        Observable<HomeHeaderResult> getHomeBannerImg(String cid);

        /**
         * isRefresh is accepted for the caller's paging only; it is not sent.
         */
        Observable<HomeDataResult> getHomepageList(String cid, String page, String pageSize, boolean isRefresh);

        /**
         * Multipart post with the images of friendImagesPath, signed; the list is the seventh
         * argument.
         */
        Observable<BaseResult> uploadFriends2(String cid, String picCount, String videoCount, String detailPagePraiseTag, String videoMsgKey, String videoMsgIcon, List<String> friendImagesPath, String friendNickName, String friendContactNumber);

        /**
         * Three Strings in the order objuserid, telephone, gameid. Swapping them still compiles.
         */
        Observable<UserAwardResult> getRedPacket(String objuserid, String telephone, String gameid);

        /**
         * All four arguments are Strings, amount included, so the order must match: userid,
         * loginname, os, amount.
         */
        Observable<RecentPayGame> getRecentPayGames2(String userid, String loginname, String os, String amount);

        /**
         * The user id is an int here while the other calls pass ids as Strings, and the reply is
         * BaseResult2, not BaseResult.
         */
        Observable<BaseResult2> savePushToken(String client_id, int userid, String os);
    }

    /**
     * View side. showBanners and showBanner are different callbacks: the first takes the header
     * banner strip, the second the items of a feed section.
     */
    public interface HomeView extends IView {

        /**
         * Called only with a non-empty banner strip.
         */
        void showBanners(List banners);

        /**
         * Called only with a non-empty link-image strip.
         */
        void showLinkImages(List linkImages);

        /**
         * The items of a feed section whose platekey is "banner".
         */
        void showBanner(List<HomeDataResult.DataBean.ListBean> banners);

        /**
         * The feed as typed rows; refresh says whether the rows replace the list or are appended.
         */
        void showHomeData(List<HomeEntity> entities, boolean refresh);

        void showEmpty();

        void showError(String message);

        void showLoadFailed();

        void showUserAward(List<UserAwardResult.DataBean> awards);

        /**
         * items are the recent games without an unfinished download task, orders the raw list
         * (which may be null).
         */
        void showRecentGames(List<GamesItem> items, List<RecentPayGame.Order> orders);
    }
}
