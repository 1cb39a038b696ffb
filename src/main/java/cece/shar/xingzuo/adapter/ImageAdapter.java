/*
 * Fills grid cells with images fetched by Glide from URLs.
 */
package cece.shar.xingzuo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yiqibz.ijayu.gmoc.R;

/**
 * A grid cell per image URL, loaded by Glide.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Glide replaces any earlier request on a recycled ImageView, so a reused cell does not
        // keep loading its previous image.
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.iv_image));
    }
}
