/*
 * Lists the entries of BtnModel.getData() in a three-column grid and opens SearchStarActivity for
 * the one tapped. The anonymous adapter draws each entry's img drawable and title, and that same
 * title is passed as the keyword, so it becomes both the search term and the next screen's title.
 */
package cece.shar.xingzuo.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.SearchStarActivity;
import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.entity.BtnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import yiqibz.ijayu.gmoc.R;

/**
 * The twelve signs in a grid, each with its icon; a tap searches the articles for its name.
 * An Activity despite its name: GuaFragment starts it with an Intent.
 */
public class StarFragment extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("星座大全");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // One list serves the adapter and the click handler, so a tapped position maps to the
        // entry drawn there.
        List<BtnModel> signs = BtnModel.getData();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        BaseQuickAdapter<BtnModel, BaseViewHolder> adapter = new BaseQuickAdapter<BtnModel, BaseViewHolder>(R.layout.item_star, signs) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BtnModel item) {
                // img must be a drawable resource id, since it goes to setImageResource.
                holder.setImageResource(R.id.iv_icon, item.img);
                holder.setText(R.id.tv_name, item.title);
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> SearchStarActivity.start(this, signs.get(position).title));
    }
}
