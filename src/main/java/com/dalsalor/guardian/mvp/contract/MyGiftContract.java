package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the user's gifts, loaded in pages. The view side is named MyGiftModel2, as the
 * presenter writes it.
 */
public interface MyGiftContract {

    public interface IMyGiftModel extends IModel {

        /**
         * Unlike the string paging elsewhere, pageSize is a boolean and type an int here; gameId
         * and page stay strings.
         */
        Observable<MyGiftResult> getGiftList(String gameId, String page, boolean pageSize, int type);

    }

    public interface MyGiftModel2 extends IView {

        /**
         * A raw List, so the view casts each gift itself.
         */
        void showGiftList(List gifts, boolean isCacheIfExist);

        void showEmpty();

        /**
         * Called on a network error; no message is shown.
         */
        void onLoadFailed();

    }
}
