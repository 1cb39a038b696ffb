/*
 * Gives each tab page a shared lifecycle and dialog helpers. onAttach() stores the context and
 * host activity, onCreateView() inflates getLayoutId(), and onViewCreated() binds the ButterKnife
 * fields before calling initViews(), which by default calls init(), so a page can override either.
 * Bindings are released in onDestroyView(). showLoading() and hideLoading() keep at most one
 * loading dialog, and the tip methods show a dialog that removes itself after 1.5 seconds.
 */
package cece.shar.xingzuo.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the tab pages: inflates getLayoutId(), binds the ButterKnife fields, then initViews().
 * No ad network is built in: showAd() counts the ad as closed at once and runs the ad-closed hooks
 * onAdClosed() and afterViews(); the banner and feed containers stay empty.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected FragmentActivity activity;
    /**
     * Set in onViewCreated(); onDestroyView() unbinds it so bound view fields stop pointing at the
     * destroyed views.
     */
    private Unbinder unbinder;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected void initViews() {
        init();
    }

    protected void init() {
    }

    protected void afterViews() {
    }

    protected void onAdClosed() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void showAd() {
        onAdClosed();
        afterViews();
    }

    protected void showBanner(FrameLayout container) {
    }

    protected void showFeedAd(FrameLayout container) {
    }

    protected void showLoading(String text) {
        // Closing any earlier dialog first means a second call replaces the first rather than
        // stacking on it.
        hideLoading();
        loading = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(text).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showTip(String text) {
        // requireView() needs the page's view to exist; the view serves only to post the delayed
        // dismiss.
        showTip(requireView(), QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    protected void showErrorTip(String text) {
        showTip(requireView(), QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    protected void showNormalTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, text);
    }

    private void showTip(View view, int iconType, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(text).create();
        tip.show();
        // The dismiss is posted on the view, so it runs on the main thread 1500 ms later.
        view.postDelayed(tip::dismiss, 1500);
    }
}
