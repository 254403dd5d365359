package com.dalsalor.guardian.mvp.contract.gift;

import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View side of a game's gift list.
 */
public interface GiftView extends IView {

    /**
     * Carries text alone. Claim results go through showReceiveResult with the whole
     * BaseMesgResult.
     */
    void showToast(String message);

    /**
     * Never null on success; an empty list when the game has no gifts.
     */
    void showGifts(List<?> gifts);

    /**
     * Called when a claim succeeded, before showReceiveResult.
     */
    void onGiftReceived();

    /**
     * Called with every claim response, successful or not.
     */
    void showReceiveResult(BaseMesgResult result);

}
