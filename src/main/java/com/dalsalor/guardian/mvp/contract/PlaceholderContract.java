/*
 * Marker Model and View2 interfaces that declare no requests and no callbacks, like the blank and
 * empty contracts.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PlaceholderContract {

    public interface Model extends IModel {

    }

    public interface View2 extends IView {

    }
}
