package cece.shar.xingzuo.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yiqibz.ijayu.gmoc.R;

/**
 * A row of tab titles; the checked one is drawn in the top bar's colour, the others in grey.
 */
public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int checkedPosition = 0;

    public CheckAdapter(List<String> titles) {
        super(R.layout.item_check, titles);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_title, item);
        holder.setTextColorRes(R.id.tv_title,
                getItemPosition(item) == checkedPosition ? R.color.topBar : R.color.color_949494);
    }
}
