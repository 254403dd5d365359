package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the open-server (KaiFu) schedule.
 */
public interface KaiFuContract {

    /**
     * Model side.
     */
    public interface KaiFuModelContract extends IModel {

        /**
         * The only argument is a time tag; there is no page parameter.
         */
        Observable<OpenServerResult> getOpenServerList2(String timeTag);

    }

    /**
     * View side.
     */
    public interface KaiFuView extends IView {

        /**
         * A flat list of header rows (type 0) and server rows (type 1); may be empty.
         */
        void showKaifuList(List<KaifuEntity> entities);

        void showRemark(String remark);

        /**
         * showKaifuList may also receive an empty list, so the view should handle both.
         */
        void showEmpty();

    }
}
