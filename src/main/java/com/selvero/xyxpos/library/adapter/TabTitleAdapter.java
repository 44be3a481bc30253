/*
 * Binds a list of TabTitleBean tabs to rows of item_tab_title and marks one position as selected.
 * The owner changes the selection with setSelectedPosition, which redraws every row. Its shared
 * listener finds the clicked tab through the tag on the view.
 */
package com.selvero.xyxpos.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.TabTitleBean;

import java.util.List;

/**
 * Tab list of the main screen. Each row's ll_tab view carries its TabTitleBean as tag and the
 * owner's click listener. The selected row shows the selected icon on the selected background.
 */
public class TabTitleAdapter extends RecyclerView.Adapter<TabTitleAdapter.TabViewHolder> {
    private final List<TabTitleBean> tabTitleBeans;
    private final View.OnClickListener onClickListener;
    private final int selectedBgRes;
    /**
     * Starts at 0, so the first tab shows as selected until the owner sets another.
     */
    private int selectedPosition;

    public TabTitleAdapter(List<TabTitleBean> tabTitleBeans, View.OnClickListener onClickListener, int selectedBgRes) {
        this.tabTitleBeans = tabTitleBeans;
        this.onClickListener = onClickListener;
        this.selectedBgRes = selectedBgRes;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected row change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        TabTitleBean tabTitleBean = tabTitleBeans.get(position);
        boolean selected = position == selectedPosition;
        // Set on every bind, because a recycled view would otherwise keep the tag of an earlier
        // tab.
        holder.llTab.setTag(tabTitleBean);
        holder.llTab.setOnClickListener(onClickListener);
        // Resource 0 removes the background, which clears it from a recycled row that was selected
        // before.
        holder.llTab.setBackgroundResource(selected ? selectedBgRes : 0);
        holder.ivTabIcon.setImageResource(selected ? tabTitleBean.getSelectedIcon() : tabTitleBean.getUnselectedIcon());
        holder.tvTabTitle.setText(tabTitleBean.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return tabTitleBeans == null ? 0 : tabTitleBeans.size();
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        final View llTab;
        final ImageView ivTabIcon;
        final TextView tvTabTitle;

        TabViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            llTab = itemView.findViewById(R.id.ll_tab);
            ivTabIcon = itemView.findViewById(R.id.iv_tab_icon);
            tvTabTitle = itemView.findViewById(R.id.tv_tab_title);
        }
    }
}
