/*
 * Hosts the app's pages under a row of text tabs built in code. titles and fragments are paired by
 * index, and select() both colours the tabs and runs one fragment transaction that adds or shows
 * the chosen page and hides every other page already added. The first page is selected as soon as
 * the tabs exist.
 */
package cece.shar.xingzuo.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.fragment.AlmanacFragment;
import cece.shar.xingzuo.fragment.AlmanacNewFragment;
import cece.shar.xingzuo.fragment.CalenderFragment;
import cece.shar.xingzuo.fragment.DemoFragment;
import cece.shar.xingzuo.fragment.GuaFragment;
import cece.shar.xingzuo.fragment.HomeFragment;
import cece.shar.xingzuo.fragment.ImageFragment;
import cece.shar.xingzuo.fragment.JumpFragment;

import yiqibz.ijayu.gmoc.R;

/**
 * The launcher: a tab bar over the eight pages. A page is added the first time its tab is chosen
 * and then shown or hidden, so each keeps its state.
 */
public class MainActivity extends AdActivity {
    private final String[] titles = {"首页", "星座知识", "日记", "黄历", "老黄历", "星座", "罗盘", "媒体"};
    /**
     * Created once with the activity and kept, so a page is reused rather than rebuilt when its
     * tab is chosen again; it needs as many entries as titles, because select() reads a tab for
     * each fragment.
     */
    private final Fragment[] fragments = {new ImageFragment(), new HomeFragment(), new CalenderFragment(),
            new AlmanacFragment(), new AlmanacNewFragment(), new GuaFragment(), new JumpFragment(), new DemoFragment()};
    private LinearLayout tabBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.topBar : R.color.color_949494));
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.fl_container, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow() applies the change at once, so isAdded() is already true the next time
        // select() runs; e.g. choosing tab 3 first adds AlmanacFragment, and later taps only show
        // it.
        transaction.commitNow();
    }
}
