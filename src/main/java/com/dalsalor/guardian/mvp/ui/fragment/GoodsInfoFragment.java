/*
 * Shows a product's description and a column of its images, both passed in the arguments bundle.
 * It also shows a link that opens PrivateServerActivity. initView inflates the layout, finds the
 * views and wires the link. initData then fills the text and adds one ImageView per URL, each
 * loaded by the app component's image loader with the same default picture as placeholder and
 * error image.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerGoodsInfoComponent;
import com.dalsalor.guardian.di.module.GoodsInfoModule;
import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoView;
import com.dalsalor.guardian.mvp.presenter.GoodsInfoPresenter;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The product page's goods info: the game's pictures and its description, and a link to the game's
 * goods by server (PrivateServerActivity, with the product page's gameId).
 */
public class GoodsInfoFragment extends BaseFragment<GoodsInfoPresenter> implements GoodsInfoView {
    /**
     * Bundle keys shared by newInstance and initData.
     */
    private static final String ARG_IMAGES = "imglist";
    private static final String ARG_DESC = "goodsdesc";

    private TextView descTv;
    private LinearLayout imagesLayout;

    public static GoodsInfoFragment newInstance(List<String> imglist, String goodsdesc) {
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        // Bundle stores string lists as ArrayList, so the list is copied into one; a null list
        // becomes an empty one.
        args.putStringArrayList(ARG_IMAGES, imglist == null ? new ArrayList<String>() : new ArrayList<>(imglist));
        args.putString(ARG_DESC, goodsdesc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGoodsInfoComponent
                .builder()
                .appComponent(appComponent)
                .goodsInfoModule(new GoodsInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_info, container, false);
        descTv = view.findViewById(R.id.tv_goods_info_desc);
        imagesLayout = view.findViewById(R.id.ll_goods_info_images);
        // The gameId comes from the host activity's intent at click time, not from this fragment's
        // arguments.
        view.findViewById(R.id.tv_goods_info_goods).setOnClickListener(v -> launchActivity(new Intent(getActivity(),
                PrivateServerActivity.class).putExtra("gameId", getActivity().getIntent().getStringExtra("gameId"))));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing arguments are treated as an empty bundle, which leaves the description empty and
        // the image list null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        descTv.setText(args.getString(ARG_DESC));
        ArrayList<String> images = args.getStringArrayList(ARG_IMAGES);
        // The image loader is taken from the application's AppComponent, so the application must
        // be an App.
        AppComponent appComponent = ((App) getActivity().getApplication()).getAppComponent();
        // Views are cleared before adding, so running initData again does not duplicate images.
        imagesLayout.removeAllViews();
        // With no image list the column simply stays empty.
        if (images == null) {
            return;
        }
        for (String url : images) {
            // Inflated with attachToRoot false and then added, so the item layout's params apply
            // inside imagesLayout.
            ImageView image = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.item_goods_info_image, imagesLayout, false);
            imagesLayout.addView(image);
            // Each URL loads straight into its own view; a failed load shows the same default
            // picture as the placeholder.
            appComponent.imageLoader().loadImage(getActivity(), ImageConfigImpl.builder()
                    .url(url)
                    .placeholder(R.drawable.ic_hotcomment_default_bg)
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .imageView(image)
                    .build());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
