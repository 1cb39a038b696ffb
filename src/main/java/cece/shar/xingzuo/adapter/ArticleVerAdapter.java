/*
 * Binds each DataModel to an item_article row for the article lists.
 */
package cece.shar.xingzuo.adapter;

import androidx.annotation.NonNull;

import cece.shar.xingzuo.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import yiqibz.ijayu.gmoc.R;

/**
 * An article card: its title over the start of its text.
 */
public class ArticleVerAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleVerAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        // The whole content string is set; how much of it shows depends on the tv_content view in
        // item_article.
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getContent());
    }
}
