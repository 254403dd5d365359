/*
 * Lists the charge tiers of one welfare detail. setData stores the detail and refreshes,
 * getItemCount reports the size of its welfare content list, and onBindViewHolder fills one tier
 * per position. Each row shows the charge limit as a yuan price, an optional fixed award with its
 * title, and an optional choose-N award list with the options one per line.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;

public class RebateInfoAdapter extends RecyclerView.Adapter<RebateInfoAdapter.ViewHolder> {

    Context context;
    /**
     * This stays null until setData is called, and getItemCount returns 0 until then, so no row is
     * bound before data arrives.
     */
    WelfareDetailResult.DataBean data;

    public RebateInfoAdapter(Context context){
        this.context = context;
    }

    public void setData(WelfareDetailResult.DataBean data){
        this.data = data;
        // A full refresh is needed because the new detail can change the number of rows.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rcv_welfare_detail_content,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The charge limit gets the yuan sign in front, so a limit of 100 shows as ¥100.
        holder.tvPrice.setText("¥"+data.getWelfareContentList().get(position).getChargeLimit());
        // An empty award hides both the title and the content, so the row does not show a title
        // with nothing after it.
        if (StringUtil.isEmpty(data.getWelfareContentList().get(position).getAward())){
            holder.tvContent.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
        }else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText(data.getWelfareContentList().get(position).getAwardTitle()+"：");
            holder.tvContent.setText(data.getWelfareContentList().get(position).getAward());
        }
        // A null or empty choice list hides the choice views. Otherwise the header is the option
        // count, 选, the number to choose and a colon, so 3 options with a choice number of 1 show
        // 3选1：.
        if (data.getWelfareContentList().get(position).getChoiceAward() == null || data.getWelfareContentList().get(position).getChoiceAward().size() <= 0){
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_prize.setVisibility(View.GONE);
        }else {
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_prize.setVisibility(View.VISIBLE);
            holder.tv_num.setText(data.getWelfareContentList().get(position).getChoiceAward().size() + "选" + data.getWelfareContentList().get(position).getChoiceNum()+"：");
            StringBuffer mStringBuffer = new StringBuffer();
            // Options are joined with newlines and no newline follows the last one, so 3 options
            // give exactly three lines.
            for (int i = 0; i < data.getWelfareContentList().get(position).getChoiceAward().size(); i++) {
                mStringBuffer.append(data.getWelfareContentList().get(position).getChoiceAward().get(i));
                if (i < data.getWelfareContentList().get(position).getChoiceAward().size() - 1) {
                    mStringBuffer.append("\n");
                }
            }
            holder.tv_prize.setText(mStringBuffer);
        }
    }

    @Override
    public int getItemCount() {
        // Once data is set, its welfare content list must be non-null, because its size is read
        // without a check.
        return data != null ? data.getWelfareContentList().size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_prize)
        TextView tv_prize;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this row view through the matching
            // ViewBinding class.
            ButterKnife.bind(this,view);
        }
    }
}
