/*
 * Binds each rebate-application record to a list row: title, game name, description and order id
 * as text, the game icon through the app's image loader, and colors and buttons chosen by the
 * record's handle status. The constructor takes the image loader from the application's component.
 * setUserService supplies the customer-service data that each confirm-button click reads before it
 * opens the dialog, and until it is given a non-null value those clicks do nothing. Rows are
 * recycled, so convert sets most of the state it relies on during every bind rather than only when
 * that state changes.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.dialog.ServiceDialog;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RebateRecordAdapter extends BaseQuickAdapter<RebateRecordResult.DataPageBean.ResultBean, BaseViewHolder> {

    /**
     * Fetched once in the constructor; it also supplies the current activity and the application
     * that image loading uses as its context.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;
    /**
     * Customer-service data for the confirm buttons. It is package-visible and null until
     * setUserService runs, and it is read when a button is clicked, not when the row is bound.
     */
    UserServiceResult.DataBean userService;

    /**
     * The application context must be a com.jess.arms.base.App, or the cast throws when the
     * adapter is built. The passed context is kept for colors and for the service dialog.
     */
    public RebateRecordAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RebateRecordResult.DataPageBean.ResultBean> data) {
        super(layoutResId, data);

        this.context = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    /**
     * A rebind is not needed, because the click listeners read the field at click time, so a value
     * set after rows are bound still applies to later clicks.
     */
    public void setUserService(UserServiceResult.DataBean userService) {
        this.userService = userService;
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateRecordResult.DataPageBean.ResultBean item) {

        // The view with id tv_time receives the game name. All four texts are rewritten on every
        // bind, so a recycled row keeps no earlier record's text.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getGameName())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_order, item.getOrderId());

        RoundImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView btn_confirm = helper.getView(R.id.btn_confirm);
        TextView btn_recharge = helper.getView(R.id.btn_recharge);

        // tv_fast is shown only when autoSend is exactly 1. Any other value, including 0, hides it
        // with GONE, so it takes no space in the row.
        if (item.getAutoSend() == 1) {// 是否自动发放
            helper.setGone(R.id.tv_fast, true);
        } else {
            helper.setGone(R.id.tv_fast, false);
        }

        // Uses the loader context from appComponent.appManager().getCurrentActivity() when there is one, else
        // appComponent.application(). An empty icon URL skips loading and shows the default icon directly,
        // so a recycled row never keeps another game's icon.
        if (!TextUtils.isEmpty(item.getGameIcon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(item.getGameIcon()).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(iv_img).build());
        } else {
            iv_img.setImageResource(R.mipmap.icon_game_default);
        }

        // Registers both button ids with the adapter's child-click mechanism on every bind; the
        // confirm button also gets its own listener inside the status switch below.
        helper.addOnClickListener(R.id.btn_confirm);
        helper.addOnClickListener(R.id.btn_recharge);

        // Visibility and label are set on each bind so recycled rows match the record. Handle
        // status 5 later forces the button visible with a different label, whatever isShowRecharge
        // returned.
        if (item.isShowRecharge()) {
            btn_recharge.setVisibility(View.VISIBLE);
            btn_recharge.setText("继续充值");
        } else {
            btn_recharge.setVisibility(View.GONE);
        }

        // This is the status color for any handle status that the switch does not list; statuses 1
        // to 7 each replace it below.
        tv_status.setTextColor(context.getResources().getColor(R.color.black6));
        tv_status.setText(item.getHStatusText());

        // Statuses 1 to 7 each show rl_bottom and wire the confirm button to the service dialog,
        // and they differ only in text colors, with status 5 also relabelling the recharge button.
        // Any other status leaves rl_bottom, tv_content's color and the confirm listener as the
        // recycled view last had them.
        switch (item.getHandleStatus()) {
            case 1:
                tv_status.setTextColor(Color.parseColor("#141C20"));
                tv_content.setTextColor(Color.parseColor("#FFC117"));
                helper.setGone(R.id.rl_bottom, true);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog opens only when the adapter was built with an Activity
                        // context and setUserService has supplied data; otherwise the click is
                        // ignored without any message.
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                break;
            case 2:
                tv_content.setTextColor(Color.parseColor("#FFC117"));
                tv_status.setTextColor(Color.parseColor("#141C20"));
                helper.setGone(R.id.rl_bottom, true);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                break;
            case 3:
                tv_status.setTextColor(Color.parseColor("#141C20"));
                tv_content.setTextColor(Color.parseColor("#FFC117"));
                helper.setGone(R.id.rl_bottom, true);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                break;
            case 4:
                tv_status.setTextColor(Color.parseColor("#45BC0E"));
                helper.setGone(R.id.rl_bottom, true);
                tv_content.setTextColor(Color.parseColor("#FFC117"));
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                break;
            case 5:
                tv_status.setTextColor(Color.parseColor("#ff5f1c"));
                helper.setGone(R.id.rl_bottom, true);
                tv_content.setTextColor(Color.parseColor("#FF5f1c"));
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                // The button is shown here even if isShowRecharge was false above, and this label
                // replaces the one set there.
                btn_recharge.setVisibility(View.VISIBLE);
                btn_recharge.setText("重新申请");
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                break;
            case 6:
                tv_status.setTextColor(Color.parseColor("#141C20"));
                tv_content.setTextColor(Color.parseColor("#FF5f1c"));
                helper.setGone(R.id.rl_bottom, true);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                break;
            case 7:
                tv_status.setTextColor(Color.parseColor("#141C20"));
                helper.setGone(R.id.rl_bottom, true);
                tv_content.setTextColor(Color.parseColor("#FFC117"));
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context instanceof Activity) {
                            if (userService != null) {
                                ServiceDialog.getInstance().show(context, userService);
                            }
                        }
                    }
                });
                break;
        }
    }
}
