/*
 * Covers the diary: the calendar page lists and marks the records of the picked day, and the
 * editor saves, updates and deletes records in the LitePal store. The first test fixes the Joda
 * clock, so "today" is 2024-02-14, and the After hook restores the real clock. Days are keyed as
 * "yyyy-MM-dd", the same format the calendar painter uses for its replacement texts. The editor is
 * reached from an intent started by a LogActivity helper, and openEditor builds the activity from
 * that intent.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.LogActivity;
import cece.shar.xingzuo.activity.MainActivity;
import cece.shar.xingzuo.entity.RecordModel;
import cece.shar.xingzuo.fragment.CalenderFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import yiqibz.ijayu.gmoc.R;

/** The diary calendar and the record editor (on a tall screen: the list is under the month). */
@Config(qualifiers = "h1000dp")
public class DiaryTest extends AppTest {

    /**
     * Saves the record at once, so it exists before the page queries the store; the date is
     * written in the calendar's "yyyy-MM-dd" key format.
     */
    private static RecordModel record(LocalDate day, String title) {
        RecordModel record = new RecordModel();
        record.setDate(day.toString("yyyy-MM-dd"));
        record.setTitle(title);
        record.save();
        return record;
    }

    /** The record titles the list shows. */
    private static String titles(View page) {
        // Joins the titles of the list rows with single spaces; with no rows the result is the
        // empty string.
        StringBuilder all = new StringBuilder();
        RecyclerView rv = page.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            all.append(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText()).append(' ');
        }
        return all.toString().trim();
    }

    private static LogActivity openEditor(String title) {
        // Consumes the intent most recently started, so a LogActivity start helper must run right
        // before each call.
        LogActivity editor = Robolectric.buildActivity(LogActivity.class, nextStarted()).setup().get();
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        return editor;
    }

    @After
    public void realClock() {
        // Restores the system clock so the fixed time cannot leak into later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void calendarListsAndOpensTheRecordsOfThePickedDay() {
        // The calendar checks the current date at start, so fixing the clock makes 2024-02-14 the
        // initially picked day.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 2, 14, 12, 0).getMillis());
        LocalDate today = new LocalDate(2024, 2, 14);
        LocalDate other = new LocalDate(2024, 2, 10);
        record(today, "早");
        record(other, "别日");
        record(today, "晚");
        CalenderFragment calendar = openTab(2, CalenderFragment.class);
        View page = calendar.requireView();
        assertEquals("2024年02月14日", ((TextView) page.findViewById(R.id.tv_date)).getText());
        // Of the two records for today, the one saved later is listed first, so the order is the
        // reverse of the save order.
        assertEquals("晚 早", titles(page));
        for (LocalDate day : new LocalDate[]{today, other}) {
            // Child 1 of a day cell is the painter's lunar-text slot; days with records get "笔记"
            // in red in place of the lunar day.
            TextView mark = (TextView) ((ViewGroup) page.findViewWithTag(day)).getChildAt(1);
            assertEquals("笔记", mark.getText());
            assertEquals(Color.RED, mark.getCurrentTextColor());
        }
        // A day without records keeps its lunar text: 2024-02-12 shows 初三.
        assertEquals("初三", ((TextView) ((ViewGroup) page.findViewWithTag(new LocalDate(2024, 2, 12))).getChildAt(1)).getText());

        // Tapping a cell checks that day and reports a CLICK change, which makes the page reload
        // its list for 02-10.
        page.findViewWithTag(other).performClick();
        idle();
        assertEquals("别日", titles(page));
        ((RecyclerView) page.findViewById(R.id.rv)).getChildAt(0).performClick();
        idle();
        assertEquals("别日", ((RecordModel) nextStarted().getSerializableExtra("record")).getTitle());

        page.findViewById(R.id.qib_add).performClick();
        idle();
        Intent add = nextStarted();
        // The add intent carries the checked day (02-10, not today) and its lunar date.
        assertEquals("2024-02-10 正月初一", add.getStringExtra("date") + " " + add.getStringExtra("lunar"));
        // The add intent was already consumed by nextStarted, so the editor is started again with
        // the same extras for openEditor to pick up.
        LogActivity.startWithDate(main, add.getStringExtra("date"), add.getStringExtra("lunar"));
        openEditor("新的").findViewById(R.id.btn_save).performClick();
        // Back on the calendar: the page is paused and resumed, as the finished editor leaves it.
        FragmentManager pages = main.getSupportFragmentManager();
        // Capping the page at STARTED and then lifting it to RESUMED runs onPause and onResume,
        // which reload the list as if the editor had just closed.
        pages.beginTransaction().setMaxLifecycle(calendar, Lifecycle.State.STARTED).commitNow();
        pages.beginTransaction().setMaxLifecycle(calendar, Lifecycle.State.RESUMED).commitNow();
        idle();
        // The new record is listed ahead of the older one for that day.
        assertEquals("新的 别日", titles(page));
    }

    @Test
    public void editorSavesEditsAndDeletesARecord() {
        // This test opens no tab, so it builds the main activity itself to have a context for the
        // start helpers.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LogActivity.startWithDate(main, "2024-03-05", "正月廿五");
        LogActivity editor = openEditor("");
        // A record that was never saved has no delete button.
        assertEquals(View.GONE, editor.findViewById(R.id.btn_delete).getVisibility());
        editor.findViewById(R.id.btn_save).performClick();
        // A blank title stops the save with a toast, and no row is written.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LitePal.findAll(RecordModel.class).size());

        ((EditText) editor.findViewById(R.id.et_place)).setText("家");
        ((EditText) editor.findViewById(R.id.et_title)).setText("会议");
        editor.findViewById(R.id.btn_save).performClick();
        assertTrue(editor.isFinishing());
        RecordModel saved = LitePal.findAll(RecordModel.class).get(0);
        assertEquals("会议 家 2024-03-05 正月廿五", saved.getTitle() + " " + saved.getPlace() + " "
                + saved.getDate() + " " + saved.getDateLunar());
        // Saving also stamps the record with a time value.
        assertNotNull(saved.getTimeToday());

        LogActivity.startWithRecord(main, saved);
        editor = openEditor("改过");
        assertEquals("家", ((EditText) editor.findViewById(R.id.et_place)).getText().toString());
        editor.findViewById(R.id.btn_save).performClick();
        RecordModel edited = LitePal.findAll(RecordModel.class).get(0);
        // Saving an opened record updates it: the id is unchanged and the store still holds one
        // row.
        assertEquals(saved.getId() + " 改过 1", edited.getId() + " " + edited.getTitle() + " "
                + LitePal.findAll(RecordModel.class).size());

        LogActivity.startWithRecord(main, edited);
        editor = openEditor("改过");
        // Delete removes the row and closes the editor.
        editor.findViewById(R.id.btn_delete).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(0, LitePal.findAll(RecordModel.class).size());
    }
}
