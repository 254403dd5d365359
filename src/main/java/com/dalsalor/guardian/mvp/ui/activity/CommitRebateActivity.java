/*
 * Lets a user apply for a game welfare (rebate): it loads the welfare's rules, resolves the typed
 * game account through a server lookup, checks the recharge amount, and submits the application.
 * Each step calls the presenter and gets its answer back through a View2 callback.
 * loadWelfareDetail feeds showWelfareDetail and refreshViews. A delayed account lookup from
 * searchAccount returns in showChargeAccount, which resolves an account and calls checkAccount,
 * whose answer in showWelfareAmount sets canSubmit and the commit button. A commit tap asks
 * checkApplyInfo, and showCheckApplyInfo either submits or shows a dialog. The fields account,
 * phoneAccount, commitTime, canSubmit and amountData carry state between these asynchronous steps.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.db.dao.CommitRebateDao;
import com.dalsalor.common.db.entity.CommitRebate;
import com.dalsalor.common.db.manager.CommitRebateManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.AssetsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PerfectClickListener;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.CommitRebateComponent;
import com.dalsalor.guardian.di.module.CommitRebateModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.ToastUtil;
import com.dalsalor.guardian.mvp.contract.WelfareCheckContract;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.dalsalor.guardian.mvp.presenter.CommitRebatePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeAccountAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The commit button is enabled only at moments when canSubmit is true and the account, role and
 * server fields are all non-empty.
 */
public class CommitRebateActivity extends BaseActivity<CommitRebatePresenter> implements TextWatcher, WelfareCheckContract.View2 {

    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout mContentLayout;
    @BindView(R.id.img_game_icon)
    RoundImageView mGameIconRImg;
    @BindView(R.id.tv_game_name)
    TextView mGameNameTv;
    @BindView(R.id.et_rebate_account)
    EditText mAccountEd;
    @BindView(R.id.et_rebate_role)
    EditText mRoleEd;
    @BindView(R.id.et_rebate_service)
    EditText mServiceEd;
    @BindView(R.id.tv_commit_time)
    TextView mCommitTimeTv;
    @BindView(R.id.ll_rebate_time)
    LinearLayout mRebateTimeLayout;
    @BindView(R.id.btn_rebate_commit)
    TextView mCommitBtn;
    @BindView(R.id.tv_account_tips)
    TextView mAccountTipsTv;
    @BindView(R.id.iv_loading)
    ImageView mLoadingImg;
    @BindView(R.id.iv_edit_time)
    ImageView mEditTime;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_right_title)
    TextView mRightTitleTv;
    @BindView(R.id.tv_fast)
    TextView tv_fast;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Recreated on each showCalendar call; the date listener dismisses the most recent one.
     */
    private CustomPopupWindow calendarPopup;
    /**
     * Account picker built by showAccountPopup and replaced on each call.
     */
    PopupWindow accountPopup;
    private View accountPopupView;
    /**
     * Welfare id from the launch intent; 0 means the extra was missing, which only triggers a
     * warning toast.
     */
    private int welfareId;
    private int classifyGameId;
    private String startTime ="";
    private String endTime = "";
    private String gameIconUrl;
    private String gameTitle;
    /**
     * Phone number of the resolved account, sent with the submission and saved with it; empty
     * until a lookup resolves one.
     */
    private String phoneAccount = "";
    private String server;
    private String role;
    /**
     * 1 shows the remark field and makes validateInput require it; any other value hides it.
     */
    int activityRemark;
    /**
     * Resolved game account used by amount checks and submission; it can differ from the field
     * text, which may show phone(account).
     */
    private String account = "";

    private int retryCount = 0;
    private int activityTimeType = 0;//0:指定充值时间;1:指定充值时间范围
    /**
     * Created with the activity on the UI thread, so the delayed account lookup also runs there.
     */
    private Handler handler = new Handler();

    private long lastInputTime;
    /**
     * Recharge date in yyyy-MM-dd form, set by refreshViews and applyCommitTime and sent with
     * amount checks and submissions.
     */
    private String commitTime = "";
    /**
     * Field text last written by code after an account was resolved; the account watcher ignores
     * text equal to it.
     */
    private String lastAccount = "";
    private final int modeSingle = 1;
    private final int modeRange = 2;
    /**
     * Welfare type from the detail; drives the date handling in refreshViews, the date check in
     * validateInput and the branch in showWelfareAmount.
     */
    private int activityType = 1;
    private int inputState = 0;
    /**
     * Last amount-check result; while it is null, commit taps do nothing.
     */
    private WelfareValidateAmountResult.DataBean amountData;
    /**
     * isApplyAgain extra, passed unchanged to every submitRebate call.
     */
    private int applyAgain = 0;
    private boolean fromScheme = false;
    /**
     * Set only by showWelfareAmount when the amount check allows applying. Account edits, lookup
     * failures, cancelling the dialog and each submit clear it, and validateInput refuses while it
     * is false.
     */
    private boolean canSubmit = false;
    /**
     * Kept so that a second call to showContinueDialog closes the open dialog instead of stacking
     * another one.
     */
    private CustomPopupWindow continuePopup;
    /**
     * Local store of the last account, role and server per game; initData reads it and
     * showWelfareStatus writes it.
     */
    CommitRebateManager rebateManager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CommitRebateComponent.builder().appComponent(appComponent).commitRebateModule(new CommitRebateModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commit_rebate;
    }

    /**
     * Reads the launch extras, starts the detail load and prefills the form. setupListeners runs
     * before the fields are filled, so a prefilled non-empty account passes through the account
     * watcher. Because lastAccount is still empty, that clears canSubmit and schedules the server
     * lookup three seconds later. A zero welfareId or classifyGameId only shows a warning, and
     * loading still goes ahead with the zero values.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);

        Intent intent = getIntent();

        fromScheme = intent.getBooleanExtra("scheme", false);

        welfareId = intent.getIntExtra("welfareId",0);
        classifyGameId = intent.getIntExtra("classifygameId",0);
        account = intent.getStringExtra("account");
        applyAgain = intent.getIntExtra("isApplyAgain", 0);
        server = intent.getStringExtra("server");
        role = intent.getStringExtra("role");
        if (welfareId == 0 || classifyGameId == 0)
            Toasty.warning(this, "参数异常").show();

        // Stays disabled until an amount check reports that the application can go ahead.
        mCommitBtn.setEnabled(false);
        setupListeners();
        // A launch from a scheme link also reports the welfare action with the account extra,
        // before the detail load starts.
        if (fromScheme){
            mPresenter.submitWelfareAction(welfareId, intent.getStringExtra("account"));
        }
        mPresenter.loadWelfareDetail(classifyGameId, welfareId);

        rebateManager = new CommitRebateManager();
        try {
            // Account, role and server from the extras take precedence; otherwise the values
            // stored for this game by showWelfareStatus are used.
            if (!StringUtil.isEmpty(account)){
                mAccountEd.setText(account);
                if (!StringUtil.isEmpty(role)){
                    mRoleEd.setText(role);
                }
                if (!StringUtil.isEmpty(server)){
                    mServiceEd.setText(server);
                }
            }else {
                // Looks up the stored row for this classifyGameId; limit(1) keeps unique() to at
                // most one result.
                CommitRebate rebate =
                        (CommitRebate) rebateManager.getQueryBuilder().where(CommitRebateDao.Properties.ClassifygameId.eq(classifyGameId)).limit(1).unique();
                if (rebate != null){
                    // account is assigned here too, so an amount check or submit can use the
                    // stored account before any fresh lookup.
                    account = rebate.getAccount();
                    mAccountEd.setText(rebate.getAccount());
                    mServiceEd.setText(rebate.getServer());
                    mRoleEd.setText(rebate.getRoleName());
                }
            }
        }catch (Exception e){
            // A query failure is only logged and leaves the fields empty.
            e.printStackTrace();
            LogUtils.d("", "commitRebate: e===" + e.getMessage());
        }
    }

    /**
     * Asks the presenter to check the recharge amount for this account with the current commitTime
     * and endTime; the answer comes back in showWelfareAmount. An empty account is only logged, so
     * no check runs and canSubmit keeps its value.
     */
    private void checkAccount(String account){
        if (TextUtils.isEmpty(account)){
            LogUtils.e("xxx", "mAccount == null");
        }else {
            if (mPresenter != null) {
                mPresenter.checkWelfareAmount(classifyGameId, activityType, account, commitTime, welfareId, endTime);
            }
        }
    }

    /**
     * Applies the welfare rules stored by showWelfareDetail to the screen and chooses the default
     * recharge date. commitTime defaults to today for every activity type. Only single claims
     * (activityType 1) show that date and make the calendar icon visible; the other types show the
     * activity period instead.
     */
    private void refreshViews(){

        if (activityRemark == 1){//1 显示备注，  0不显示备注
            ll_remark.setVisibility(View.VISIBLE);
        }else {
            ll_remark.setVisibility(View.GONE);
        }

        mTitleTv.setText("福利申请");

        mRightTitleTv.setText("申请记录");
        mRightTitleTv.setVisibility(View.VISIBLE);

        // Without an icon URL, the layout's own image stays in place.
        if (!StringUtil.isEmpty(gameIconUrl)) {
            com.jess.arms.base.App app = (com.jess.arms.base.App) getApplicationContext();
            app.getAppComponent().imageLoader().loadImage(this,
                    ImageConfigImpl.builder().url(gameIconUrl).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(mGameIconRImg).build());
        }
        mGameNameTv.setText(gameTitle);

        commitTime = dateFormat.format(System.currentTimeMillis());
        calendar = Calendar.getInstance();
        //单次申领
        if (activityType == 1) {
            mEditTime.setVisibility(View.VISIBLE);
            if (activityTimeType == 0) {
                commitTime = dateFormat.format(System.currentTimeMillis());
                mCommitTimeTv.setText(commitTime);
            } else if (activityTimeType == 1) {
                // If endTime is not earlier than the current moment, today is used; otherwise the
                // default is clamped to endTime, so the preset date never lies after the
                // activity's end.
                if (TimeUtils.string2Date(endTime, dateFormat).compareTo(calendar.getTime()) >= 0) {
                    commitTime = DateFormat.format("yyy-MM-dd", calendar).toString();
                    mCommitTimeTv.setText(commitTime);
                } else {
                    commitTime = endTime;
                    mCommitTimeTv.setText(commitTime);
                }
            }
        } else if (activityType == 2) {//累计充值领取
            mCommitTimeTv.setText(startTime + "~" + endTime);
        } else if (activityType == 3) {//永久发放
            mCommitTimeTv.setText(startTime + " 开始");
        } else if (activityType == 4) {//时间段
            if (activityTimeType == 0) {
                mCommitTimeTv.setText(startTime + "  开始");
            } else if (activityTimeType == 1) {
                mCommitTimeTv.setText(startTime + " - " + endTime);
            }
        }
        setupKeyboardScroll();
    }

    /**
     * When the soft keyboard appears, scrolls the form to the bottom of its content. The scroll is
     * posted to the ScrollView, so it runs after the keyboard callback returns. The offset is the
     * content height minus the viewport height, clamped at zero. For example, content 1800 px tall
     * in a 1200 px view scrolls to 600, while content shorter than the view stays at 0.
     */
    private void setupKeyboardScroll(){
        try {
            SoftKeyBoardListener.initListener(CommitRebateActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(final int height) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            int height = 0;
                            if (mContentLayout != null && mScrollView != null){
                                height = mContentLayout.getMeasuredHeight() - mScrollView.getHeight();
                            }
                            if (height < 0){
                                height = 0;
                            }
                            LogUtils.d(TAG, "height===" + height);
                            mScrollView.scrollTo(0, height);
                        }
                    });
                }

                @Override
                public void keyBoardHide(int height) {

                }
            });
        }catch (Exception e){
            // A failure to register the listener is only logged, and the screen then works without
            // the auto-scroll.
            e.printStackTrace();
            LogUtils.e("", "setScrollView:e==" + e.getMessage());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails this precondition before any toast is shown.
        Preconditions.checkNotNull( message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull( intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Only calls super and never calls setIntent, so getIntent() keeps returning the first intent
     * and new extras are not read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick({R.id.top_back_btn, R.id.iv_edit_time, R.id.tv_right_title, R.id.btn_recycle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_edit_time:
                showCalendar();
                break;
            case R.id.tv_right_title:
                // The records link opens the login screen when AppParamsUtils reports no login.
                // The commit button is handled separately in setupListeners.
                if (AppParamsUtils.isLogin()){
                    startActivity(new Intent(this ,RebateListNewActivity.class));
                }else {
                    startActivity(new Intent(this ,LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Returns false silently while canSubmit is false, so taps before a passing amount check, or
     * after the dialog was cancelled, do nothing visible. Otherwise it checks the fields in order
     * and toasts only the first missing one: account, role, server, then the recharge date for
     * single claims, then the remark when the welfare requires one. Account, role and server are
     * trimmed before the check; the remark is not.
     */
    private boolean validateInput(){
        if (!canSubmit){
            return false;
        }
        if (TextUtils.isEmpty(mAccountEd.getText().toString().trim())){
            Toasty.warning(this, "请输入游戏Fan账号").show();
            return false;
        }
        if (TextUtils.isEmpty(mRoleEd.getText().toString().trim())){
            Toasty.warning(this, "请输入角色名称").show();
            return false;
        }
        if (TextUtils.isEmpty(mServiceEd.getText().toString().trim())){
            Toasty.warning(this, "请输入游戏区服").show();
            return false;
        }
        if (activityType == 1 && TextUtils.isEmpty(mCommitTimeTv.getText().toString())){
            Toasty.warning(this, "请选择充值时间").show();
            return false;
        }
        if (activityRemark == 1) {
            if (StringUtil.isEmpty(et_remark.getText().toString())){
                ToastUtil.showToast(this,"请输入备注信息!");
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the dialog about an earlier application in one of three forms. With canContinue false
     * and a message, it only informs, and its single button clears the account field. With
     * canContinue false and no message, the button opens that application's detail by
     * applyResultId. With canContinue true, the button validates the form again and submits.
     * Calling it while the dialog is open only closes the dialog.
     */
    private void showContinueDialog(final boolean canContinue, final String message, final int applyResultId){

        if (continuePopup != null && continuePopup.isShowing()){
            continuePopup.dismiss();
            return;
        }

        View view = View.inflate(this, R.layout.pop_rebate_continue,null);
        TextView titleView = (TextView) view.findViewById(R.id.tv_continue_title);
        TextView cancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
        TextView confirmBtn = (TextView) view.findViewById(R.id.btn_confirm);
        TextView contentView = (TextView) view.findViewById(R.id.et_continue_content);
        View lineView = view.findViewById(R.id.view_line);
        if (!canContinue){
            if (!StringUtil.isEmpty(message)){
                contentView.setText(message);
                cancelBtn.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                confirmBtn.setText("确定");
            }else{
                confirmBtn.setText("查看记录");
                contentView.setText("您已申请过此活动，可选择查看记录。");
            }
        }else{
            contentView.setText(getResources().getString(R.string.string_continue_rebate_tips));
            confirmBtn.setText("继续申请");
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling clears canSubmit, so commit taps are ignored until a fresh amount
                // check sets it again.
                continuePopup.dismiss();
                canSubmit = false;
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!canContinue){
                    if (StringUtil.isEmpty(message)){
                        Intent intent = new Intent(CommitRebateActivity.this, WelfareApplyDetailActivity.class);
                        intent.putExtra("applyResultId", applyResultId);
                        intent.putExtra("classifygameId", classifyGameId);
                        startActivity(intent);
                    }else{
                        // Clearing the field goes through the account watcher. Unless lastAccount
                        // is also empty, that clears canSubmit and disables the commit button, and
                        // no lookup is scheduled for empty text.
                        if (mAccountEd != null)
                            mAccountEd.setText("");
                    }
                }else{
                    // The form is checked again before the same submit call showCheckApplyInfo
                    // makes. Clearing canSubmit and disabling the button afterwards stop further
                    // commit taps from taking effect until the next amount check.
                    if (validateInput()){
                        mPresenter.submitRebate(welfareId,classifyGameId,activityType,phoneAccount,
                                account,
                                mRoleEd.getText().toString().trim(),
                                et_remark.getText().toString(),
                                mServiceEd.getText().toString().trim(),commitTime, applyAgain, fromScheme);
                        canSubmit = false;
                        mCommitBtn.setEnabled(false);
                    }
                }
                continuePopup.dismiss();
            }
        });

        // Dims the activity window while the dialog is up; the dismiss listener restores full
        // alpha.
        AssetsUtils.setBackgroundAlpha(this,0.5f);
        continuePopup = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isHeightWrap(true)
                .isWidthWrap(true)
                .isFocus(true)
                .isOutsideTouch(true)
                .backgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null))
                .build();

        // 90% of the window width; for example, a 1080 px window gives 972 px.
        continuePopup.setWidth(ScreenTools.getWindowsWidth(this) * 9 / 10);
        continuePopup.show();
        continuePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AssetsUtils.setBackgroundAlpha(CommitRebateActivity.this,1.0f);
            }
        });
    }

    /**
     * Stores a calendar pick as the recharge date and runs the amount check again, because that
     * check takes commitTime. With no resolved account, checkAccount skips it.
     */
    private void applyCommitTime(String time){
        mCommitTimeTv.setText(time);
        commitTime = time;
        checkAccount(account);
    }
    /**
     * Formatter used by refreshViews to produce today's date and to parse endTime.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set to the current moment in refreshViews and read there to compare against endTime and to
     * format today's date.
     */
    Calendar calendar;
    /**
     * Builds a new single-selection calendar popup on each call. The earliest selectable day is
     * startTime. For the range time type, the latest selectable day is endTime and today is
     * preselected. Picking a day formats it as yyyy-MM-dd, passes it to applyCommitTime and closes
     * the popup.
     */
    private void showCalendar(){
        View view = View.inflate(CommitRebateActivity.this,R.layout.popup_calender,null);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        MaterialCalendarView calendarView = (MaterialCalendarView)view.findViewById(R.id.calendarView);
        if (activityTimeType == 0) {//指定日期
            calendarView.state()
                    .edit()
                    .setFirstDayOfWeek(4)
                    .setMinimumDate(new CalendarDay(TimeUtils.string2Date(startTime, format)))
                    .commit();
        } else if (activityTimeType == 1) {//指定日期区间
            calendarView.state()
                    .edit()
                    .setFirstDayOfWeek(4)
                    .setMinimumDate(new CalendarDay(TimeUtils.string2Date(startTime, format)))
                    .setMaximumDate(new CalendarDay(TimeUtils.string2Date(endTime, format)))
                    .commit();

            calendarView.setSelectedDate(new Date());
        }
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);//设置单选
        calendarView.setOnDateChangedListener(new com.prolificinteractive.materialcalendarview.OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date mDate = widget.getSelectedDate().getDate();

                //回调接口
                applyCommitTime(formatDate(mDate));
                calendarPopup.dismiss();
            }
        });

        AssetsUtils.setBackgroundAlpha(this,0.5f);
        calendarPopup = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isHeightWrap(true)
                .isWidthWrap(true)
                .isFocus(true)
                .isOutsideTouch(true)
                .backgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null))
                .build();

        calendarPopup.setWidth(ScreenTools.getWindowsWidth(this) * 9 / 10);
        calendarPopup.show();
        calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AssetsUtils.setBackgroundAlpha(CommitRebateActivity.this,1.0f);
            }
        });
    }

    /**
     * Creates a new SimpleDateFormat on each call and returns a four-digit year, two-digit month
     * and two-digit day joined by hyphens, the same form commitTime uses elsewhere.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat dtFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        String strDt = dtFormat.format(date);
        return strDt;
    }

    /**
     * Runs three seconds after the last account edit, because the account watcher removes and
     * re-posts it on each change. Text shorter than two characters, measured before trimming, is
     * skipped; the lookup itself receives the trimmed text.
     */
    private Runnable accountCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAccountEd != null && mAccountEd.getText().toString().length()>=2)
            searchAccount(mAccountEd.getText().toString().trim(), classifyGameId);
        }
    };

    @Override
    public void toastMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    /**
     * Reply to searchAccount. It stops the spinner first. Code 0 passes the matching accounts to
     * handleAccountList; any other code shows the not-found tip and clears the resolved account.
     */
    @Override
    public void showChargeAccount(ChargeAccountResult result) {

        if (mLoadingImg != null)
            mLoadingImg.clearAnimation();

        if (result.getCode() ==0){
            handleAccountList(result.getData());
        }else{
            LogUtils.e("xxx", "账号不存在");
            mAccountTipsTv.setVisibility(View.VISIBLE);
            resetAccountState();
        }
    }

    /**
     * Receives the id of a submitted application. Saves the account, phone account, role and
     * server with classifyGameId, which initData later queries to prefill the form, then opens the
     * application's detail. Any exception, including one from the database write, is logged, and
     * the detail screen is then not opened.
     */
    @Override
    public void showWelfareStatus(int applyResultId) {
        try {
            CommitRebate rebate = new CommitRebate();
            rebate.setClassifygameId(classifyGameId);
            rebate.setAccount(account);
            rebate.setPhoneAccount(phoneAccount);
            rebate.setRoleName(mRoleEd.getText().toString().trim());
            rebate.setServer(mServiceEd.getText().toString().trim());
            if (rebateManager != null)
                rebateManager.insertOrReplace(rebate);
            Intent intent = new Intent(CommitRebateActivity.this, WelfareApplyDetailActivity.class);
            intent.putExtra("applyResultId", applyResultId);
            intent.putExtra("classifygameId", classifyGameId);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d("", "showSuccess,e==" + e.getMessage());
        }
    }

    @Override
    public void showWelfareDetail(WelfareDetailResult.DataBean detailData) {
        // Copies the welfare rules into fields before refreshViews runs, because refreshViews
        // reads activityType, activityTimeType, startTime and endTime.
        activityType = detailData.getActivityType();
        startTime = detailData.getActivityTime();
        endTime = detailData.getActivityEndTime();
        gameTitle = detailData.getTitle();
        gameIconUrl = detailData.getGameIcon();
        activityRemark = detailData.getPlayerRemark();
        activityTimeType = detailData.getActivityTimeType();
        gameName = detailData.getGameName();
        if (detailData.getAutoSend() == 1){//1全自动
            tv_fast.setVisibility(View.VISIBLE);
        }else{
            tv_fast.setVisibility(View.GONE);
        }
        refreshViews();
    }

    /**
     * Turns the amount check into canSubmit and the commit button. For cumulative welfare
     * (activityType 2), the apply-within-date flag allows submitting outright. In every other case
     * isReach decides: false disables the button, shows the server's amount message on it and
     * clears canSubmit. When submitting is allowed, the button is enabled only if account, role
     * and server are all filled; if any is empty, the button keeps its current state. A null
     * result changes nothing.
     */
    @Override
    public void showWelfareAmount(WelfareValidateAmountResult.DataBean data) {
        if (data != null) {
            // Kept because a commit tap does nothing while amountData is null.
            amountData = data;
            if (activityType == 2) {//累计
                if (data.isActivityDateApply()) {
                    canSubmit = true;
                    if (!StringUtil.isEmpty(mRoleEd.getText().toString().trim())&&
                            !StringUtil.isEmpty(mServiceEd.getText().toString().trim())&&
                            !StringUtil.isEmpty(mAccountEd.getText().toString().trim()))
                        mCommitBtn.setEnabled(true);
                    mCommitBtn.setText("点击申请");
                } else {
                    if (data != null && !data.isReach()) {
                        mCommitBtn.setEnabled(false);
                        mCommitBtn.setText(data.getAmountMsg());
                        canSubmit = false;
                    } else {
                        canSubmit = true;
                        if (!StringUtil.isEmpty(mRoleEd.getText().toString().trim())&&
                                !StringUtil.isEmpty(mServiceEd.getText().toString().trim())&&
                                !StringUtil.isEmpty(mAccountEd.getText().toString().trim()))
                            mCommitBtn.setEnabled(true);
                        mCommitBtn.setText("点击申请");
                    }
                }
            } else {
                if (data != null && !data.isReach()) {
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setText(data.getAmountMsg());
                    canSubmit = false;
                } else {
                    canSubmit = true;
                    if (!StringUtil.isEmpty(mRoleEd.getText().toString().trim())&&
                            !StringUtil.isEmpty(mServiceEd.getText().toString().trim())&&
                            !StringUtil.isEmpty(mAccountEd.getText().toString().trim()))
                        mCommitBtn.setEnabled(true);
                    mCommitBtn.setText("点击申请");
                }
            }
        }
    }

    /**
     * Decides what a commit tap leads to from two flags. haveApplied shows the blocking dialog
     * (canContinue false) whatever todayApplied is. todayApplied without haveApplied shows the
     * continue dialog. With neither flag, it submits directly, then clears canSubmit and disables
     * the button until the next amount check.
     */
    @Override
    public void showCheckApplyInfo(CheckApplyInfoResult result) {
        if (result.getData().isTodayApplied()){
            if (result.getData().isHaveApplied()){
                showContinueDialog(false, result.getData().getApplyMsg(), result.getData().getApplyResultId());
            }else{
                showContinueDialog(true, result.getData().getApplyMsg(), result.getData().getApplyResultId());
            }
        }else{
            if (result.getData().isHaveApplied()){
                showContinueDialog(false, result.getData().getApplyMsg(), result.getData().getApplyResultId());
            }else{
                //提交申请
                mPresenter.submitRebate(welfareId,classifyGameId,activityType,phoneAccount,account,mRoleEd.getText().toString().trim(),et_remark.getText().toString(),
                        mServiceEd.getText().toString().trim(),commitTime, applyAgain, fromScheme);
                canSubmit = false;
                mCommitBtn.setEnabled(false);
            }
        }
    }

    /**
     * Wires the commit button and the three text fields. It must run before initData prefills the
     * fields, as it does there, or a prefilled account would not start a lookup.
     */
    private void setupListeners(){
        mCommitBtn.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A commit tap needs a finished amount check and valid input. Logged-out users go
                // to the login screen; others trigger checkApplyInfo, whose reply arrives in
                // showCheckApplyInfo.
                if (amountData != null && validateInput()) {
                    if (!GuardianApplication.isLoggedIn()) {
                        startActivity(new Intent(CommitRebateActivity.this, LoginActivity.class));
                    } else {
                        mPresenter.checkApplyInfo(welfareId,account,commitTime);
                    }
                }
            }
        });
        mAccountEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                inputState = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to lastAccount is skipped. handleAccountList and the account popup
                // rely on this: they set lastAccount just before setText, so showing a resolved
                // account starts no new lookup. Any other edit clears canSubmit, restarts the
                // three-second lookup delay and hides the not-found tip.
                if (!s.toString().equals(lastAccount)) {
                    canSubmit = false;
                    lastInputTime = System.currentTimeMillis();
                    if (accountCheckRunnable != null)
                        handler.removeCallbacks(accountCheckRunnable);
                    // Empty text cancels the pending lookup without posting a new one.
                    if (!TextUtils.isEmpty(mAccountEd.getText().toString().trim())) {
                        handler.postDelayed(accountCheckRunnable, 3000);
                    }
                    if (mAccountTipsTv != null)
                        mAccountTipsTv.setVisibility(View.GONE);

                    // canSubmit was cleared just above, so this branch always disables the button.
                    if (mRoleEd != null && mServiceEd != null && mAccountEd != null){
                        if (!StringUtil.isEmpty(mRoleEd.getText().toString().trim())&&
                                !StringUtil.isEmpty(mServiceEd.getText().toString().trim())&&
                                !StringUtil.isEmpty(mAccountEd.getText().toString().trim()) && canSubmit)
                            mCommitBtn.setEnabled(true);
                        else
                            mCommitBtn.setEnabled(false);
                    }
                }
            }
        });

        // Role and server edits re-evaluate the button through the activity's own
        // afterTextChanged.
        mServiceEd.addTextChangedListener(this);
        mRoleEd.addTextChangedListener(this);
    }

    /**
     * Starts the server lookup of the typed account. The button stays disabled and the spinner
     * rotates until showChargeAccount replies. An empty account shows a warning and returns before
     * anything else happens.
     */
    public void searchAccount(String account,int gameId){
        if (TextUtils.isEmpty(account)){
            Toasty.warning(this, "账号不能为空").show();
            return;
        }

        if (mCommitBtn != null)
            mCommitBtn.setEnabled(false);

        if (mPresenter != null) {
            mPresenter.loadChargeAccount(account);
        }

        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // LinearInterpolator keeps the rotation at a constant speed.
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null){
            mLoadingImg.startAnimation(operatingAnim);
        }
    }

    /**
     * A single match is resolved at once: its amount check starts, phone and account are stored,
     * and lastAccount is set before setText so the watcher does not run the lookup again. Several
     * matches open the picker popup. No matches reset the account state without showing the
     * not-found tip.
     */
    private void handleAccountList(List<ChargeAccountResult.DataBean> list){
        if (list.size() > 0) {
            if (list.size() == 1 ) {
                checkAccount(list.get(0).getAccount());
                phoneAccount = list.get(0).getPhone();
                account = list.get(0).getAccount();
                lastAccount = account;
                mAccountEd.setText(account);
            }else{
                LogUtils.e("xxx", "弹窗");
                showAccountPopup(list);
            }
        }else{
            LogUtils.e("xxx", "账号不存在");
            resetAccountState();
        }
    }

    /**
     * Forgets the resolved account and blocks submission. The button label returns to its default,
     * replacing any amount message set by showWelfareAmount.
     */
    private void resetAccountState(){
        canSubmit = false;
        account = "";
        phoneAccount = "";
        mCommitBtn.setEnabled(false);
        mCommitBtn.setText("点击申请");
    }

    /**
     * Lets the user choose among several accounts found for the typed text. A tap makes that item
     * the only selected one, or unselects it if it was already selected. In both cases that item's
     * account is adopted and shown as phone(account) when a phone is present, so phone P and
     * account A display as P(A); otherwise the bare account is shown. lastAccount mirrors the
     * displayed text so the watcher ignores it, then the amount check runs and the popup closes.
     */
    public void showAccountPopup(List<ChargeAccountResult.DataBean> list) {
        accountPopupView = LayoutInflater.from(this).inflate(
                R.layout.popup_charge_account, null);

        RecyclerView account_rcv = (RecyclerView)accountPopupView.findViewById(R.id.rcv_account_popup);

        final ChargeAccountAdapter accountAdapter = new ChargeAccountAdapter(this, R.layout.rcv_account_item, list);
        account_rcv.setAdapter(accountAdapter);
        account_rcv.setLayoutManager(new LinearLayoutManager(this));

        //点击事件
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.rl_account:{
                        if (accountAdapter.getData().get(i).isSelected()) {
                            accountAdapter.getData().get(i).setSelected(false);
                        }else{
                            for (int j = 0; j < accountAdapter.getData().size(); j++) {
                                accountAdapter.getData().get(j).setSelected(j == i);
                            }
                        }
                        accountAdapter.notifyDataSetChanged();

                        phoneAccount = accountAdapter.getData().get(i).getPhone();
                        account = accountAdapter.getData().get(i).getAccount();
                        if (!StringUtil.isEmpty(phoneAccount) && mAccountEd != null){
                            lastAccount = phoneAccount+"("+account+")";
                            mAccountEd.setText(phoneAccount+"("+account+")");
                        } else {
                            lastAccount = account;
                            mAccountEd.setText(account);
                        }
                        checkAccount(accountAdapter.getData().get(i).getAccount());
                        accountPopup.dismiss();
                    }
                    break;
                }
            }
        });

        // Full-width, content-height, focusable popup shown at the bottom of the window; outside
        // touches are set not to dismiss it.
        accountPopup = new PopupWindow(accountPopupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accountPopup.setAnimationStyle(R.style.Animation);

        AssetsUtils.setBackgroundAlpha(this,0.5f);
        accountPopup.setTouchable(true);
        accountPopup.setOutsideTouchable(false);
        accountPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
        accountPopup.showAtLocation(mCommitBtn, Gravity.BOTTOM, 0, 0);
        accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AssetsUtils.setBackgroundAlpha(CommitRebateActivity.this,1.0f);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by the role and server fields. It enables the commit button only when all three
     * fields are filled and canSubmit is set, and disables it otherwise.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mRoleEd != null && mServiceEd != null && mAccountEd != null){
            if (!StringUtil.isEmpty(mRoleEd.getText().toString().trim())&&
                    !StringUtil.isEmpty(mServiceEd.getText().toString().trim()) &&
                    !StringUtil.isEmpty(mAccountEd.getText().toString().trim()) && canSubmit)
                mCommitBtn.setEnabled(true);
            else
                mCommitBtn.setEnabled(false);
        }
    }

    /**
     * Set from the welfare detail in showWelfareDetail.
     */
    String gameName;
}
