package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoContractModel;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoView;
import com.dalsalor.guardian.mvp.model.GameInfoModel;

/**
 * Holds the view for the game page; the model binding exposes the model through its contract type.
 */
public class GameInfoModule {
    private GameInfoView view;

    /**
     * The view is not checked for null here; that happens when GameInfoViewFactory.get() runs.
     */
    public GameInfoModule(GameInfoView view) {
        this.view = view;
    }

    GameInfoView provideView() {
        return view;
    }

    /**
     * Package-private, so callers must live in this package.
     */
    GameInfoContractModel provideModel(GameInfoModel model) {
        return model;
    }
}
