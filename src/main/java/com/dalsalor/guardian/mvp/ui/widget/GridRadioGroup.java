package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup laid out as a grid: checking one RadioButton child unchecks the others and tells
 * the listener the checked child's id.
 */
public class GridRadioGroup extends GridLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(GridRadioGroup group, @IdRes int checkedId);
    }

    private OnCheckedChangeListener listener;
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (!isChecked || updating) {
                return;
            }
            updating = true;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != button && child instanceof RadioButton) {
                    ((RadioButton) child).setChecked(false);
                }
            }
            updating = false;
            if (listener != null) {
                listener.onCheckedChanged(GridRadioGroup.this, button.getId());
            }
        }
    };

    public GridRadioGroup(Context context) {
        super(context);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(childListener);
        }
        super.addView(child, index, params);
    }
}
