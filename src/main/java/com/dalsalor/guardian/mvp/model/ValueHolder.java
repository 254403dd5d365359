package com.dalsalor.guardian.mvp.model;

/**
 * Reply of getGameDenomination (the charge order); AccountChargeContract hands it to the view as
 * is.
 */
public class ValueHolder {
}
