package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterContractView;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterView;
import com.dalsalor.guardian.mvp.model.MessageCenterModel;

/**
 * Holds the view for the message centre; the model binding exposes the model through its contract type.
 */
public class MessageCenterModule {
    private MessageCenterView view;

    /**
     * The view is stored without a null check; a null one fails only later, in
     * MessageCenterViewFactory.get().
     */
    public MessageCenterModule(MessageCenterView view) {
        this.view = view;
    }

    MessageCenterView provideView() {
        return view;
    }

    /**
     * Returns its argument unchanged; this compiles only because MessageCenterModel is a subtype
     * of MessageCenterContractView.
     */
    MessageCenterContractView provideModel(MessageCenterModel model) {
        return model;
    }
}
