package com.dalsalor.guardian.mvp.contract.goodsinfo;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the goods-info tab of the product page. It makes no requests of its own.
 */
public interface GoodsInfoModelContract extends IModel {
}
