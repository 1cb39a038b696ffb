package cece.shar.xingzuo.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: shows getLayoutId(), then initViews(). No ad network is built in:
 * showAd() counts the ad as closed at once and runs the ad-closed hook, onAdClosed().
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        initViews();
    }

    protected void showAd() {
        onAdClosed();
    }

    /**
     * Runs when the ad has closed.
     */
    protected void onAdClosed() {
    }

    protected void showExitDialog() {
        finish();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
