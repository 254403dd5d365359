package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView2;
import com.dalsalor.guardian.mvp.model.MoreGameModel;

/**
 * Holds the view for the more-games screen; the model binding exposes the model through its contract type.
 */
public class MoreGameModule {
    private MoreGameView2 view;

    /**
     * No null check here; a null view fails only when MoreGameViewFactory.get() runs.
     */
    public MoreGameModule(MoreGameView2 view) {
        this.view = view;
    }

    MoreGameView2 provideView() {
        return view;
    }

    /**
     * The identity return type-checks only because MoreGameModel is a MoreGameView.
     */
    MoreGameView provideModel(MoreGameModel model) {
        return model;
    }
}
