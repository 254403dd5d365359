/*
 * Shows the details of one welfare (rebate) activity and lets the player go on to apply for it or
 * view earlier applications. initData reads the game id, welfare id and type from the launching
 * Intent and sets up the rebate list. onResume asks the presenter for the details with those ids,
 * and the result arrives in showWelfareDetail. That method fills every section of the page and
 * stores the result in welfareDetail and showApplyList. onViewClicked later reads those two fields
 * to decide which screen a header tap or the apply button opens.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ToastUtil;
import com.dalsalor.guardian.di.component.DaggerWelfareDetailComponent;
import com.dalsalor.guardian.di.module.WelfareDetailModule;
import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.dalsalor.guardian.mvp.presenter.WelfareDetailPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.RebateInfoAdapter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * 福利详情页
 */
public class WelfareDetailActivity extends BaseActivity<WelfareDetailPresenter> implements WelfareDetailContract.View2{

    /**
     * These views are bound to their layout ids through the view binding. mBack, mHeaderLayout,
     * mCloseIv and mCommitTv also send their clicks to onViewClicked.
     */
    @BindView(R.id.top_back_btn)       ImageView mBack;
    @BindView(R.id.top_title_tv)       TextView mTitle;
    @BindView(R.id.rl_detail_header)   RelativeLayout mHeaderLayout;
    @BindView(R.id.tv_detail_tips)     TextView mTipsTv;
    @BindView(R.id.iv_detail_close)    ImageView mCloseIv;
    @BindView(R.id.riv_game_icon)      RoundImageView mGameIconImg;
    @BindView(R.id.tv_detail_activity) TextView mActivityTv;
    @BindView(R.id.tv_detail_time)     TextView mTimeTv;
    @BindView(R.id.rcv_detail)         RecyclerView rvList;
    @BindView(R.id.tv_detail_means)    TextView mMeansTv;
    @BindView(R.id.tv_detail_send_time) TextView mSendTimeTv;
    @BindView(R.id.ll_detail_des)      LinearLayout ll_detail_des;
    @BindView(R.id.tv_detail_des)      TextView mDesTv;
    @BindView(R.id.btn_detail_commit)  TextView mCommitTv;
    @BindView(R.id.tv_detail_content_title)  TextView mDetailTitleTv;
    @BindView(R.id.tv_game_name)  TextView tv_game_name;
    @BindView(R.id.ll_rebate_default)  LinearLayout ll_rebate_default;
    @BindView(R.id.tv_rebate_content)  TextView tv_rebate_content;
    @BindView(R.id.price)              TextView price;
    @BindView(R.id.tv_price)  TextView tv_price;
    @BindView(R.id.tv_fast)  TextView tv_fast;

    /**
     * Both ids come from Intent extras and default to 0 when absent. They are sent to the
     * presenter on every resume and passed on to the apply screen.
     */
    private int classifyGameId;
    private int welfareId;

    /**
     * Set by showWelfareDetail: true only when there are two or more apply records and none of
     * them is waiting for a prize choice. A header tap reads it to choose between the full record
     * list and a single record.
     */
    private boolean showApplyList = false;
    /**
     * Any nonzero value hides the apply button in initData. Once data arrives, showWelfareDetail
     * sets the button's visibility again from canJoin.
     */
    int type = 0;
    int applyResultId = 0;

    /**
     * Null until the first detail response arrives; the click handlers check it before reading
     * from it.
     */
    WelfareDetailResult.DataBean welfareDetail;

    RebateInfoAdapter adapter;


    /**
     * The request is sent on every resume, not only at creation, so the page reloads each time it
     * returns to the front, including after screens launched from here are closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is filled by the injection in setupActivityComponent; if it is not set, no
        // request is sent.
        if (mPresenter != null) {
            mPresenter.getWelfareDetail(classifyGameId, welfareId);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this view, then injects the presenter into
        // this activity.
        DaggerWelfareDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .welfareDetailModule(new WelfareDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout inflated for this screen; the bound views below must exist in it.
        return R.layout.activity_welfare_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText("福利详情");
        Intent intent = getIntent();
        // The key is spelled "classifygameId", and every sender must use that exact spelling or
        // the id falls back to 0.
        classifyGameId = intent.getIntExtra("classifygameId",0);
        welfareId = intent.getIntExtra("welfareId",0);
        type = intent.getIntExtra("type",0);
        applyResultId = intent.getIntExtra("applyResultId",0);

        // The adapter starts empty and is filled by showWelfareDetail.
        adapter = new RebateInfoAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // For example, type 1 hides the button until a response with canJoin 1 shows it again.
        if (type != 0){
            mCommitTv.setVisibility(View.GONE);
        }else{
            mCommitTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Preconditions.checkNotNull throws on a null Intent before startActivity is reached.
        Preconditions.checkNotNull(intent);
        startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Fills the whole page from one response and keeps it for the click handlers. Fields with
     * unexpected values, such as a template other than 1 or 2, a send type outside 1 to 4, or an
     * unknown activity type, leave the matching views as they were.
     */
    @Override
    public void showWelfareDetail(WelfareDetailResult.DataBean dataBean) {
        welfareDetail = dataBean;
        //1.设置页面上的数据，网络数据
        //游戏图标
        if(!StringUtil.isEmpty(dataBean.getGameIcon())){
            ((com.jess.arms.base.App)getApplicationContext()).getAppComponent().imageLoader().loadImage(this,
                    ImageConfigImpl.builder().url(dataBean.getGameIcon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mGameIconImg)
                            .build());
        }
        //自动发放标记
        if (dataBean.getAutoSend() == 1){
            // autoSend 1 shows the automatic-sending badge; any other value hides it.
            tv_fast.setVisibility(View.VISIBLE);
        }else {
            tv_fast.setVisibility(View.GONE);
        }

        tv_game_name.setText( dataBean.getGameName());

        //活动说明
        mActivityTv.setText(dataBean.getTitle());

        //活动模板
        if (dataBean.getActivityTemplate() == 1){
            //福利模板
            //活动时间
            if (dataBean.getActivityType() == 1){
                // Time text for the welfare template. With activityTime A and end B: type 1 with
                // time type 0 gives "A  起任选一天", type 1 with time type 1 gives "A - B  期间任选一天", and
                // type 2 gives "A~B".
                mDetailTitleTv.setText("单日充值");
                if (dataBean.getActivityTimeType() == 0){
                    mTimeTv.setText(dataBean.getActivityTime() + "  起任选一天");
                }else if (dataBean.getActivityTimeType() == 1){
                    mTimeTv.setText(dataBean.getActivityTime() + " - " + dataBean.getActivityEndTime() + "  期间任选一天");
                }
            }else if (dataBean.getActivityType() == 2){
                mTimeTv.setText(dataBean.getActivityTime() + "~" + dataBean.getActivityEndTime());
                mDetailTitleTv.setText("活动期内充值");
            }else if (dataBean.getActivityType() == 3){
                mTimeTv.setText( dataBean.getActivityTime() + " 开始");
                mDetailTitleTv.setText("活动期内充值");
            }else if (dataBean.getActivityType() == 4){
                if (dataBean.getActivityTimeType() == 0){
                    mDetailTitleTv.setText("活动期内充值");
                    mTimeTv.setText(dataBean.getActivityTime() + "  开始");

                }else if (dataBean.getActivityTimeType() == 1){
                    mDetailTitleTv.setText("活动期内充值");
                    mTimeTv.setText(dataBean.getActivityTime() + " - " + dataBean.getActivityEndTime());

                }
            }

            // The welfare template shows the default rebate block and hides the fixed-price
            // content used by the empty template.
            ll_rebate_default.setVisibility(View.VISIBLE);
            tv_rebate_content.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);

        }else if (dataBean.getActivityTemplate() == 2){
            //等于2   空模板
            ll_rebate_default.setVisibility(View.GONE);
            // The empty template needs getEmptyActivityContent to be non-null, because its money
            // and content are read without a check. For example, money 30 shows as "￥30".
            tv_rebate_content.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);

            tv_price.setText("￥" + dataBean.getEmptyActivityContent().getMoney());
            tv_rebate_content.setText(dataBean.getEmptyActivityContent().getContent());

            // Same time rules as the welfare template, but type 2 joins the dates with " - "
            // instead of "~", and mDetailTitleTv is not set here.
            if (dataBean.getActivityType() == 1){
                //1 单日充值
                if (dataBean.getActivityTimeType() == 0){
                    mTimeTv.setText(dataBean.getActivityTime() + "  起任选一天");
                }else if (dataBean.getActivityTimeType() == 1){
                    mTimeTv.setText(dataBean.getActivityTime() + " - " + dataBean.getActivityEndTime() + "  期间任选一天");
                }
            }else if (dataBean.getActivityType() == 2){
                //2  期间充值
                mTimeTv.setText(dataBean.getActivityTime() + " - " + dataBean.getActivityEndTime());
            }else if (dataBean.getActivityType() == 3){
                //3  活动期间
                mTimeTv.setText(dataBean.getActivityTime() + "  开始");
            }else if (dataBean.getActivityType() == 4){
                if (dataBean.getActivityTimeType() == 0){
                    mTimeTv.setText(dataBean.getActivityTime() + "  开始");
                }else if (dataBean.getActivityTimeType() == 1){
                    mTimeTv.setText(dataBean.getActivityTime() + " - " + dataBean.getActivityEndTime());
                }
            }

        }


        //申请记录提示
        if (dataBean.getApplayList() != null && dataBean.getApplayList().getListSize() > 0){
            // The tip header is only shown here, never hidden; with no records it keeps its layout
            // visibility or the state from the last call.
            mHeaderLayout.setVisibility(View.VISIBLE);
            // For example, 2 records waiting for a prize give "有2条申请待选择奖品" and showApplyList
            // false. 0 waiting out of 3 records gives true, and a single record gives false so
            // that its own detail opens.
            if (dataBean.getApplayList().getWaitChoiceAwardSize() > 0){
                showApplyList = false;
                mTipsTv.setText("有" + dataBean.getApplayList().getWaitChoiceAwardSize() + "条申请待选择奖品");
            }else{
                if(dataBean.getApplayList().getListSize() == 1){
                    showApplyList = false;
                }else {
                    showApplyList = true;
                }
                mTipsTv.setText("点此可查看申请记录处理进度");
            }
        }

        //福利内容列表
        if (dataBean.getWelfareContentList() != null && dataBean.getWelfareContentList().size() > 0){
            // The whole dataBean is passed to the adapter, but only when the content list is
            // non-empty; otherwise the adapter keeps what it already had.
            adapter.setData(dataBean);
        }

        //发放方式
        if (dataBean.getSendType() == 1){
            // Send types 1 to 3 map to fixed texts, and type 4 shows the server-supplied text.
            mMeansTv.setText("游戏内邮件发放");
        }else if (dataBean.getSendType() == 2){
            mMeansTv.setText("游戏内充至具体角色");
        }else if (dataBean.getSendType() == 3){
            mMeansTv.setText("游戏内背包领取");
        }else if (dataBean.getSendType() == 4){
            mMeansTv.setText(dataBean.getOrtherSendType());
        }

        //显示申请按钮
        if (dataBean.getCanJoin() == 1){
            // canJoin decides the final visibility of the button, replacing the choice initData
            // made from type.
            mCommitTv.setVisibility(View.VISIBLE);
        }else{
            mCommitTv.setVisibility(View.GONE);
        }

        //充值返利多久到账
        mSendTimeTv.setText(dataBean.getSendTime());

        //是否显示备注
        if (TextUtils.isEmpty(dataBean.getSpecialRemark())){
            // TextUtils.isEmpty treats null and "" alike, so either one hides the remark block.
            ll_detail_des.setVisibility(View.GONE);
        }else{
            ll_detail_des.setVisibility(View.VISIBLE);
            mDesTv.setText(dataBean.getSpecialRemark());
        }
    }

    @Override
    public void toastMessage(String msg) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        ToastUtil.showToast(getApplicationContext(),msg);
    }


    @OnClick({R.id.top_back_btn, R.id.rl_detail_header, R.id.iv_detail_close, R.id.btn_detail_commit})
    public void onViewClicked(View view) {
        // Receives clicks from the four views wired in the view binding and branches on the view
        // id.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.rl_detail_header:
                if (showApplyList){
                    //展示福利申请记录
                    launchActivity(new Intent(this, RebateListNewActivity.class));
                }else{
                    if (welfareDetail != null){
                        // More than one record waiting for a prize opens the record list at tab 1.
                        // Zero or one waiting opens the single-record detail, using the ids
                        // carried in the apply list.
                        if (welfareDetail.getApplayList().getWaitChoiceAwardSize() > 1){
                            Intent intent = new Intent(this, RebateListNewActivity.class);
                            intent.putExtra("tabPosition", 1);
                            startActivity(intent);
                        }else{
                            //展示单个福利申请详情
                            Intent intent = new Intent(this, WelfareApplyDetailActivity.class);
                            intent.putExtra("applyResultId", welfareDetail.getApplayList().getApplyResultId());
                            intent.putExtra("classifygameId", welfareDetail.getApplayList().getClassifygameId());
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.iv_detail_close:
                //关闭提示
                if (mHeaderLayout != null){
                    // Hides the tip only until the next showWelfareDetail call shows it again,
                    // which happens on the next resume if records still exist.
                    mHeaderLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_detail_commit:
                //提交申请
                if (welfareDetail != null){
                    // Hands the apply screen everything it needs from this welfare. isApplyAgain 0
                    // marks a first application rather than a repeat one.
                    Intent intent = new Intent(this, CommitRebateActivity.class);
                    intent.putExtra("title", welfareDetail.getTitle());
                    intent.putExtra("classifygameId", classifyGameId);
                    intent.putExtra("welfareId",welfareId);
                    intent.putExtra("gameIcon",welfareDetail.getGameIcon());
                    intent.putExtra("activityType",welfareDetail.getActivityType());
                    intent.putExtra("activityTime",welfareDetail.getActivityTime());
                    intent.putExtra("activityEndTime",welfareDetail.getActivityEndTime());
                    intent.putExtra("isApplyAgain",0);
                    intent.putExtra("auto",welfareDetail.getAutoSend());
                    intent.putExtra("activityTimeType",welfareDetail.getActivityTimeType());
                    intent.putExtra("remark",welfareDetail.getPlayerRemark());
                    intent.putExtra("game_name",welfareDetail.getGameName());
                    startActivity(intent);
                }else{
                    // welfareDetail is still null when no detail response has arrived yet, so the
                    // player is asked to reopen the page.
                    ToastUtil.showToast(getApplicationContext(), "获取数据异常！请尝试重新进入");
                }

                break;
        }
    }

}
