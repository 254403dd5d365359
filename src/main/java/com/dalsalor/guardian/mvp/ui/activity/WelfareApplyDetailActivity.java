/*
 * Loads one welfare application, chosen by the applyResultId and classifygameId intent extras, and
 * renders its progress, reward tiers, delivery details and activity timing. initData asks the
 * presenter for the detail and for the user's support contact. The presenter answers through
 * showWelfareApplyDetail and showUserService, which store detailResult and userService for the
 * click handlers to read later. The base data's handleStatus picks which status panels appear. In
 * the award-selection state, SelectAwardAdapter reports picks through onSelectionChanged, which
 * enables the commit row only once the required number is chosen; ll_commit then submits them.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Html;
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
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ImageTransformation;
import com.dalsalor.guardian.app.utils.ToastUtil;
import com.dalsalor.guardian.di.component.DaggerWelfareApplyDetailComponent;
import com.dalsalor.guardian.di.module.WelfareApplyDetailModule;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.dalsalor.guardian.mvp.presenter.WelfareApplyDetailPresenter;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.adapter.JoinRebateInfoAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.SelectAwardAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.WelfareStatusAdapter;
import com.dalsalor.pay.PayActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 申请详情
 */
public class WelfareApplyDetailActivity extends BaseActivity<WelfareApplyDetailPresenter> implements WelfareApplyContract.View2, SelectAwardAdapter.OnAwardSelectListener {
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in showWelfareApplyDetail for each loaded result; it draws the horizontal status
     * strip from the status list and the current handleStatus.
     */
    WelfareStatusAdapter statusAdapter;
    /**
     * Built only for activity template 1, where it fills rvList from the whole result and the
     * activity type.
     */
    JoinRebateInfoAdapter joinRebateInfoAdapter;
    @BindView(R.id.rv_status)
    RecyclerView rv_status;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    /**
     * Read from the intent in initData and 0 when an extra is absent. Both are reused when
     * showApplyError reloads, and classifyGameId is forwarded on reapply. The extra key is spelled
     * "classifygameId".
     */
    int applyResultId,classifyGameId;
    /**
     * The last result with non-null data. Several click handlers and callbacks dereference it, so
     * they rely on a detail having been shown first.
     */
    WelfareApplyDetailResult detailResult;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_low_price)
    TextView tv_low_price;
    @BindView(R.id.btn_detail)
    TextView btnDetail;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.rl_msg)
    LinearLayout rlMsg;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.ll_blank_content)
    LinearLayout ll_blank_content;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_code_copy)
    TextView tvCodeCopy;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.commit_time)
    TextView commitTime;
    @BindView(R.id.give_time)
    TextView giveTime;
    @BindView(R.id.join_time)
    TextView joinTime;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.give_type)
    TextView giveType;
    @BindView(R.id.ll_select_award)
    LinearLayout llSelectAward;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_commit_end)
    TextView tvCommitEnd;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_award)
    RecyclerView rvAward;
  @BindView(R.id.btn_reselect)
    TextView mReselectBtn;
  @BindView(R.id.tv_title)
  TextView tvTitle;
   @BindView(R.id.tv_price)
   TextView tvPrice;
  @BindView(R.id.tv_status2)
    TextView tvStatus2;
  @BindView(R.id.tv_rebate_content)
  TextView tv_rebate_content;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_join_time)
  TextView tvJoinTime;
  @BindView(R.id.tv_give_time)
  TextView tvGiveTime;
  @BindView(R.id.tv_commit_time)
  TextView tvCommitTime;
  @BindView(R.id.tv_account)
  TextView tvAccount;
  @BindView(R.id.tv_role)
  TextView tvRole;
  @BindView(R.id.tv_area)
  TextView tvArea;
  @BindView(R.id.tv_order)
  TextView tv_order;
  @BindView(R.id.tv_remark)
  TextView tv_remark;
  @BindView(R.id.tv_give_type)
  TextView tvGiveType;
  @BindView(R.id.tv_status_tip)
  TextView tvStatusTip;
  @BindView(R.id.iv_status)
  ImageView ivStatus;
  @BindView(R.id.iv_img)
  ImageView ivImg;
  /**
   * Glide options carrying ImageTransformation, applied only when the game icon URL is non-empty.
   */
  RequestOptions options;
  /**
   * Filled by showUserService; the help button opens the service dialog only once this is set.
   */
  private UserServiceResult.DataBean userService;

    /**
     * Builds the Dagger component with a module that receives this view, then injects this
     * activity, which supplies mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWelfareApplyDetailComponent
                .builder()
                .initialize(appComponent)
                .welfareApplyDetailModule(new WelfareApplyDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource used as this screen's content, so the bound views below come
     * from activity_welfare_apply_detail.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welfare_apply_detail;
    }

    /**
     * Runs after the views are bound. It reads the ids, starts both presenter requests and sets up
     * the list; the results arrive later through the view callbacks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTitle.setText("申请详情");
        // Kept in a field because showWelfareApplyDetail reuses it for the icon load.
        options = new RequestOptions();
        options.transform(new ImageTransformation(this));
        Intent intent = getIntent();
        applyResultId = intent.getIntExtra("applyResultId", 0);
        classifyGameId = intent.getIntExtra("classifygameId", 0);
        // Both ids go to the presenter unchanged, including 0 when the extra was missing.
        mPresenter.loadApplyDetail(applyResultId, classifyGameId);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(joinRebateInfoAdapter);
        // The user id is turned into a string by concatenating it with an empty string.
        mPresenter.loadUserService(AppHelper.getUserId()+"");
    }

    /**
     * checkNotNull throws on a null message before any toast is built; otherwise the message is
     * shown as a success-styled Toasty toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    /**
     * Rejects a null intent, then starts it from this activity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Renders a fresh result. Data-free results are ignored, so the screen and detailResult keep
     * their previous state. The order matters: generic fields first, then the template block, then
     * the status panels (which overwrite tvStatus), then the time fields shared by all statuses.
     */
    @Override
    public void showWelfareApplyDetail(WelfareApplyDetailResult result) {
        if (result.getData()!=null) {
            detailResult = result;
            // Receives handleStatus along with the status list, so the adapter can mark the
            // current step.
            statusAdapter = new WelfareStatusAdapter(this, R.layout.item_rebate_status, result.getData().getStatusData(), result.getData().getBaseData().getHandleStatus());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_status.setLayoutManager(linearLayoutManager);
            rv_status.setAdapter(statusAdapter);
            // sendType 1 to 3 map to fixed delivery texts and 4 shows the server's free-text
            // delivery type. Any other value leaves tvGiveType's text unchanged.
            if (result.getData().getWelfareData().getSendType() == 1) {
              tvGiveType.setText("游戏内邮件发放");
            } else if (result.getData().getWelfareData().getSendType() == 2) {
              tvGiveType.setText("游戏内充至具体角色");
            } else if (result.getData().getWelfareData().getSendType() == 3) {
              tvGiveType.setText("游戏内背包领取");
            } else if (result.getData().getWelfareData().getSendType() == 4) {
              tvGiveType.setText(result.getData().getWelfareData().getOrtherSendType());
            }
            // The remark label and its value are shown or hidden together, depending on whether
            // the player message is empty.
            if (StringUtil.isEmpty(result.getData().getBaseData().getPlayerMsg())){
                remark.setVisibility(View.GONE);
                tv_remark.setVisibility(View.GONE);
            }else {
                remark.setVisibility(View.VISIBLE);
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(result.getData().getBaseData().getPlayerMsg());
            }
            // A non-empty icon URL loads through Glide with the transformation; an empty one falls
            // back to the default game icon.
            if (!StringUtil.isEmpty(result.getData().getBaseData().getGameIcon()))
                Glide.with(this).load(result.getData().getBaseData().getGameIcon()).apply(options).into(ivImg);
            else ivImg.setImageResource(R.mipmap.icon_game_default);
            // autoSend 1 shows the tvFast marker; any other value hides it.
            if (result.getData().getWelfareData().getAutoSend()==1){
                tvFast.setVisibility(View.VISIBLE);
            }else {
                tvFast.setVisibility(View.GONE);
            }
            tv_name.setText(result.getData().getBaseData().getGameName());
            // For handleStatus 1 to 7 this text is replaced below, so it stays on screen only for
            // other status values.
            tvStatus.setText(result.getData().getBaseData().getOrderStatusMsg());
            tv_order.setText(result.getData().getBaseData().getOrderId());
            // Template 1 shows the rebate list and hides the blank block. Template 2 shows only
            // the first tier, e.g. a chargeLimit of 100 gives "最低充值金额¥100" plus that tier's award
            // text. Other templates leave both containers as they were.
            if (result.getData().getWelfareData().getActivityTemplate() == 1){
                rvList.setLayoutManager(new LinearLayoutManager(this));
                joinRebateInfoAdapter = new JoinRebateInfoAdapter(this, result, result.getData().getWelfareData().getActivityType());
                rvList.setAdapter(joinRebateInfoAdapter);
                ll_list.setVisibility(View.VISIBLE);
                ll_blank_content.setVisibility(View.GONE);
            }else if (result.getData().getWelfareData().getActivityTemplate() == 2){
                ll_list.setVisibility(View.GONE);
                ll_blank_content.setVisibility(View.VISIBLE);
                tv_low_price.setText("最低充值金额¥"+result.getData().getContentDataList().get(0).getChargeLimit());
                tv_rebate_content.setText(result.getData().getContentDataList().get(0).getAward());
            }
            // Each status branch sets the visibility of the same group of panels (recharge entry,
            // secondary status line, code row, award picker, error message, reselect button,
            // status tip). A reload that changes the status therefore keeps no panel from the
            // earlier status.
            if (result.getData().getBaseData().getHandleStatus() == 1) {
              tvStatus2.setVisibility(View.VISIBLE);
                rl_code.setVisibility(View.GONE);
                llSelectAward.setVisibility(View.GONE);
                rlMsg.setVisibility(View.GONE);
                mReselectBtn.setVisibility(View.GONE);
                tvStatusTip.setVisibility(View.INVISIBLE);
                ivStatus.setImageResource(R.drawable.icon_rebate_status_ing);
                // The recharge entry is hidden only when there is exactly one tier and the charge
                // already meets it. With one tier at 100 and 120 charged it is hidden; with two
                // tiers, or 80 charged, it stays visible.
                if (result.getData().getContentDataList().size() == 1 && result.getData().getBaseData().getChargeMoney() >= result.getData().getContentDataList().get(0).getChargeLimit()) {
                    rlRecharge.setVisibility(View.GONE);
                } else {
                    rlRecharge.setVisibility(View.VISIBLE);
                }

                // Being at or above the first tier's chargeLimit decides between the reached-tier
                // text and the not-yet-reached text.
                if (result.getData().getBaseData().getChargeMoney() >= result.getData().getContentDataList().get(0).getChargeLimit()){

                    // Html.fromHtml renders the font tags, so with a first tier of 100 the line
                    // reads "您已达到¥100档" with the amount in orange.
                    tvStatus.setText(Html.fromHtml("您已达到<font color='#FF5F1C'>¥"+ result.getData().getContentDataList().get(0).getChargeLimit()+"</font>档"));
                    // Single-tier or template 2 activities, or a charge that already reaches the
                    // second tier, have nothing higher shown here, so the text only says when
                    // rewards are paid.
                    if (result.getData().getContentDataList().size() == 1||result.getData().getWelfareData().getActivityTemplate() == 2
                            || result.getData().getBaseData().getChargeMoney() >= result.getData().getContentDataList().get(1).getChargeLimit()) {
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>"+result.getData().getWelfareData().getActivityEndTime()+"</font>结束后为您发放奖励"));
                    }else {
                        // Shows the gap to the second tier. With tiers of 100 and 300 and 150
                        // charged, it reads "继续充值¥150", prefixed by the activity end time.
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>"+result.getData().getWelfareData().getActivityEndTime()+"</font>结束，此日期前<font color='#FF5F1C'>继续充值¥"+(result.getData().getContentDataList().get(1).getChargeLimit()-result.getData().getBaseData().getChargeMoney())+"</font>可获更大奖励"));
                    }
                } else {
                    // Not yet at the first tier, so every amount below is the first tier's limit
                    // minus the charge.
                    tvStatus.setText(Html.fromHtml("您暂未达到充值档位"));
                    // && binds tighter than ||, so this matches activity type 2, or type 4 only
                    // when activityTimeType is 1. Both of those have an end time to quote; type 4
                    // with time type 0 falls to the else text.
                    if (result.getData().getWelfareData().getActivityType() == 2 || result.getData().getWelfareData().getActivityType() == 4 && result.getData().getWelfareData().getActivityTimeType() == 1) {
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>"+result.getData().getWelfareData().getActivityEndTime()+"</font>结束，此日期前<font color='#FF5F1C'>继续充值¥"+(result.getData().getContentDataList().get(0).getChargeLimit() -result.getData().getBaseData().getChargeMoney())+"</font>可获奖励"));
                    } else {
                        // Without an end date the text gives only the gap. A first tier of 100
                        // with 30 charged reads "需继续充值¥70可获奖励".
                        tvStatus2.setText(Html.fromHtml("需<font color='#FF5F1C'>继续充值¥"+(result.getData().getContentDataList().get(0).getChargeLimit() -result.getData().getBaseData().getChargeMoney())+"</font>可获奖励"));
                    }
                }
            } else if (result.getData().getBaseData().getHandleStatus() == 2) {
                // Status 2 and status 3 differ only in their message and icon; both hide every
                // action panel and the secondary line.
                rlRecharge.setVisibility(View.GONE);
              tvStatus2.setVisibility(View.GONE);
                tvStatus.setText("BUFF平台正在审核，请耐心等待");
                ivStatus.setImageResource(R.drawable.icon_rebate_status_wait);
                rl_code.setVisibility(View.GONE);
                llSelectAward.setVisibility(View.GONE);
                rlMsg.setVisibility(View.GONE);
                mReselectBtn.setVisibility(View.GONE);
                tvStatusTip.setVisibility(View.INVISIBLE);
            } else if (result.getData().getBaseData().getHandleStatus() == 3) {
                rlRecharge.setVisibility(View.GONE);
              tvStatus2.setVisibility(View.GONE);
                tvStatus.setText("平台已通过并提交给游戏商审核\n通过后将发放奖励， 请耐心等待");
                ivStatus.setImageResource(R.drawable.icon_rebate_status_wait2);
                rl_code.setVisibility(View.GONE);
                llSelectAward.setVisibility(View.GONE);
                rlMsg.setVisibility(View.GONE);
                tvStatusTip.setVisibility(View.INVISIBLE);
                mReselectBtn.setVisibility(View.GONE);
            } else if (result.getData().getBaseData().getHandleStatus() == 4) {
                rlRecharge.setVisibility(View.GONE);
              tvStatus2.setVisibility(View.GONE);
                mReselectBtn.setVisibility(View.GONE);
                // showCopy 1 shows the copy action beside the code; the code row itself depends on
                // sendStatus below.
                if (result.getData().getSendMsgData().getShowCopy() == 1) {
                    tvCodeCopy.setVisibility(View.VISIBLE);
                } else {
                    tvCodeCopy.setVisibility(View.GONE);
                }
                // sendStatus 1 means the text says the rewards were delivered in game and the code
                // row stays hidden. Any other value shows the code from codeMsg, which
                // tv_code_copy later copies.
                if (result.getData().getSendMsgData().getSendStatus() == 1) {
                    tvStatus.setText("奖品已在游戏内发放，请及时查看");
                    rl_code.setVisibility(View.GONE);
                } else {
                    tvStatus.setText("已为您发放礼包码，需在游戏中兑换");
                    rl_code.setVisibility(View.VISIBLE);
                    tvCode.setText(result.getData().getSendMsgData().getCodeMsg());
                }
                // In the delivered state the status tip depends on autoSend; every other status
                // keeps it INVISIBLE, so it still takes up layout space.
                if (result.getData().getWelfareData().getAutoSend()==1){
                    tvStatusTip.setVisibility(View.VISIBLE);
                }else {
                    tvStatusTip.setVisibility(View.INVISIBLE);
                }
                ivStatus.setImageResource(R.drawable.icon_rebate_status_complete);
                llSelectAward.setVisibility(View.GONE);
                rlMsg.setVisibility(View.GONE);
            } else if (result.getData().getBaseData().getHandleStatus() == 5) {
                // Status 5 is the only one that shows the reselect button and the error panel,
                // filled from the send data's errorMsg.
                rlRecharge.setVisibility(View.GONE);
              tvStatus2.setVisibility(View.GONE);
                tvStatus.setText("不好意思，您的申请未能通过");
                mReselectBtn.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.drawable.icon_rebate_status_err);
                rl_code.setVisibility(View.GONE);
                llSelectAward.setVisibility(View.GONE);
                rlMsg.setVisibility(View.VISIBLE);
                tvStatusTip.setVisibility(View.INVISIBLE);
                tv_msg.setText(result.getData().getSendMsgData().getErrorMsg());
            }else if (result.getData().getBaseData().getHandleStatus() == 6){
                // The rejection text quotes the first tier's threshold, e.g. "¥100" in orange.
                rlRecharge.setVisibility(View.GONE);
              tvStatus2.setVisibility(View.GONE);
                tvStatus.setText(Html.fromHtml("不好意思，您未达到最低充值门槛<font color='#FF5F1C'>¥"+result.getData().getContentDataList().get(0).getChargeLimit()+"</font>"));
                ivStatus.setImageResource(R.drawable.icon_rebate_status_not);
                rl_code.setVisibility(View.GONE);
                mReselectBtn.setVisibility(View.GONE);
                llSelectAward.setVisibility(View.GONE);
                rlMsg.setVisibility(View.GONE);
                tvStatusTip.setVisibility(View.INVISIBLE);
                // Status 6 also hides the rebate list that template 1 may have shown above.
                ll_list.setVisibility(View.GONE);
            }else if (result.getData().getBaseData().getHandleStatus() == 7){
                // Status 7 opens the award picker; llCommit stays disabled until
                // onSelectionChanged sees enough picks.
                rlRecharge.setVisibility(View.GONE);
              tvStatus2.setVisibility(View.GONE);
                tvStatus.setText("选择奖品后，我们才能尽快发放奖励");
                ivStatus.setImageResource(R.drawable.icon_rebate_status_select);
                rl_code.setVisibility(View.GONE);
                mReselectBtn.setVisibility(View.GONE);
                llSelectAward.setVisibility(View.VISIBLE);
                rlMsg.setVisibility(View.GONE);
                tvStatusTip.setVisibility(View.INVISIBLE);
                // A new adapter is built on each render with this activity as the selection
                // listener, so earlier picks are not carried over by it.
                awardAdapter = new SelectAwardAdapter(this,result,this);
                rvAward.setLayoutManager(new LinearLayoutManager(this));
                rvAward.setAdapter(awardAdapter);
                // Shows the pool size against the number to pick from the first tier, e.g. five
                // choice awards with choiceNum 2 reads "5选2".
                tvSelectNum.setText(result.getData().getContentDataList().get(0).getChoiceAward().size()+"选"+result.getData().getContentDataList().get(0).getChoiceNum());
                tvCommit.setText("还需选择");
                // The counter starts at the full choiceNum because nothing has been picked yet.
                tvCommitNum.setText(""+result.getData().getContentDataList().get(0).getChoiceNum());
                tvCommitNum.setVisibility(View.VISIBLE);
                tvCommitEnd.setVisibility(View.VISIBLE);
                llCommit.setEnabled(false);
            }
          // These fields are filled for every status, after the status panels have been set.
          tvPrice.setText("¥" + result.getData().getBaseData().getChargeMoney());
          tvTitle.setText(result.getData().getWelfareData().getTitle());
          tvGiveTime.setText(result.getData().getWelfareData().getSendTime());
          tvCommitTime.setText(result.getData().getBaseData().getCommitTime());
          tvAccount.setText(result.getData().getBaseData().getFanAccount());
          tvArea.setText(result.getData().getBaseData().getServer());
          tvRole.setText(result.getData().getBaseData().getRole());
          // The activity type picks the time text and writes the same value to tvJoinTime and
          // tvTime. Type 1 uses the join time, type 3 the start plus "开始", type 2 a start - end
          // range. Type 4 follows activityTimeType (0 like type 3, 1 like type 2).
          if (result.getData().getWelfareData().getActivityType()==1){
            tvJoinTime.setText(result.getData().getBaseData().getJoinActivityTime());
            tvTime.setText(result.getData().getBaseData().getJoinActivityTime());
          }else if (result.getData().getWelfareData().getActivityType()==3){
            tvJoinTime.setText(result.getData().getWelfareData().getActivityTime()+"开始");
              tvTime.setText(result.getData().getWelfareData().getActivityTime()+"开始");
          }else if (result.getData().getWelfareData().getActivityType()==2){
            tvJoinTime.setText(result.getData().getWelfareData().getActivityTime()+" - "+result.getData().getWelfareData().getActivityEndTime());
              tvTime.setText(result.getData().getWelfareData().getActivityTime()+" - "+result.getData().getWelfareData().getActivityEndTime());
          }else if (result.getData().getWelfareData().getActivityType()==4){
            if (result.getData().getWelfareData().getActivityTimeType()==0){
              tvJoinTime.setText(result.getData().getWelfareData().getActivityTime()+"开始");
                tvTime.setText(result.getData().getWelfareData().getActivityTime()+"开始");
            }else if (result.getData().getWelfareData().getActivityTimeType()==1){
              tvJoinTime.setText(result.getData().getWelfareData().getActivityTime()+" - "+result.getData().getWelfareData().getActivityEndTime());
                tvTime.setText(result.getData().getWelfareData().getActivityTime()+" - "+result.getData().getWelfareData().getActivityEndTime());
            }
          }
        }
    }

    /**
     * Shows the text through the app's ToastUtil, not Toasty.
     */
    @Override
    public void toastMessage(String s) {
        ToastUtil.showToast(getApplicationContext(), s);
    }

  /**
   * Shows a toast only when a detail has already loaded, using that stored result's message, then
   * asks for the same detail again with the ids from initData.
   */
  @Override
  public void showApplyError(String message) {
    if (detailResult!=null){
      ToastUtil.showToast(getApplicationContext(), detailResult.getMessage());
    }
    mPresenter.loadApplyDetail(applyResultId, classifyGameId);
  }

  /**
   * Only stores the contact; nothing is drawn until the help button is pressed.
   */
  @Override
    public void showUserService(UserServiceResult.DataBean userService) {
        this.userService = userService;
    }

    /**
     * On code 0 it opens CommitRebateActivity for a repeat application, copying title, activity
     * ids, timing, account, remark, auto-send flag and game name from detailResult. Any other code
     * toasts the server message.
     */
    @Override
    public void showApplyResult(BaseResult2 baseResult2) {
        if (baseResult2.getCode() == 0) {
            Intent intent = new Intent(this, CommitRebateActivity.class);
            intent.putExtra("title", detailResult.getData().getWelfareData().getTitle());
            intent.putExtra("classifygameId", classifyGameId);
            intent.putExtra("welfareId", detailResult.getData().getWelfareData().getConnectActivityId());
            intent.putExtra("gameIcon", detailResult.getData().getBaseData().getGameIcon());
            intent.putExtra("activityType", detailResult.getData().getWelfareData().getActivityType());
            intent.putExtra("activityTime", detailResult.getData().getWelfareData().getActivityTime());
            intent.putExtra("activityEndTime", detailResult.getData().getWelfareData().getActivityEndTime());
            intent.putExtra("account", detailResult.getData().getBaseData().getFanAccount());
            // Marks the opened screen as a reapplication with the value 1.
            intent.putExtra("isApplyAgain", 1);
            intent.putExtra("remark", detailResult.getData().getBaseData().getPlayerRemark());
            intent.putExtra("auto",detailResult.getData().getWelfareData().getAutoSend());
            intent.putExtra("activityTimeType", detailResult.getData().getWelfareData().getActivityTimeType());
            intent.putExtra("game_name", detailResult.getData().getBaseData().getGameName());
            startActivity(intent);
        }else{
            ToastUtil.showToast(this,baseResult2.getMessage());
        }
    }

    /**
     * On code 0 it opens PayActivity for this game and fan account and shows a reminder toast; any
     * other code toasts the server message.
     */
    @Override
    public void showCancelResult(BaseResult2 baseResult2) {
        if (baseResult2.getCode() == 0) {
            Intent intent = new Intent();
            intent.setClass(this, PayActivity.class);
            intent.putExtra("gameId", detailResult.getData().getBaseData().getPfgameId());
            intent.putExtra("pid", "6");
            intent.putExtra("platformName", "游戏Fan");
            intent.putExtra("gameName", detailResult.getData().getBaseData().getGameName());
            intent.putExtra("input_account", detailResult.getData().getBaseData().getFanAccount());
            intent.putExtra("gameIcon", detailResult.getData().getBaseData().getGameIcon());
            intent.putExtra("firstDiscount", "");
            intent.putExtra("refillDiscount", "");
            intent.putExtra("chargeFrom", 3);
            intent.putExtra("isFromCheckPage", true);
            intent.putExtra("type", "order_type");
            // An empty end time gives a reminder without a deadline; otherwise the end time is
            // placed in the sentence.
            if (StringUtil.isEmpty(detailResult.getData().getWelfareData().getActivityEndTime())){
                ToastUtil.showToast(this,"充值后请在游戏内完成消费");
            }else {
                ToastUtil.showToast(this,"充值后请"+detailResult.getData().getWelfareData().getActivityEndTime()+"前在游戏内完成消费");
            }
            startActivity(intent);
        } else {
            ToastUtil.showToast(this, baseResult2.getMessage());
        }
    }

    /**
     * Butter Knife routes each listed view here. Several cases read detailResult, and only some of
     * them check it for null first.
     */
    @OnClick({R.id.tv_recharge, R.id.btn_help, R.id.btn_detail,R.id.iv_close, R.id.tv_code_copy, R.id.tv_copy,R.id.btn_reselect,R.id.ll_commit, R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // The id sent comes from the loaded base data, not from the intent extra.
                mPresenter.loadApplyResult(detailResult.getData().getBaseData().getApplyResultId());
                break;
            case R.id.btn_help:
                // Clicks before showUserService has delivered a contact are ignored.
                if (userService!=null){
                    ServiceDialog.getInstance().show(this,userService);
                }
                break;
            case R.id.btn_detail:
                // Nothing opens until a detail has loaded. The detail screen receives classify,
                // activity and apply ids from the loaded data, with type 1.
                if (detailResult == null) {
                    break;
                }
                Intent intent = new Intent(this, WelfareDetailActivity.class);
                intent.putExtra("classifygameId", detailResult.getData().getBaseData().getClassifygameId());
                intent.putExtra("welfareId", detailResult.getData().getWelfareData().getConnectActivityId());
                intent.putExtra("applyResultId", detailResult.getData().getBaseData().getApplyResultId());
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            // Toggles the collapsible block and swaps the arrow. If the block is INVISIBLE neither
            // branch matches, so the click does nothing.
            case R.id.iv_close:
                if (ll_close.getVisibility()==View.VISIBLE){
                    ll_close.setVisibility(View.GONE);
                    iv_close.setImageResource(R.drawable.arrow_down_yellow);
                }else if (ll_close.getVisibility()==View.GONE){
                    ll_close.setVisibility(View.VISIBLE);
                    iv_close.setImageResource(R.drawable.arrow_up_yellow);
                }
                break;
            case R.id.tv_code_copy:
            case R.id.tv_copy:
                if (detailResult == null) {
                    break;
                }
                // HONEYCOMB is API level 11. In both branches the clicked view decides what is
                // copied: the gift code for tv_code_copy, otherwise the order id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    //获取到剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The system clipboard service object is an android.content.ClipboardManager,
                    // which extends the android.text class used here, so the cast works.
                    if (view.getId()==R.id.tv_code_copy) {
                        cmb.setText(detailResult.getData().getSendMsgData().getCodeMsg());
                    }else {
                        cmb.setText(detailResult.getData().getBaseData().getOrderId());
                    }
                } else {
                    // Uses ClipData with no label and sets it as the primary clip.
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip;
                    if (view.getId()==R.id.tv_code_copy) {
                        clip = ClipData.newPlainText(null, detailResult.getData().getSendMsgData().getCodeMsg());
                    }else {
                        clip = ClipData.newPlainText(null, detailResult.getData().getBaseData().getOrderId());
                    }
                    clipboard.setPrimaryClip(clip);
                }
                // The confirmation toast appears after either branch has written to the clipboard.
                ToastUtil.showToast(this, "已复制");
                break;
            case R.id.btn_reselect:
                // Acts only in status 5, the only status that makes this button visible, and
                // passes the order id.
                if (detailResult!=null&&detailResult.getData()!=null&&detailResult.getData().getBaseData().getHandleStatus()==5) {
                    mPresenter.loadWelfareDetail(detailResult.getData().getBaseData().getOrderId());
                }
                break;
            // Collects the picked award values in the map's iteration order and submits them with
            // the apply id, the first tier's content id, the activity id and the activity type.
            case R.id.ll_commit:
                Set<Map.Entry<Integer, String>> entrySet = selectedAwards.entrySet();
                List<String> selectedList = new ArrayList<>();
                for (Map.Entry<Integer, String>entry: entrySet) {
                    selectedList.add(entry.getValue());
                }
                mPresenter.submitAward(selectedList,detailResult.getData().getBaseData().getApplyResultId(),
                        detailResult.getData().getContentDataList().get(0).getWelfareContentId(),
                        detailResult.getData().getWelfareData().getConnectActivityId(),
                        detailResult.getData().getWelfareData().getActivityType());
                break;
            // The top back button finishes the activity.
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    /**
     * The latest selection map from SelectAwardAdapter. It is null until the adapter reports a
     * change, which is why the commit row starts disabled.
     */
    Map<Integer, String> selectedAwards;
    /**
     * Set only in status 7; the adapter reports selections through onSelectionChanged.
     */
    SelectAwardAdapter awardAdapter;

    /**
     * Stores the adapter's map and updates the commit row from its size against the first tier's
     * choiceNum.
     */
    @Override
    public void onSelectionChanged(Map<Integer, String> selectedAwards) {
        this.selectedAwards = selectedAwards;
        // With choiceNum 3 and one pick, the row reads "还需选择 2" and stays disabled.
        if (selectedAwards.size() < detailResult.getData().getContentDataList().get(0).getChoiceNum()) {
            tvCommit.setText("还需选择");
            tvCommitNum.setText(""+(detailResult.getData().getContentDataList().get(0).getChoiceNum()-selectedAwards.size()));
            tvCommitNum.setVisibility(View.VISIBLE);
            tvCommitEnd.setVisibility(View.VISIBLE);
            llCommit.setEnabled(false);
        }else if (selectedAwards.size() == detailResult.getData().getContentDataList().get(0).getChoiceNum()){
            tvCommit.setText("提交");
            tvCommitNum.setVisibility(View.GONE);
            tvCommitEnd.setVisibility(View.GONE);
            llCommit.setEnabled(true);
        }
    }

}
