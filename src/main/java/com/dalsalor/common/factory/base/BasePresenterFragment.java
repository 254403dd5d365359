package com.dalsalor.common.factory.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.common.statistice.StatisticsInfo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments that build their own presenter: inflates getContentLayoutId(), binds the
 * views with ButterKnife, and calls initArgs (with the arguments) and initData.
 *
 * @param <P> the presenter
 * @param <M> the model the presenter works with
 */
public abstract class BasePresenterFragment<P, M> extends Fragment {

    /** Source tag the host activity was opened with ("dot_from_tag" extra). */
    private static final String EXTRA_FROM = "dot_from_tag";

    protected P mPresenter;
    /** Reports this screen's events; carries the host activity's source. */
    protected StatisticsInfo.StatisticsBean statistics;
    private Unbinder mUnbinder;

    protected abstract P initPresenter();

    protected abstract int getContentLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no activity the source is null. Read at attach time so that every fragment in one
        // activity reports the same source.
        String from = getActivity() == null ? null : getActivity().getIntent().getStringExtra(EXTRA_FROM);
        statistics = new StatisticsInfo.StatisticsBean(from);
        // initArgs runs before initPresenter, so a presenter can be built from fields that the
        // arguments set.
        if (getArguments() != null) {
            initArgs(getArguments());
        }
        mPresenter = initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(getContentLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the fragment comes back from the back stack,
        // and always after the views are bound.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if a subclass replaced onCreateView without binding. Cleared so a later
        // onDestroyView does not unbind twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** Reads the fragment's arguments; called once on attach when there are any. */
    protected void initArgs(Bundle bundle) {
    }

    /** Fills the views once they are bound. */
    protected void initData() {
    }
}
