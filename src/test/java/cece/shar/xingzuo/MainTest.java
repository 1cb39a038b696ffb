/*
 * Walks the main screen's eight-tab bar and checks that each tap shows exactly one page of the
 * expected fragment class, and that back finishes the activity. An AlmanacSite is started and
 * handed to the application before any tab opens, and it is stopped at the end of the test. A
 * second test checks the channel id constant.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import almanac.AlmanacSite;
import cece.shar.xingzuo.entity.ChannelIdConfig;
import cece.shar.xingzuo.fragment.AlmanacFragment;
import cece.shar.xingzuo.fragment.AlmanacNewFragment;
import cece.shar.xingzuo.fragment.CalenderFragment;
import cece.shar.xingzuo.fragment.DemoFragment;
import cece.shar.xingzuo.fragment.GuaFragment;
import cece.shar.xingzuo.fragment.HomeFragment;
import cece.shar.xingzuo.fragment.ImageFragment;
import cece.shar.xingzuo.fragment.JumpFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import yiqibz.ijayu.gmoc.R;

public class MainTest extends AppTest {

    @Test
    public void tabBarShowsEachPageInTurnAndBackLeaves() throws Exception {
        // The site is started and given to the application before the almanac tabs open.
        AlmanacSite site = AlmanacSite.start();
        site.pointApp(RuntimeEnvironment.getApplication());
        // The order follows the tab bar: the page at index i is the one tab i must show.
        Class<?>[] pages = {ImageFragment.class, HomeFragment.class, CalenderFragment.class, AlmanacFragment.class,
                AlmanacNewFragment.class, GuaFragment.class, JumpFragment.class, DemoFragment.class};
        openTab(0, ImageFragment.class);
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        assertEquals(8, tabs.getChildCount());
        for (int i = 0; i < pages.length; i++) {
            tabs.getChildAt(i).performClick();
            idle();
            int shown = 0;
            // Counts the visible fragments, since hidden tabs stay attached to the fragment
            // manager.
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (page.isVisible()) {
                    shown++;
                    assertEquals(pages[i], page.getClass());
                    assertTrue(page.requireView().isShown());
                }
            }
            // Exactly one visible page means the previous tab was hidden when the new one was
            // shown.
            assertEquals(1, shown);
        }
        main.onBackPressed();
        assertTrue(main.isFinishing());
        site.stop();
    }

    @Test
    public void channelIdOfTheShippedChannel() {
        // The channel id must be 8.
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
    }
}
