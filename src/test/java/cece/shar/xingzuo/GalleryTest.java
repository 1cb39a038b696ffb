/*
 * Tests the gallery tab's image grid, category tabs, banner and search dialog. Picking a category
 * tab swaps the grid's adapter data between ImageModel lists and recolours the tabs. Taps on grid
 * cells and on the banner open the preview screen with that image's URL. The search button opens a
 * dialog that rejects empty input and otherwise starts the search screen with the keyword.
 */
package cece.shar.xingzuo;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreviewActivity;
import cece.shar.xingzuo.activity.SearchStarActivity;
import cece.shar.xingzuo.entity.ImageModel;
import cece.shar.xingzuo.fragment.ImageFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import yiqibz.ijayu.gmoc.R;

public class GalleryTest extends AppTest {

    @Test
    public void tabsSwitchTheGridAndImagesOpenThePreview() {
        View page = openTab(0, ImageFragment.class).requireView();
        // Moves the main looper clock on by 500 ms, so posted delayed work has run before the grid
        // is measured.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        RecyclerView grid = page.findViewById(R.id.rv);
        assertEquals(ImageModel.getDatas(), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());
        // Three equal columns 5 dp apart, rows 5 dp apart, no outer gap.
        int gap = (int) (5 * page.getResources().getDisplayMetrics().density);
        View a = grid.getChildAt(0), b = grid.getChildAt(1), c = grid.getChildAt(2), d = grid.getChildAt(3);
        // The first column starts at the list padding, so there is no gap at the outer edge.
        assertEquals(grid.getPaddingLeft(), a.getLeft());
        assertEquals(gap, b.getLeft() - a.getRight());
        assertEquals(gap, c.getLeft() - b.getRight());
        // Equal widths, up to a pixel of rounding each in the span split and in the gap split.
        assertTrue(Math.abs(a.getWidth() - b.getWidth()) <= 2 && Math.abs(a.getWidth() - c.getWidth()) <= 2);
        assertEquals(gap, d.getTop() - a.getBottom());

        RecyclerView tabs = page.findViewById(R.id.checkList);
        // Tab index 2 selects the ImageModel.getDatas2 list.
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertEquals(ImageModel.getDatas2(), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());
        // The selected tab takes the topBar colour, while the others, here tab 0, take the grey
        // colour.
        assertEquals(page.getResources().getColor(R.color.topBar, null), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(page.getResources().getColor(R.color.color_949494, null), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        // Child 4 is the fifth image of the new list, and its URL is passed as the url extra.
        grid.getChildAt(4).performClick();
        idle();
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(ImageModel.getDatas2().get(4), preview.getStringExtra("url"));

        Banner banner = page.findViewById(R.id.banner);
        // The ViewPager2's first child is its inner RecyclerView, and it holds the holder of the
        // page currently shown.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        idle();
        // The banner's current page opens the first URL of ImageModel.getDatas8.
        assertEquals(ImageModel.getDatas8().get(0), nextStarted().getStringExtra("url"));
    }

    @Test
    public void searchRefusesEmptyInputAndOpensTheSearchForAKeyword() {
        View page = openTab(0, ImageFragment.class).requireView();
        page.findViewById(R.id.qib_search).performClick();
        idle();
        // Submitting with nothing typed shows a dialog that says the input is empty, and starts no
        // search.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "搜索").performClick();
        idle();
        assertTrue(latestDialogText().contains("输入内容为空"));

        page.findViewById(R.id.qib_search).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(dialog, null)).setText("白羊座");
        find(dialog, "搜索").performClick();
        idle();
        Intent search = nextStarted();
        assertEquals(SearchStarActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("白羊座", search.getStringExtra("keyword"));
    }
}
