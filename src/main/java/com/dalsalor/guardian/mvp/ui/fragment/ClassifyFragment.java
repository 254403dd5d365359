/*
 * Loads categories through the injected ClassifyPresenter and shows them in a three-column grid
 * whose adapter reads the categories list directly. showCategories refills that list in place and
 * refreshes the grid. A tap on a box opens ClassifyActivity with the category's id and name. Of
 * the PlatformGameContract.View2 callbacks, only the message and error ones do anything here, all
 * as info toasts.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerClassifyFragmentComponent;
import com.dalsalor.guardian.di.module.ClassifyModule;
import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.holder.PlatformPopHolder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tab (MainActivity's tab 6): the game types as boxes; picking one opens its games
 * (ClassifyActivity). The search line on top opens the game search.
 */
public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements PlatformGameContract.View2 {
    /**
     * One list shared by the grid adapter and each PlatformPopHolder, so it is refilled in place
     * and never replaced.
     */
    private final List<CategoryResult.DataBean> categories = new ArrayList<>();
    private RecyclerView mRcvCategory;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component around this view and injects it, which supplies the
        // mPresenter that initData calls.
        DaggerClassifyFragmentComponent.newBuilder().setAppComponent(appComponent).setClassifyModule(new ClassifyModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        // The top bar's back button is hidden on this screen.
        view.findViewById(R.id.top_back_btn).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.top_title_tv)).setText(R.string.classify_title);
        view.findViewById(R.id.tv_classify_search).setOnClickListener(v -> launchActivity(new Intent(getActivity(), SearchActivity.class)));
        mRcvCategory = view.findViewById(R.id.rcv_classify);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The grid starts empty; rows appear once the presenter answers through showCategories.
        mRcvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRcvCategory.setAdapter(new CategoryAdapter());
        mPresenter.loadCategories();
    }

    @Override
    public void showCategories(List<CategoryResult.DataBean> dataBeanList) {
        categories.clear();
        categories.addAll(dataBeanList);
        // dataBeanList must not be null, since addAll would throw. Every row is rebound.
        mRcvCategory.getAdapter().notifyDataSetChanged();
    }

    private void openCategory(CategoryResult.DataBean category) {
        Intent intent = new Intent(getActivity(), ClassifyActivity.class);
        // The category's id goes under "type" and its name under "categoryName".
        intent.putExtra("type", category.getId());
        intent.putExtra("categoryName", category.getCategory_name());
        launchActivity(intent);
    }

    @Override
    public void toastMessage(String message) {
        // Shown on the application context, so the toast isn't tied to the fragment's view.
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }

    /**
     * The View2 callbacks from here to onComplete, other than showGameError, are left empty
     * because this fragment only calls loadCategories.
     */
    @Override
    public void showActionResult(BaseResult baseResult) {
    }

    @Override
    public void showUserService(UserServiceResult.DataBean dataBean) {
    }

    @Override
    public void showGameAccount(GameAccountResult result) {
    }

    @Override
    public void showPlatforms(List<Platform> platforms) {
    }

    @Override
    public void showPlatformGames(List<PlatformGameResult.PlatformData.GameMessage> dataList, boolean isCanLoadMore) {
    }

    @Override
    public void stopWaiting() {
    }

    @Override
    public void showGameError(String tip) {
        toastMessage(tip);
    }

    @Override
    public void showDownloadList(List<DownloadInfoResult.DownloadInfo> dataList) {
    }

    @Override
    public void showDiscounts(List<DiscountResult.Discount> dataBeans) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showMessage(String message) {
        toastMessage(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Starts the intent from the fragment itself; used by the search line and by category
        // taps.
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /** PlatformPopHolder boxes; a tap opens the category and leaves the box unchecked. */
    private class CategoryAdapter extends RecyclerView.Adapter<PlatformPopHolder> {
        @Override
        public PlatformPopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_platform_item, parent, false);
            // The holder gets the shared list, and the box's click listener is set once here
            // rather than on each bind.
            final PlatformPopHolder holder = new PlatformPopHolder(row, categories);
            // looked up before setData gives the box the category's id
            final CheckBox box = row.findViewById(R.id.game_tab_btn);
            box.setOnClickListener(v -> {
                // Unchecked straight away so the box doesn't stay selected when the user comes
                // back from the category.
                box.setChecked(false);
                // The position is read at tap time so it matches the box's current row even after
                // the list was refilled.
                openCategory(categories.get(holder.getAdapterPosition()));
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(PlatformPopHolder holder, int position) {
            // setData receives both the category and its position in the shared list.
            holder.setData(categories.get(position), position);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
