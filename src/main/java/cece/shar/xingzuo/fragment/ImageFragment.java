/*
 * Drives an image gallery screen with a looping banner, a horizontal row of seven category tabs
 * and a three-column grid of image URLs, plus a feed ad. Choosing a tab stores its index;
 * loadImageData then picks the matching ImageModel list and hands it to the adapter half a second
 * later. Tapping a banner or grid image, or confirming a non-empty search, stores the request and
 * calls showAd. onAdClosed posts handleCheckedAction, which opens a full-screen preview or starts
 * SearchStarActivity, then clears both requests.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cece.shar.xingzuo.activity.SearchStarActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.CheckAdapter;
import cece.shar.xingzuo.adapter.ImageAdapter;
import cece.shar.xingzuo.adapter.ImageTitleAdapter;
import cece.shar.xingzuo.decoration.GridSpaceItemDecoration;
import cece.shar.xingzuo.entity.ImageModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yiqibz.ijayu.gmoc.R;

public class ImageFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    private ImageAdapter imageAdapter;

    /**
     * Index into tabTitles, 0 to 6; loadImageData maps it to getDatas through getDatas6.
     */
    private int selectedIndex = 0;

    /**
     * Search text waiting for the ad to close; handleCheckedAction uses it only when no image URL
     * is pending.
     */
    private String pendingSearch;
    private String pendingImageUrl;
    /**
     * The list the next refreshImages call will show; it stays empty until the first load.
     */
    private List<String> displayedImages = new ArrayList<>();
    private CheckAdapter checkAdapter;
    /**
     * Tab labels in the order loadImageData expects: position 0 selects getDatas, and position n
     * selects getDatasn, so position 3 selects getDatas3.
     */
    private String[] tabTitles = new String[]{"足球杯", "台历", "黑板报", "游乐场", "桌面", "标志女孩", "拟人动漫"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void init() {
        topBar.setTitle("首页");
        banner.setAdapter(new ImageTitleAdapter(ImageModel.getDatas8()));
        banner.setLoopTime(4000);
        banner.setBannerGalleryEffect(0, 12);
        banner.setOnBannerListener((data, position) -> {
            // Banner items are cast to String, so each item must be a String or this cast throws
            // ClassCastException.
            pendingImageUrl = (String) data;
            showAd();
        });

        checkList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(tabTitles));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> onTabSelected(adapter, view, position));

        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 5), QMUIDisplayHelper.dp2px(activity, 5)));
        imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));

        // Search opens its dialog straight away; the ad comes only after the dialog is confirmed.
        qibSearch.setOnClickListener(v -> onSearchClick(v));

        scheduleLoad();

        showFeedAd(flFeed);
    }

    private void onSearchClick(View v) {
        showSearchDialog();
    }

    private void scheduleLoad() {
        flFeed.post(this::loadImageData);
    }

    private void onTabSelected(BaseQuickAdapter adapter, View view, int position) {
        // The checked highlight moves at once, while the grid changes only after the post and the
        // 500 ms delay in loadImageData.
        checkAdapter.setCheckedPosition(position);
        selectedIndex = position;
        scheduleLoad();
    }

    private void loadImageData() {
        // An index outside 0 to 6 matches no case and leaves the previous list in place.
        switch (selectedIndex) {
            case 0:
                displayedImages = ImageModel.getDatas();
                break;
            case 1:
                displayedImages = ImageModel.getDatas1();
                break;
            case 2:
                displayedImages = ImageModel.getDatas2();
                break;
            case 3:
                displayedImages = ImageModel.getDatas3();
                break;
            case 4:
                displayedImages = ImageModel.getDatas4();
                break;
            case 5:
                displayedImages = ImageModel.getDatas5();
                break;
            case 6:
                displayedImages = ImageModel.getDatas6();
                break;
        }
        // refreshImages reads displayedImages when it runs, not now. Two tab taps within half a
        // second schedule two refreshes, and both show the later tab's list.
        flFeed.postDelayed(this::refreshImages, 500);
    }

    private void refreshImages() {
        imageAdapter.setList(displayedImages);
    }

    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid holds URL strings, so the tapped item is itself the URL to preview.
        pendingImageUrl = imageAdapter.getItem(position);
        showAd();
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(this::handleCheckedAction);
    }

    private void showSearchDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setPlaceholder("请输入查询的星座");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("搜索", (dialog, index) -> onSearchConfirm(builder, dialog, index));
        builder.create().show();
    }

    private void onSearchConfirm(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int index) {
        pendingSearch = builder.getEditText().getText().toString();
        // An empty entry shows an error and skips the ad; the dialog is dismissed either way.
        if (pendingSearch.isEmpty()) {
            showErrorTip("输入内容为空");
        } else {
            showAd();
        }
        dialog.dismiss();
    }

    private void handleCheckedAction() {
        // An image preview takes priority; a search still pending is then dropped, since both
        // fields are cleared below.
        if (pendingImageUrl != null) {
            ImagePreview.getInstance().setContext(activity).setImage(pendingImageUrl).setShowDownButton(true)
                    .setEnableClickClose(true).start();
        } else if (pendingSearch != null) {
            SearchStarActivity.start(context, pendingSearch);
        }
        pendingSearch = null;
        pendingImageUrl = null;
    }
}
