/*
 * Filters the bundled articles by a keyword from the Intent and lists the matches with
 * ArticleVerAdapter. The keyword also becomes the top-bar title, and a tap hands the tapped
 * article to ArticleDetailActivity.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.adapter.ArticleVerAdapter;
import cece.shar.xingzuo.data.DataSource;
import cece.shar.xingzuo.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import yiqibz.ijayu.gmoc.R;

/**
 * The articles whose title or text holds the keyword; a tap opens one. None found shows the
 * empty view.
 */
public class SearchStarActivity extends AdActivity {
    /**
     * Key shared by start() and initViews().
     */
    private static final String EXTRA_KEYWORD = "keyword";

    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchStarActivity.class).putExtra(EXTRA_KEYWORD, keyword));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_star;
    }

    @Override
    protected void initViews() {
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(keyword);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        List<DataModel> found = new ArrayList<>();
        // getArticles() reads the asset file anew on each opening of this screen; a match in
        // either title or text adds the article once, in file order.
        for (DataModel article : DataSource.getArticles()) {
            if (article.getTitle().contains(keyword) || article.getContent().contains(keyword)) {
                found.add(article);
            }
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ArticleVerAdapter adapter = new ArticleVerAdapter();
        // The empty view is inflated into the list, so the adapter must be attached first.
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setList(found);
        // The adapter holds the entries of found in the same order, so position indexes found
        // directly.
        adapter.setOnItemClickListener((a, view, position) -> ArticleDetailActivity.start(this, found.get(position)));
    }
}
