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
            // Every share ends in onError here, while ShareSDK itself reports onComplete or
            // onCancel when a client handles the share.
            listener.onError(this, ACTION_SHARE,
                    new IllegalStateException("No sharing client is installed here for " + name));
        }
    }

    public static class ShareParams {
        private String title, titleUrl, url;

        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setUrl(String url) { this.url = url; }
        // Nothing is sent, so the text, site, image and share type are not kept.
        public void setText(String text) { }
        public void setSite(String site) { }
        public void setSiteUrl(String siteUrl) { }
        public void setImagePath(String imagePath) { }
        public void setShareType(int shareType) { }

        public String getTitle() { return title; }
        public String getTitleUrl() { return titleUrl; }
        public String getUrl() { return url; }
    }
}
