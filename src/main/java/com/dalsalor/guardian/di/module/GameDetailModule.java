package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameDetailModel;

/**
 * Holds the view for a game's VIP levels and welfare; the model binding exposes the model through its contract type.
 */
public class GameDetailModule {
    private GameDetailContract.GameDetailView view;

    /**
     * A null view is kept as is; it only fails later, in GameDetailViewFactory.get().
     */
    public GameDetailModule(GameDetailContract.GameDetailView view) {
        this.view = view;
    }

    /**
     * Package-private, so its factories must stay in this package.
     */
    GameDetailContract.GameDetailView provideView() {
        return view;
    }

    GameDetailContract.GameDetailContractModel provideModel(GameDetailModel model) {
        return model;
    }
}
