package com.dalsalor.guardian.mvp.contract.goodsinfo;

import com.jess.arms.mvp.IView;

/**
 * View side of the goods-info tab of the product page; the presenter calls only the IView
 * methods.
 */
public interface GoodsInfoView extends IView {
}
