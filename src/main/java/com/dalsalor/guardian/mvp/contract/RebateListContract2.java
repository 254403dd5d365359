package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract for the tabbed rebate list screen, which only hosts the record fragments: neither side
 * has calls of its own.
 */
public interface RebateListContract2 {

    /**
     * Nothing beyond IModel, so an implementation only handles IModel's own methods.
     */
    public interface RebateListNewModel2 extends IModel {

    }

    public interface RebateListNewView extends IView {

    }
}
