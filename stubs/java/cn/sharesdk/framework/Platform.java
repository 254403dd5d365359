// Stand-in for ShareSDK (cn.sharesdk), which no registry serves.
// No sharing client is rebuilt: share() keeps the params and reports an error to the listener.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_SHARE = 1;

    private final String name;
    private PlatformActionListener listener;
    private ShareParams lastShareParams;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        // Nothing to choose between: there is neither a client app nor a web login here.
    }

    /** Params of the last share() call, or null. */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    public void share(ShareParams params) {
        lastShareParams = params;
        if (listener != null) {
            listener.onError(this, ACTION_SHARE,
                    new IllegalStateException("No sharing client is installed here for " + name));
        }
    }

    public static class ShareParams {
        private String title, text, titleUrl, site, siteUrl, url, imagePath;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setUrl(String url) { this.url = url; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setShareType(int shareType) { this.shareType = shareType; }

        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getTitleUrl() { return titleUrl; }
        public String getSite() { return site; }
        public String getSiteUrl() { return siteUrl; }
        public String getUrl() { return url; }
        public String getImagePath() { return imagePath; }
        public int getShareType() { return shareType; }
    }
}
