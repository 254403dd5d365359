// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Nothing is compressed here, so this is the picked file's own path. */
    public String getCompressPath() {
        return path;
    }
}
