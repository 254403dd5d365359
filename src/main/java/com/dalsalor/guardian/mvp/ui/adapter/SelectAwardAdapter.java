/*
 * Lets the user pick up to a fixed number of awards from the choice list of the first content
 * entry in a welfare apply detail. Selections are kept in a map from row position to award text.
 * Each row click toggles that row's entry, redraws all rows and passes the map to the listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;

import java.util.HashMap;
import java.util.Map;

public class SelectAwardAdapter extends RecyclerView.Adapter<SelectAwardAdapter.ViewHolder> {

    Context context;
    WelfareApplyDetailResult data;
    /**
     * Keys are adapter positions, and a key is present only while that row is selected. The
     * listener receives this same map instance, not a copy.
     */
    Map<Integer,String> selectedAwards;
    OnAwardSelectListener awardListener;

    public SelectAwardAdapter(Context context, WelfareApplyDetailResult data, OnAwardSelectListener listener){
        this.context = context;
        this.data = data;
        this.awardListener = listener;
        selectedAwards = new HashMap<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rebate_select_award,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row reads from index 0 of the content data list, so later content entries are
        // never shown by this adapter.
        holder.tvAward.setText(data.getData().getContentDataList().get(0).getChoiceAward().get(position));
        if (selectedAwards.get(position) != null){
            holder.ivSelect.setImageResource(R.drawable.icon_award_selected);
        }else {
            holder.ivSelect.setImageResource(R.drawable.icon_award_noselect);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a selected row always deselects it. An unselected row is added only
                // while fewer than getChoiceNum entries are selected. With a limit of 2 and two
                // rows already chosen, a third click leaves the map unchanged but still notifies
                // the listener.
                if (selectedAwards.get(position) != null) {
                    selectedAwards.remove(position);
                } else if (selectedAwards.size() < data.getData().getContentDataList().get(0).getChoiceNum()){
                    // only select while the allowed number of awards is not reached
                    selectedAwards.put(position,data.getData().getContentDataList().get(0).getChoiceAward().get(position));
                }
                // Every row is redrawn so that all icons match the map after the change.
                notifyDataSetChanged();
                awardListener.onSelectionChanged(selectedAwards);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null choice list gives an empty list, but the data, the content list and its first
        // entry must all exist.
        return data.getData().getContentDataList().get(0).getChoiceAward() != null ? data.getData().getContentDataList().get(0).getChoiceAward().size() : 0;
    }

    public interface OnAwardSelectListener {
        void onSelectionChanged(Map<Integer,String> selectedAwards);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_award)
        TextView tvAward;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
