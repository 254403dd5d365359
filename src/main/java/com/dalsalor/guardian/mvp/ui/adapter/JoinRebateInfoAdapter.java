/*
 * Lists the recharge tiers of a welfare application detail, one row per entry of the content data
 * list. Each row shows the tier's charge limit, whether the user's charged money reaches it or how
 * much is still missing, the award title and text, and, when the tier offers choice awards, either
 * the awards already received or the options to choose from. The ViewHolder binds its views
 * through ButterKnife, and the title block is shown only on the first row.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;

public class JoinRebateInfoAdapter extends RecyclerView.Adapter<JoinRebateInfoAdapter.ViewHolder> {

    Context context;
    int mode;
    WelfareApplyDetailResult detailResult;

    public JoinRebateInfoAdapter(Context context, WelfareApplyDetailResult detailResult,int mode){
        this.context = context;
        this.detailResult = detailResult;
        this.mode = mode;
    }

    /**
     * Counts zero when the result, its data or its list is null, so onBindViewHolder runs only
     * when all three exist; the base data is not checked here.
     */
    @Override
    public int getItemCount() {
        if(detailResult != null){
            if(detailResult.getData() != null){
                if(detailResult.getData().getContentDataList() != null){
                    return detailResult.getData().getContentDataList().size();
                }
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_join_rebate_info,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvPrice.setText("¥" + detailResult.getData().getContentDataList().get(position).getChargeLimit());
        // The title block appears only above the first tier; the else branch resets recycled
        // holders that were once at position 0.
        if(position == 0){
            holder.ll_title.setVisibility(View.VISIBLE);
        }else{
            holder.ll_title.setVisibility(View.GONE);
        }

        // Reached when charged money is at least the limit; otherwise the gap is shown, e.g. a
        // limit of 100 with 30 charged shows 70 still to charge.
        if(detailResult.getData().getBaseData().getChargeMoney() >= detailResult.getData().getContentDataList().get(position).getChargeLimit()){
            holder.tv_status.setText("已达到");
        }else{
            holder.tv_status.setText("需继续充¥"+(detailResult.getData().getContentDataList().get(position).getChargeLimit() - detailResult.getData().getBaseData().getChargeMoney()));
        }

        holder.tv.setText(detailResult.getData().getContentDataList().get(position).getAwardTitle()+"：");
        holder.tvContent.setText(detailResult.getData().getContentDataList().get(position).getAward());

        // Choice details appear only when the tier has at least one choice award; both views are
        // hidden otherwise so recycled rows don't keep old text.
        if(detailResult.getData().getContentDataList().get(position).getChoiceAward() != null && detailResult.getData().getContentDataList().get(position).getChoiceAward().size() > 0 ){
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_prize.setVisibility(View.VISIBLE);
            // Once awards have been received they replace the option list, labelled as already
            // chosen.
            if(detailResult.getData().getContentDataList().get(position).getReceiveAward() != null && detailResult.getData().getContentDataList().get(position).getReceiveAward().size() > 0){
                holder.tv_num.setText("已选择：");
                StringBuffer sb =new StringBuffer();
                // Joins the entries with newlines and no trailing one, e.g. [A, B] gives A, a
                // newline, then B.
                for(int i = 0 ;i < detailResult.getData().getContentDataList().get(position).getReceiveAward().size() ; i++){
                    sb.append(detailResult.getData().getContentDataList().get(position).getReceiveAward().get(i));
                    if(i <detailResult.getData().getContentDataList().get(position).getReceiveAward().size() -1 ){
                        sb.append("\n");
                    }
                }
                holder.tv_prize.setText(sb);
            }else{
                // Label is the option count, 选, then how many may be picked, e.g. 3 options with a
                // choice number of 1 give 3选1：.
                holder.tv_num.setText(detailResult.getData().getContentDataList().get(position).getChoiceAward().size() + "选"+detailResult.getData().getContentDataList().get(position).getChoiceNum() +"：");
                StringBuffer sb =new StringBuffer();

                for(int i = 0 ;i < detailResult.getData().getContentDataList().get(position).getChoiceAward().size() ; i++){
                    sb.append(detailResult.getData().getContentDataList().get(position).getChoiceAward().get(i));
                    if(i < detailResult.getData().getContentDataList().get(position).getChoiceAward().size()-1 ){
                        sb.append("\n");
                    }
                }
                holder.tv_prize.setText(sb);
            }
        }else{
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_prize.setVisibility(View.GONE);
        }

    }

    /**
     * Fields are filled by JoinRebateInfoAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_num)
        TextView tv_num;

        @BindView(R.id.tv_prize)
        TextView tv_prize;

        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.ll_title)
        LinearLayout ll_title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
