package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentContractModel;
import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentModel2;
import com.dalsalor.guardian.mvp.model.GameStrategyFragmentModel;

/**
 * Holds the view for a game's strategy list; the model binding exposes the model through its contract type.
 */
public class GameStrategyFragmentModule {
    /**
     * The view is held under the type GameStrategyFragmentModel2 and is set only by the
     * constructor.
     */
    private GameStrategyFragmentModel2 view;

    public GameStrategyFragmentModule(GameStrategyFragmentModel2 view) {
        this.view = view;
    }

    GameStrategyFragmentModel2 provideView() {
        return view;
    }

    /**
     * Package-private, so both factories of this module must stay in this package.
     */
    GameStrategyFragmentContractModel provideModel(GameStrategyFragmentModel model) {
        return model;
    }
}
