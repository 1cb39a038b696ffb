/*
 * Shows a feed ad in flFeed and puts an ad in front of the way to CompassActivity. Tapping
 * qib_about sets pendingNavigation and calls showAd; once onAdClosed posts navigateToCompass, the
 * compass screen starts only if a tap is pending.
 */
package cece.shar.xingzuo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cece.shar.xingzuo.activity.CompassActivity;
import cece.shar.xingzuo.ad.AdFragment;

import yiqibz.ijayu.gmoc.R;

public class JumpFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_about)
    TextView qib_about;

    private int pendingNavigation = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jump;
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
        flFeed.post(this::navigateToCompass);
    }

    private void navigateToCompass() {
        if (pendingNavigation != -1) {
            Intent intent = new Intent(context, CompassActivity.class);
            startActivity(intent);
        }
        // Reset every time, so an ad closed without a preceding tap navigates nowhere.
        pendingNavigation = -1;
    }
}
