// Stand-in for MVPArms (not served by any registry): RecyclerView holder base that binds its views with ButterKnife.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected final String TAG = getClass().getSimpleName();

    public BaseHolder(View itemView) {
        super(itemView);
        if (itemView != null) {
            ButterKnife.bind(this, itemView);
        }
    }

    public abstract void setData(T data, int position);
}
