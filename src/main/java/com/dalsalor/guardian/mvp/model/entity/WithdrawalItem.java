package com.dalsalor.guardian.mvp.model.entity;

/**
 * One withdrawal record row (WithdrawalsListContract.View2); none of its members is read in the
 * tree.
 */
public class WithdrawalItem {
}
