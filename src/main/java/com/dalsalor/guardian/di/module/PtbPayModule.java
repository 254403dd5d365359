package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PtbPayContract;
import com.dalsalor.guardian.mvp.model.PtbPayModel;

/**
 * Holds the top-up view; the model is exposed through its contract type.
 */
public class PtbPayModule {
    private PtbPayContract.PtbPayContractModel view;

    /**
     * A null view is stored as is and only fails when PtbPayViewFactory asks for it.
     */
    public PtbPayModule(PtbPayContract.PtbPayContractModel view) {
        this.view = view;
    }

    PtbPayContract.PtbPayContractModel provideView() {
        return view;
    }

    PtbPayContract.IPtbPayModel provideModel(PtbPayModel model) {
        return model;
    }
}
