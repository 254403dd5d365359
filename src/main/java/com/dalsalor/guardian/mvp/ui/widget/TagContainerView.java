package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small bordered text tags (a game's tags on list cards).
 */
public class TagContainerView extends LinearLayout {
    private final List<String> tags = new ArrayList<>();
    private int tagBorderColor = Color.GRAY;
    private int tagTextColor = Color.GRAY;
    private int maxLines = 1;

    public TagContainerView(Context context) {
        this(context, null);
    }

    public TagContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null) this.tags.addAll(tags);
        rebuild();
    }

    public List<String> getTags() {
        return tags;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setTagBorderColor(int color) {
        tagBorderColor = color;
        rebuild();
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
        rebuild();
    }

    /** The container's own border; the tags draw theirs. */
    public void setBorderColor(int color) {
        setBackgroundColor(color);
    }

    private void rebuild() {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setMaxLines(maxLines);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setTextColor(tagTextColor);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(Math.max(1, (int) dp), tagBorderColor);
            border.setCornerRadius(2 * dp);
            tv.setBackground(border);
            tv.setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (4 * dp);
            addView(tv, lp);
        }
    }
}
