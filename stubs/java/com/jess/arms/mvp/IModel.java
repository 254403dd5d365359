// Stand-in for MVPArms (not served by any registry): model side of MVP.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
