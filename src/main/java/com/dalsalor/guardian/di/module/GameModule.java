package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.game.GameContractModel;
import com.dalsalor.guardian.mvp.contract.game.GameView;
import com.dalsalor.guardian.mvp.model.GameModel;

/**
 * Holds the view for the game tab; the model binding exposes the model through its contract type.
 */
public class GameModule {
    private GameView view;

    /**
     * Null is not rejected here; GameViewFactory.get() is where a null view fails.
     */
    public GameModule(GameView view) {
        this.view = view;
    }

    GameView provideView() {
        return view;
    }

    GameContractModel provideModel(GameModel model) {
        return model;
    }
}
