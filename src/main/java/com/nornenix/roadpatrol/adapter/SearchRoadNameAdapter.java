/*
 * Lists road name search results and highlights the current search text inside each name. The
 * search text lives on the adapter and every holder reads it on bind. It must therefore be set
 * before rows bind, and a change only shows on rows bound afterwards.
 */
package com.nornenix.roadpatrol.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseAdapter;
import com.nornenix.roadpatrol.base.adapter.RecyclerBaseHolder;
import com.nornenix.roadpatrol.entity.home.RoadNameSearch;
import com.nornenix.roadpatrol.utils.StringUtils;

public class SearchRoadNameAdapter extends RecyclerBaseAdapter<RoadNameSearch.ListBean, RecyclerBaseHolder> {
    /**
     * Text to highlight, read by each holder on every bind.
     */
    private String currentSearchTxt;

    public String getCurrentSearchTxt() {
        return currentSearchTxt;
    }

    public void setCurrentSearchTxt(String currentSearchTxt) {
        this.currentSearchTxt = currentSearchTxt;
    }



    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context context, int viewType) {
        return new SearchRoadNameHolder(view, context, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_road_name_search;
    }

    private static class SearchRoadNameHolder extends RecyclerBaseHolder<RoadNameSearch.ListBean> {
        private final TextView tv_content;
        private final SearchRoadNameAdapter searchRoadNameAdapter;

        public SearchRoadNameHolder(View v, Context mContext, RecyclerView.Adapter mAdapter) {
            super(v, mContext, mAdapter);
            searchRoadNameAdapter = (SearchRoadNameAdapter) mAdapter;
            tv_content = v.findViewById(R.id.tv_content);
        }

        @Override
        public void bindHolder(int position) {
            String name = mData.getName();
            // A name containing the search text goes through StringUtils.addForeColor with that
            // text coloured; searching "Ring" in "North Ring Road" colours "Ring". Other names are
            // shown plain.
            if (name.contains(searchRoadNameAdapter.getCurrentSearchTxt())) {
                StringUtils.addForeColor(tv_content, name, searchRoadNameAdapter.getCurrentSearchTxt(), mContext.getResources().getColor(R.color.color_5F6DEA));
            } else {
                tv_content.setText(name);
            }
        }
    }
}
