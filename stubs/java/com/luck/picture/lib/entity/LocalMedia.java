// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

public class LocalMedia {

    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The compressed file, or the original path when nothing was compressed. */
    public String getCompressPath() {
        return TextUtils.isEmpty(compressPath) ? path : compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
