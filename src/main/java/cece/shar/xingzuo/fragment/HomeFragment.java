/*
 * Shows a two-column grid of articles under a feed ad, loading the list off the main thread after
 * the first layout pass. Tapping an article stores it in selectedModel and shows an ad; onAdClosed
 * posts openSelectedArticle, which opens the article detail screen and clears the choice. The
 * top-bar button picks an image without an ad and passes its path to HeadMakeActivity.
 */
package cece.shar.xingzuo.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.activity.HeadMakeActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.ArticleVerAdapter;
import cece.shar.xingzuo.data.DataSource;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.DataModel;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaRequest;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.List;

import yiqibz.ijayu.gmoc.R;

public class HomeFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private List<DataModel> articles;
    private ArticleVerAdapter articleAdapter;
    private DataModel selectedModel;
    /**
     * Registered in onAttach, so it exists before the top-bar button can launch it; results go to
     * onImagePicked.
     */
    private ActivityResultLauncher<PickerMediaRequest> pickerLauncher;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        topBar.setTitle("星座知识");
        // The avatar maker starts from a picked picture.
        topBar.addRightTextButton("头像", R.id.top_bar_right_image).setOnClickListener(v -> {
            PickerMediaRequest request = new PickerMediaRequest();
            request.image();
            pickerLauncher.launch(request);
        });

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // Two columns, with 5 dp converted to pixels for both spacing arguments.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 5), QMUIDisplayHelper.dp2px(context, 5)));
        articleAdapter = new ArticleVerAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // articles is set by loadArticles, so this position indexes the 70-item slice the
            // adapter shows.
            selectedModel = articles.get(position);
            showAd();
        });

        startLoading();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onImagePicked);
    }

    private void startLoading() {
        // Posting to flFeed waits for a main-thread pass before the worker thread is started.
        flFeed.post(this::loadArticlesAsync);
    }

    private void loadArticlesAsync() {
        new Thread(this::loadArticles).start();
    }

    private void loadArticles() {
        // Takes indices 60 to 129, which is 70 articles, as a view of the source list; a source
        // shorter than 130 makes subList throw IndexOutOfBoundsException.
        articles = DataSource.getArticles().subList(60, 130);
        // The adapter may be touched only on the main thread, so the list is handed over through
        // runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                articleAdapter.setList(articles);
            }
        });
    }

    private void onImagePicked(PickerMediaResult result) {
        if (result.isSuccess()) {
            HeadMakeActivity.Starter.start(context, result.getMediaList().get(0).getPath());
        }
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(this::openSelectedArticle);
    }

    private void openSelectedArticle() {
        if (selectedModel != null) {
            ArticleDetailActivity.start(context, selectedModel);
        }
        // Cleared, so a later ad close with nothing tapped opens nothing.
        selectedModel = null;
    }
}
