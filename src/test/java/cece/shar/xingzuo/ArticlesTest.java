/*
 * Tests the article pages and the section grid spacing. The home tab must list DataSource articles
 * 60 to 129 and open the one tapped. SearchStarActivity lists title and text matches, or its empty
 * view. The about button of tab 5 opens the twelve-sign list, whose items search their own names.
 * GridSectionAverageGapItemDecoration must split gaps evenly across columns and leave headers
 * bare. The open helper checks an intent's target and then builds that activity from it, while
 * offsets reads the insets the decoration gave each child.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.ArticleDetailActivity;
import cece.shar.xingzuo.activity.SearchStarActivity;
import cece.shar.xingzuo.data.DataSource;
import cece.shar.xingzuo.decoration.GridSectionAverageGapItemDecoration;
import cece.shar.xingzuo.entity.DataModel;
import cece.shar.xingzuo.fragment.GuaFragment;
import cece.shar.xingzuo.fragment.HomeFragment;
import cece.shar.xingzuo.fragment.StarFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yiqibz.ijayu.gmoc.R;

public class ArticlesTest extends AppTest {

    @Test
    public void homeShowsArticles60To129AndOpensOne() throws Exception {
        RecyclerView grid = openTab(1, HomeFragment.class).requireView().findViewById(R.id.rv);
        List<?> shown = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        // The list fills from a worker thread, so the adapter data is polled for up to 250 rounds
        // of 20 ms.
        for (int i = 0; i < 250 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
            shown = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        }
        // subList's end is exclusive, so this is 70 articles, indexes 60 through 129, in order.
        assertEquals(titles(DataSource.getArticles().subList(60, 130)), titles(shown));

        // With the grid at its top, child 1 is adapter position 1, which is the second shown
        // article, index 61.
        grid.getChildAt(1).performClick();
        idle();
        Activity detail = open(nextStarted(), ArticleDetailActivity.class);
        DataModel article = DataSource.getArticles().get(61);
        assertEquals(article.getTitle(), ((QMUITopBarLayout) detail.findViewById(R.id.topBar)).getTitleView().getText());
        assertEquals(article.getContent() + "\n", texts(detail.findViewById(R.id.tv_content)));
    }

    @Test
    public void searchListsTitleAndTextMatchesOrTheEmptyView() {
        // A bare Activity is enough to call start, because nextStarted reads from the
        // application's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchStarActivity.start(host, "海王星");
        RecyclerView list = open(nextStarted(), SearchStarActivity.class).findViewById(R.id.rv);
        assertEquals(Arrays.asList("双鱼座的守护星"), titles(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()));
        SearchStarActivity.start(host, "白羊座");
        list = open(nextStarted(), SearchStarActivity.class).findViewById(R.id.rv);
        List<String> found = titles(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        // There are 13 matches, and 狮子座的元素 is among them though its title lacks 白羊座, so text
        // matches count as well as title matches.
        assertEquals(13, found.size());
        assertTrue(found.contains("白羊座的性格") && found.contains("狮子座的元素"));
        list.getChildAt(1).performClick();
        Intent detail = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped DataModel as a Serializable under "model".
        assertEquals(found.get(1), ((DataModel) detail.getSerializableExtra("model")).getTitle());

        SearchStarActivity.start(host, "天狼星");
        Activity none = open(nextStarted(), SearchStarActivity.class);
        assertTrue(none.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void aboutOpensTheTwelveSignsAndASignSearchesItsName() {
        openTab(5, GuaFragment.class).requireView().findViewById(R.id.qib_about).performClick();
        idle();
        // open asserts the component name and builds it with buildActivity, so StarFragment here
        // is launched as an activity.
        RecyclerView signs = open(nextStarted(), StarFragment.class).findViewById(R.id.rv);
        assertEquals(12, signs.getAdapter().getItemCount());
        assertEquals("白羊座\n", texts(signs.getChildAt(0)));
        // Child 7 is the eighth sign, and its tap searches for its own name.
        signs.getChildAt(7).performClick();
        Intent search = nextStarted();
        assertEquals(SearchStarActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("天蝎座", search.getStringExtra("keyword"));
    }

    @Test
    public void sectionGridSharesTheGapsAndLeavesHeadersBare() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new GridLayoutManager(host, 3));
        // The asserts read these arguments as horizontal gap 10, vertical gap 8, side edge 20, and
        // 15 above a section's first row and below its last.
        rv.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 8, 20, 15));
        // One header, then seven cells in rows of three: cells 1-3, 4-6 and 7. So position 5 sits
        // mid-grid, and position 7 is alone in the first column of the section's last row.
        List<Cell> cells = new ArrayList<>(Arrays.asList(new Cell(true), new Cell(false), new Cell(false),
                new Cell(false), new Cell(false), new Cell(false), new Cell(false), new Cell(false)));
        BaseSectionQuickAdapter<Cell, BaseViewHolder> adapter =
                new BaseSectionQuickAdapter<Cell, BaseViewHolder>(R.layout.item_check, R.layout.item_check, cells) {
            @Override
            protected void convertHeader(BaseViewHolder holder, Cell item) {
            }

            @Override
            protected void convert(BaseViewHolder holder, Cell item) {
            }
        };
        rv.setAdapter(adapter);
        // The content view makes the list lay out. With no density qualifier, 1 dp is 1 px.
        host.setContentView(rv);
        idle();
        // Edges 20, inner gaps 10: first column 20/0, middle 10/10, last 0/20 (mdpi: 1 px a dp).
        assertEquals(new Rect(0, 0, 0, 0), offsets(rv, 0));
        // Each column's share is (2·20 + 2·10) / 3 = 20. Column 0 takes 20 left and 0 right,
        // column 1 takes 10 − 0 = 10 left and 10 right, and column 2 takes 0 left and 20 right.
        assertEquals(new Rect(20, 15, 0, 0), offsets(rv, 1));
        assertEquals(new Rect(10, 15, 10, 0), offsets(rv, 2));
        assertEquals(new Rect(0, 15, 20, 0), offsets(rv, 3));
        assertEquals(new Rect(10, 8, 10, 0), offsets(rv, 5));
        assertEquals(new Rect(20, 8, 0, 15), offsets(rv, 7));
        // A section added later is found through the adapter observer.
        adapter.addData(Arrays.asList(new Cell(true), new Cell(false)));
        idle();
        assertEquals(new Rect(0, 0, 0, 0), offsets(rv, 8));
        assertEquals(new Rect(20, 15, 0, 15), offsets(rv, 9));
        // Four columns (edges 20, gaps 12) under a header view: the middle ones are 13/6 and 6/13,
        // and the last section's single row keeps its bottom spacing.
        adapter.addHeaderView(new View(host));
        adapter.addData(Arrays.asList(new Cell(false), new Cell(false), new Cell(false)));
        ((GridLayoutManager) rv.getLayoutManager()).setSpanCount(4);
        // The old decoration is removed first, so only the new spacing applies.
        rv.removeItemDecorationAt(0);
        rv.addItemDecoration(new GridSectionAverageGapItemDecoration(12, 8, 20, 15));
        idle();
        assertEquals(new Rect(0, 0, 0, 0), offsets(rv, 0));
        assertEquals(new Rect(13, 15, 6, 0), offsets(rv, 3));
        assertEquals(new Rect(6, 15, 13, 0), offsets(rv, 4));
        // Each of four columns gets (2·20 + 3·12) / 4 = 19. Column 0 takes 20 left and −1 right,
        // column 1 takes 12 − (−1) = 13 left and 6 right, column 2 takes 6 and 13, and column 3
        // takes −1 and 20. Position 13 is the fourth cell of the second section, in column 3.
        assertEquals(new Rect(-1, 15, 20, 15), offsets(rv, 13));
    }

    /**
     * Only the header flag matters, and it decides both the adapter's layout and the decoration's
     * treatment.
     */
    private static class Cell implements SectionEntity {
        private final boolean header;

        Cell(boolean header) {
            this.header = header;
        }

        @Override
        public boolean isHeader() {
            return header;
        }
    }

    /**
     * These are the insets the layout manager stored from the decoration. The position must be
     * laid out, or findViewHolderForAdapterPosition gives null.
     */
    private static Rect offsets(RecyclerView rv, int position) {
        View child = rv.findViewHolderForAdapterPosition(position).itemView;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        return new Rect(lm.getLeftDecorationWidth(child), lm.getTopDecorationHeight(child),
                lm.getRightDecorationWidth(child), lm.getBottomDecorationHeight(child));
    }

    /**
     * setup runs create, start and resume, and idle runs what the activity posted while starting.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static List<String> titles(List<?> articles) {
        List<String> titles = new ArrayList<>();
        for (Object article : articles) {
            titles.add(((DataModel) article).getTitle());
        }
        return titles;
    }
}
