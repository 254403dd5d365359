/*
 * Pairs a Model that fetches one game's comment result for a user with a View2 that shows it whole
 * or shows a toast message.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface GameCommentContract {

    public interface Model extends IModel {

        Observable<GameCommentResult> fetchGameComment(String userId, String gameId);

    }

    public interface View2 extends IView {

        void showGameComment(GameCommentResult result);
	
	    void toastMessage(String s);

    }
}
