// Stand-in for HighLight (zhy.com.highlight), which no registry serves.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/** Position callback with an extra spacing value that subclasses may add to their margins. */
public abstract class OnBaseCallback implements HighLight.OnPosCallback {

    protected float offset;

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        getPosition(rightMargin, bottomMargin, rectF, marginInfo);
    }

    /**
     * Fills marginInfo for the tip view. rightMargin and bottomMargin are the distances from the
     * target's right and bottom edges to the overlay's right and bottom edges; rectF is the
     * target's rect in overlay coordinates.
     */
    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
