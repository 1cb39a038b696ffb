/*
 * Binds RecordModel entries to item_log rows for the diary list.
 */
package cece.shar.xingzuo.adapter;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.entity.RecordModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yiqibz.ijayu.gmoc.R;

/**
 * The diary list: a row per record with its title, time and place.
 */
public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordModel item) {
        // time is the free text the user typed in LogActivity, not the save timestamp kept in
        // timeToday.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_place, item.getPlace());
    }
}
