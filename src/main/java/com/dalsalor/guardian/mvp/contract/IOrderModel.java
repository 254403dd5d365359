package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Model interface of the order presenter; it has no calls of its own.
 */
public interface IOrderModel extends IModel {

}
