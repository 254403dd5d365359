/*
 * Bare model with no network methods; its protected constructor hands null to BaseModel, so it has
 * no repository manager, and onDestroy runs the base cleanup before nulling its two fields.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.IOrderModel;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class OrderModel extends BaseModel implements IOrderModel {

    private Gson gson;
    private Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.gson = null;
        this.application = null;
    }

    protected OrderModel() {
        super(null);
    }
}
