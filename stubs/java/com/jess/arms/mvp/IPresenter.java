// Stand-in for MVPArms (not served by any registry): presenter side of MVP.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
