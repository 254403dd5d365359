/*
 * Binds one game from search results into a row: icon, name, file size, a discount tag, and either
 * an opentime badge with time and server name or the game version. The View constructor prepares
 * the image loader, the number and date formats and the isfirst flag value. On each bind, setData
 * reads the recharge status from shared preferences, then decides which of the badge, version and
 * server views are visible. Every path sets those views' visibility explicitly, so no state from a
 * previous bind carries over.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchGameHolder extends com.jess.arms.base.BaseHolder<SearchGameResult.DataBeanX.GameInfo> {

    @BindView(R.id.rcv_essence_icon)
    ImageView mRcvEssenceIcon;

    @BindView(R.id.rcv_essence_isfirst)
    ImageView mIsFirstTv;

    @BindView(R.id.rcv_essence_vcode)
    TextView mVcodeTv;

    @BindView(R.id.rcv_essence_name)
    TextView mRcvEssenceName;

    @BindView(R.id.rcv_essence_size)
    TextView mRcvSize;

    @BindView(R.id.tv_game_profit)
    TextView mSearchProfit;

    @BindView(R.id.rcv_game_service_layout)
    LinearLayout mServiceLayout;

    @BindView(R.id.rcv_essence_time)
    TextView mTimeValuesTv;

    @BindView(R.id.rcv_essence_service)
    TextView mServiceTv;

    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;

    private String firstFlag;

    DecimalFormat discountFormat;
    SimpleDateFormat dateFormat;


    @Override
    public void setData(SearchGameResult.DataBeanX.GameInfo data, int position) {
        // A status of "2" hides the discount tag further down. The value is re-read on each bind,
        // so a change shows from the next bind on.
        String rechargeStatus = SpUtils.getString(context, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.d(TAG, "rechargeStatus==" + rechargeStatus);

        String filesize = "";
        if (!TextUtils.isEmpty(data.getFile_size())) {
            filesize = "大小：" + data.getFile_size();
        }
        String vcode = "";
        if (!TextUtils.isEmpty(data.getVersion())) {
            vcode = "游戏版本：" + data.getVersion();
        }
        // A missing discount defaults to "1", which later becomes the "热评" label instead of a
        // discount.
        String discount = "1";
        if (!TextUtils.isEmpty(data.getDiscount())) {
            discount = data.getDiscount();
        }
        String servername = "";
        if (!TextUtils.isEmpty(data.getServername())) {
            servername = data.getServername();
        }
        String opentime = "";
        if (!TextUtils.isEmpty(data.getOpentime())) {
            opentime = data.getOpentime();
        }

        if (!TextUtils.isEmpty(opentime)) {
            // opentime holds whole seconds and must parse as a long. Multiplying by 1000 gives the
            // milliseconds that Date takes.
            Long time = Long.parseLong(opentime) * 1000;

            // The isfirst check wins over the date. A game whose isfirst equals "1" gets the
            // ic_service_today_bg badge and its opentime even when that time is neither today nor
            // tomorrow.
            if (firstFlag.equals(data.getIsfirst())) {
                mVcodeTv.setVisibility(View.GONE);
                mIsFirstTv.setVisibility(View.VISIBLE);
                mIsFirstTv.setImageResource(R.drawable.ic_service_today_bg);
                String changTime = dateFormat.format(new Date(time));
                mServiceLayout.setVisibility(View.VISIBLE);
                mTimeValuesTv.setText(changTime);
                mServiceTv.setText(servername);

            } else if (TimeUtils.isToday(time)) {
                mIsFirstTv.setVisibility(View.VISIBLE);
                mIsFirstTv.setImageResource(R.drawable.ic_service_today2_bg);
                mVcodeTv.setVisibility(View.GONE);
                String changTime = dateFormat.format(new Date(time));
                mServiceLayout.setVisibility(View.VISIBLE);
                mTimeValuesTv.setText(changTime);
                mServiceTv.setText(servername);

            } else if (TimeUtils.isTomorrow(time)) {
                mIsFirstTv.setImageResource(R.drawable.ic_service_tomorrow_bg);
                mIsFirstTv.setVisibility(View.VISIBLE);
                mVcodeTv.setVisibility(View.GONE);
                String changTime = dateFormat.format(new Date(time));
                mServiceLayout.setVisibility(View.VISIBLE);
                mTimeValuesTv.setText(changTime);
                mServiceTv.setText(servername);
            } else {
                mServiceLayout.setVisibility(View.GONE);
                mIsFirstTv.setVisibility(View.GONE);
                mVcodeTv.setVisibility(View.VISIBLE);
                mVcodeTv.setText(vcode);
            }
        } else {
            mIsFirstTv.setVisibility(View.GONE);
            mVcodeTv.setVisibility(View.VISIBLE);
            mVcodeTv.setText(vcode);
            mServiceLayout.setVisibility(View.GONE);
        }

        // Any exception here is logged and swallowed. The name and size are set inside the same
        // try, so a discount that fails to parse also leaves them unchanged for this row.
        try {
            if ("2".equals(rechargeStatus)) {
                // INVISIBLE rather than GONE keeps the tag's space, so the rest of the row does
                // not shift.
                mSearchProfit.setVisibility(View.INVISIBLE);
            } else {
                // The discount is scaled by ten and formatted to one decimal. Example: "0.5"
                // becomes 5.0 and shows "5.0折"; "1" becomes "10.0" and shows "热评" instead.
                Double distconttmp = Double.parseDouble(discount) * 10;
                String discounts = discountFormat.format(distconttmp);

                if ("10.0".equals(discounts)) {
                    discount = "热评";
                } else {
                    discount = discounts + "折";
                }
                mSearchProfit.setText(discount);
            }
            mRcvEssenceName.setText(data.getGamename());
            mRcvSize.setText(filesize);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance();
            LogUtils.d("", "设置出错！！！！！");
        }

        if (!TextUtils.isEmpty(data.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(data.getGameicon()).placeholder(R.mipmap.icon_game_default).errorPic(
                            R.mipmap.icon_game_default).cacheStrategy(3).imageView(mRcvEssenceIcon).build());
        } else {
            // An empty icon URL sets the default image directly, so a reused row does not keep the
            // last game's icon.
            mRcvEssenceIcon.setImageResource(R.mipmap.icon_game_default);
        }
    }

    /**
     * Leaves the context, loader, formats and isfirst flag unset. setData needs all of them, and
     * only the View constructor sets them.
     */
    protected SearchGameHolder() {
        super(null);
    }

    /** A search result row: the image loader comes from the app's component, 首发 is isfirst "1". */
    public SearchGameHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        firstFlag = "1";
        discountFormat = new DecimalFormat("0.0");
        dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }
}
