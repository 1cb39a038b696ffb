package cece.shar.xingzuo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list of drawable ids where one item at a time is checked; subclasses draw the check.
 */
public abstract class BaseCheckPositionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * The checked position, -1 for none.
     */
    public int checkPosition;

    public BaseCheckPositionAdapter(int layoutId, List<Integer> data) {
        super(layoutId, data);
    }

    /**
     * Checks position and redraws the list; false when it was already checked.
     */
    public boolean updateCheckPosition(int position) {
        if (checkPosition == position) {
            return false;
        }
        checkPosition = position;
        notifyDataSetChanged();
        return true;
    }
}
