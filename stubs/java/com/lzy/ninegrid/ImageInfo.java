// Stand-in for NineGridView (com.lzy.ninegrid), which no registry serves.
package com.lzy.ninegrid;

public class ImageInfo {

    private String bigImageUrl;

    public String getBigImageUrl() {
        return bigImageUrl;
    }
}
