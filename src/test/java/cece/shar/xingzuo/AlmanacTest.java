/*
 * Tests drive the two almanac tabs of MainActivity (indexes 3 and 4) against a local site from
 * AlmanacSite, which is started before each test and stopped after it. A shared helper picks
 * 2024-02-14 in the date picker, checks the lunar line, weekday, good and bad lists and the tv18
 * line, then steps forward a day and back two with the arrow buttons. Other tests point both pages
 * at a missing path or a blank page and expect the retry toast, leave while fetches run and expect
 * no uncaught exception, search dreams, and check CalendarUtil's day stepping. Page data arrives
 * from worker threads, so each check pumps the main looper and sleeps until the text matches.
 */
package cece.shar.xingzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import almanac.AlmanacSite;
import cece.shar.xingzuo.activity.MainActivity;
import cece.shar.xingzuo.activity.SearchDreamActivity;
import cece.shar.xingzuo.fragment.AlmanacFragment;
import cece.shar.xingzuo.fragment.AlmanacNewFragment;
import cece.shar.xingzuo.util.CalendarUtil;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import yiqibz.ijayu.gmoc.R;

public class AlmanacTest extends AppTest {
    private AlmanacSite site;

    @Before
    public void startSite() throws Exception {
        site = AlmanacSite.start();
        // This runs in @Before, ahead of every openTab, so each test's MainActivity starts only
        // after the application has been handed the site.
        site.pointApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopSite() {
        site.stop();
    }

    @Test
    public void almanacShowsPickedDayAndItsNeighbours() throws Exception {
        // Tab 3 shows AlmanacFragment. The string is the tv18 line it must show for the picked
        // day.
        showsPickedDayAndItsNeighbours(openTab(3, AlmanacFragment.class),
                "甲辰年 丙寅月 戊申日 龙 冲(壬寅)虎 煞南 箕水豹");
    }

    @Test
    public void almanacNewShowsPickedDayAndItsNeighbours() throws Exception {
        Fragment page = openTab(4, AlmanacNewFragment.class);
        // first is the first day of the current month, taken from today. For example, 2025-06-18
        // gives 2025-06-01.
        LocalDate first = new LocalDate().withDayOfMonth(1);
        // Before any pick, the page shows today's date zero padded, for example 2025年06月18日.
        assertEquals(new LocalDate().toString("yyyy年MM月dd日"), text(page, R.id.tv_LOG_lunar));
        // findViewWithTag matches by equals, and LocalDate compares by value, so a fresh LocalDate
        // finds the day cell tagged with it.
        page.requireView().findViewWithTag(first).performClick();
        assertEquals(first.toString("yyyy年MM月dd日"), text(page, R.id.tv_LOG_lunar));
        showsPickedDayAndItsNeighbours(page, "五行：大驿土 冲煞：冲(壬寅)虎煞南 彭祖百忌：戊不受田田主不祥 申不安床鬼祟入房");
    }

    /** Picks 2024-02-14 in the date picker, then steps to the next day and back past it. */
    private void showsPickedDayAndItsNeighbours(Fragment page, String tv18) throws Exception {
        // Any non-empty weekday means the first fetch has been shown, so the picker opens on a
        // loaded page.
        await(() -> text(page, R.id.tv_date_2), ".+");
        page.requireView().findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 1 is February and the day picked is 2024-02-14.
        picker.updateDate(2024, 1, 14);
        // BUTTON_POSITIVE runs the date-set listener, just as pressing OK would.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        // The lunar line is awaited, not asserted at once, because the day's data comes from a
        // worker thread. It agrees with CalendarUtil.getLunarDate("2024", "2", "14").
        await(() -> text(page, R.id.tv_date_1), "农历二〇二四年正月初五");
        assertEquals("2024年2月14日", text(page, R.id.tv_date));
        assertEquals("星期三", text(page, R.id.tv_date_2));
        // Each item is followed by a space, so the last one also leaves a trailing space.
        assertEquals("祭祀 解除 治病 破屋 坏垣 扫舍 ", text(page, R.id.tv_yi));
        assertEquals("馀事勿取 ", text(page, R.id.tv_ji));
        assertEquals(tv18, text(page, R.id.tv18));

        // qib_date_n moves one day forward, from 正月初五 to 初六, and qib_date_l moves one day back.
        page.requireView().findViewById(R.id.qib_date_n).performClick();
        await(() -> text(page, R.id.tv_date_1), "农历二〇二四年正月初六");
        assertEquals("2024年2月15日 星期四", text(page, R.id.tv_date) + " " + text(page, R.id.tv_date_2));
        page.requireView().findViewById(R.id.qib_date_l).performClick();
        await(() -> text(page, R.id.tv_date_1), "农历二〇二四年正月初五");
        // A second step back goes past the picked day to 2024-02-13, a Tuesday, so both directions
        // are checked from the same start.
        page.requireView().findViewById(R.id.qib_date_l).performClick();
        await(() -> text(page, R.id.tv_date_1), "农历二〇二四年正月初四");
        assertEquals("2024年2月13日 星期二", text(page, R.id.tv_date) + " " + text(page, R.id.tv_date_2));
    }

    @Test
    public void failedFetchOnEitherPageAsksToRetry() throws Exception {
        // A missing page, then a page without the day's cells (a site in another layout).
        HttpServer blank = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with length 0, meaning a body of any length. The body holds none
        // of the day's cells.
        blank.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html><body><p>改版</p></body></html>".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        blank.start();
        // Port 0 let the server choose a free port. The first base is a path the site lacks, and
        // the second is the blank server.
        for (String base : new String[]{site.url() + "none/", "http://127.0.0.1:" + blank.getAddress().getPort() + "/"}) {
            pointBoth(base);
            openTab(3, AlmanacFragment.class);
            await(ShadowToast::getTextOfLatestToast, "查询失败，请重试");
            // After the reset the latest toast text is null, which await turns into "null", so the
            // next wait cannot match the toast from tab 3.
            ShadowToast.reset();
            ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(4).performClick();
            // The tab is tapped on the same main that openTab created, so page 4 fetches from the
            // base just set.
            await(ShadowToast::getTextOfLatestToast, "查询失败，请重试");
            ShadowToast.reset();
        }
        blank.stop(0);
    }

    @Test
    public void leavingWhileBothPagesLoadCrashesNothing() throws Exception {
        // The handler may run on worker threads while the test thread reads the list, so the list
        // must be copy-on-write.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on a worker thread would not fail the test by itself. The handler collects
        // every one, and finally restores the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The next day's page arrives, or fails, after the user has stepped to it and left.
            for (String base : new String[]{site.url(), site.url() + "none/"}) {
                pointBoth(base);
                // setup runs create, start and resume, so both tabs can be tapped right away.
                ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
                ((ViewGroup) app.get().findViewById(R.id.tab_bar)).getChildAt(3).performClick();
                ((ViewGroup) app.get().findViewById(R.id.tab_bar)).getChildAt(4).performClick();
                idle();
                // Each almanac page found in the fragment manager gets a tap on its next-day
                // button, which starts a fetch.
                for (Fragment page : app.get().getSupportFragmentManager().getFragments()) {
                    if (page instanceof AlmanacFragment || page instanceof AlmanacNewFragment) {
                        page.requireView().findViewById(R.id.qib_date_n).performClick();
                    }
                }
                // The activity is destroyed right after the taps, before the next day's page can
                // have arrived.
                app.pause().stop().destroy();
                // The sleep lets the workers finish. idle then runs whatever they posted for the
                // destroyed activity.
                Thread.sleep(1000);
                idle();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing the list's text shows any caught exceptions in the failure message.
        assertEquals("[]", crashes.toString());
    }

    /**
     * Both keys get the same base. commit writes before returning, so the values are stored before
     * the next activity starts.
     */
    private static void pointBoth(String base) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("almanac_site", base).putString("almanac_site_new", base).commit();
    }

    @Test
    public void dreamSearchFromTheAlmanacListsMatches() throws Exception {
        Fragment page = openTab(3, AlmanacFragment.class);
        await(() -> text(page, R.id.tv_date_2), ".+");
        // An empty keyword must produce the tip dialog and no search.
        search(page, "");
        assertTrue(latestDialogText().contains("输入内容为空"));
        search(page, "鱼");
        Intent intent = nextStarted();
        assertEquals(SearchDreamActivity.class.getName(), intent.getComponent().getClassName());

        // The activity is built from the intent the app started, so it receives keyword 鱼.
        SearchDreamActivity dreams = Robolectric.buildActivity(SearchDreamActivity.class, intent).setup().get();
        String shown = texts(dreams.findViewById(R.id.rv));
        assertTrue(shown, shown.contains("鱼\n梦见鱼在水中游") && !shown.contains("暂无数据"));
        assertEquals(1, ((RecyclerView) dreams.findViewById(R.id.rv)).getAdapter().getItemCount());
        // putExtra replaces the keyword. A new activity built from the changed intent lists only
        // the empty-state row.
        intent.putExtra("keyword", "电脑");
        dreams = Robolectric.buildActivity(SearchDreamActivity.class, intent).setup().get();
        assertEquals("暂无数据\n", texts(dreams.findViewById(R.id.rv)));
    }

    @Test
    public void dayStepsCrossMonthAndYearEndsAndLeapDays() {
        // 2024 is a leap year, so 2/28 steps to 2/29. The 2023 line below steps straight to 3/1.
        assertEquals("2024/2/29", CalendarUtil.getNextDay("2024/2/28"));
        assertEquals("2024/3/1", CalendarUtil.getNextDay("2024/2/29"));
        assertEquals("2023/3/1", CalendarUtil.getNextDay("2023/2/28"));
        assertEquals("2024/2/29", CalendarUtil.getPreviousDay("2024/3/1"));
        assertEquals("2024/5/1", CalendarUtil.getNextDay("2024/4/30"));
        assertEquals("2024/1/1", CalendarUtil.getNextDay("2023/12/31"));
        assertEquals("2023/12/31", CalendarUtil.getPreviousDay("2024/1/1"));
        assertEquals("星期四", CalendarUtil.getWeekday("2024/2/29"));
        // getLunarDate joins its three strings with slashes before parsing, the same input form as
        // the other methods.
        assertEquals("农历二〇二四年正月二十", CalendarUtil.getLunarDate("2024", "2", "29"));
        assertEquals("星期日", CalendarUtil.getWeekday("2023/12/31"));
    }

    /** Opens the dream search dialog, types keyword and taps 搜索. */
    private void search(Fragment page, String keyword) {
        // idle lets the search dialog show before it is read.
        page.requireView().findViewById(R.id.qib_dream_search).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(dialog, null)).setText(keyword);
        find(dialog, "搜索").performClick();
        idle();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    /** Runs the main looper while a page's worker thread fetches, until shown matches the regex want. */
    private static void await(Supplier<String> shown, String want) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds. String.valueOf turns a null reading
        // into "null", and matches needs the whole text to fit, so ".+" means any non-empty text.
        for (int i = 0; i < 250 && !String.valueOf(shown.get()).matches(want); i++) {
            idle();
            Thread.sleep(20);
        }
        // The message is the last text seen, which shows what the page held when time ran out.
        assertTrue(shown.get(), String.valueOf(shown.get()).matches(want));
    }
}
