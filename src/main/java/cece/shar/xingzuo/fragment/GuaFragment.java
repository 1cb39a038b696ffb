/*
 * Shows a feed ad in flFeed and puts an ad in front of qib_about. A tap sets pendingNavigation and
 * calls showAd; once onAdClosed posts navigateToStar, an Intent aimed at StarFragment is started
 * only if a tap is pending.
 */
package cece.shar.xingzuo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cece.shar.xingzuo.ad.AdFragment;

import yiqibz.ijayu.gmoc.R;

public class GuaFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_about)
    TextView qib_about;

    private int pendingNavigation = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gua;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        qib_about.setOnClickListener(this::onAboutClick);
    }

    private void onAboutClick(View v) {
        pendingNavigation = 1;
        showAd();
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(this::navigateToStar);
    }

    private void navigateToStar() {
        if (pendingNavigation != -1) {
            Intent intent = new Intent(context, StarFragment.class);
            startActivity(intent);
        }
        // Cleared every time, so an ad close that no tap set up starts nothing.
        pendingNavigation = -1;
    }
}
