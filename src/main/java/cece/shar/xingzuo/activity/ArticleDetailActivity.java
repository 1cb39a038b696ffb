/*
 * Receives a DataModel through the Intent extra that start() writes and shows its title in the top
 * bar and its content in tv_content; initViews() reads it back under the same key.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yiqibz.ijayu.gmoc.R;

/**
 * One article: its title in the top bar, its text below.
 */
public class ArticleDetailActivity extends AdActivity {
    /**
     * Key shared by start() and initViews(); changing one without the other leaves the screen
     * without its article.
     */
    private static final String EXTRA_MODEL = "model";

    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra(EXTRA_MODEL, model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // Serializable extras arrive as a copy deserialized from the Intent, so this object is not
        // the one the caller passed.
        DataModel model = (DataModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(model.getTitle());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(model.getContent());
    }
}
