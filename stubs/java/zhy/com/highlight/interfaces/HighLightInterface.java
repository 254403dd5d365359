// Stand-in for HighLight (zhy.com.highlight), which no registry serves.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    /** Called when the user taps the highlight overlay. */
    interface OnClickCallback {
        void onClick();
    }
}
