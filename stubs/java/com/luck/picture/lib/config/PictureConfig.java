// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int MULTIPLE = 2;
    /** Request code for PictureSelectionModel.forResult. */
    public static final int CHOOSE_REQUEST = 1888;

    private PictureConfig() {
    }
}
