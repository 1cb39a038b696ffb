/*
 * Shows the almanac for one day, held in year, month (1-based) and day. loadAlmanac builds a page
 * address from a stored base site and the date. It then runs fetchAndParse on a new thread, which
 * downloads and scrapes the page, fills almanacData and sends message 0x65 to handler; the
 * handler's callback copies the data into the views. The date picker and the next/previous buttons
 * change the three fields and call loadAlmanac again. All view lookups go through findCachedView,
 * whose cache onDestroyView empties, and a dream search keyword waits in a field until afterViews
 * uses it.
 */
package cece.shar.xingzuo.fragment;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cece.shar.xingzuo.activity.SearchDreamActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.entity.HlEntity;
import cece.shar.xingzuo.util.CalendarUtil;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import yiqibz.ijayu.gmoc.R;

public final class AlmanacFragment extends AdFragment {
  /**
   * Calendar year of the shown day; loadAlmanac and the handler both read it, so it must be set
   * before either runs.
   */
  private int year;

  /**
   * Month from 1 to 12, not the 0-based Calendar value; it is turned back into 0-based form only
   * when handed to DatePickerDialog.
   */
  private int month;

  private int day;

  /**
   * Written on the fetch thread and read in the handler callback; the 0x65 message is sent only
   * after all three of its values are set.
   */
  private final HlEntity almanacData = new HlEntity();

  private Handler handler;
  /**
   * Set by the search dialog, then read and reset to null in afterViews.
   */
  private String searchKeyword;

  private void loadAlmanac() {
    showLoading("正在加载黄历数据...");
    ((TextView) findCachedView(R.id.tv_date)).setText(year + "年" + month + "月" + day + "日");
    // The base comes from the "settings" preference "almanac_site", with a default, and the date
    // parts are not zero-padded: 2024, 3 and 5 give base + "2024/2024-3-5.html".
    String url = context.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).getString("almanac_site", "https://www.laohuangli.net/") + year + "/" + year + "-" + month + "-" + day + ".html";
    // Jsoup.connect(...).get() blocks until the page arrives, so the request runs off the calling
    // thread; each call starts its own thread.
    new Thread(() -> fetchAndParse(url)).start();
  }

  /**
   * 搜周公解梦
   */
  private void showSearchDialog() {
    final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
    builder.setPlaceholder("请输入梦中出现的东西");
    builder.addAction("取消",
        (dialog, i) -> dialog.dismiss());
    builder.addAction("搜索", (dialog, i) -> {
      searchKeyword = builder.getEditText().getText().toString();
      if (searchKeyword.length() == 0) {
        showTip("输入内容为空");
      } else {
        showAd();
      }
      dialog.dismiss();
    });
    builder.create().show();
  }

  /**
   * 爬虫加载数据
   *
   * @param url 链接
   */
  private void fetchAndParse(String url) {
    try {
      Element doc = Jsoup.connect(url).get();

      // The first p.t-center inside div.table-three-div goes to yi and the second to ji; get(1)
      // throws when the page has fewer than two, and that lands in the catch below.
      ArrayList<Element> yi = doc.select("div.table-three-div").select("p.t-center").get(0).select("span");
      ArrayList<Element> ji = doc.select("div.table-three-div").select("p.t-center").get(1).select("span");

      StringBuilder yiText = new StringBuilder();
      // Each span's text is followed by one space, so spans "a" and "b" give "a b " with a
      // trailing space, and no spans give "".
      for (int i = 0; i < yi.size(); i++) {
        yiText.append(yi.get(i).text()).append(" ");
      }
      StringBuilder jiText = new StringBuilder();
      for (int i = 0; i < ji.size(); i++) {
        jiText.append(ji.get(i).text()).append(" ");
      }
      // Jsoup's first() returns null when no tbody or td.tr-p0 is found, so the call on it throws
      // into the catch below, as does get(6) with fewer than seven spans.
      ArrayList<Element> daySpans = doc.select("tbody").first().select("td.tr-p0").first().select("span");
      // Spans 0, 1, 3 and 6 of the first td.tr-p0 cell are joined with single spaces. Span 1 goes
      // through a replace of "属" first.
      String dayLine = daySpans.get(0).text();
      dayLine += " ";
      dayLine += daySpans.get(1).text().replace("属", "");
      dayLine += " ";
      dayLine += daySpans.get(3).text();
      dayLine += " ";
      dayLine += daySpans.get(6).text();

      almanacData.setTv18(dayLine);
      almanacData.setYi(yiText.toString());
      almanacData.setJi(jiText.toString());
      // handler is null until initViews has created it; in that case the parsed data is stored but
      // not shown.
      if (handler != null) {
        handler.sendEmptyMessage(0x65);
      }

    } catch (IOException | RuntimeException e) {
      // A page without the expected elements fails like a failed request.
      e.printStackTrace();
      // The activity kept from onAttach, as the fragment may be detached by now. Nothing is shown
      // once the user has left the page.
      activity.runOnUiThread(() -> {
        if (getView() != null) {
          hideLoading();
          Toast.makeText(getActivity(), "查询失败，请重试", Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_almanac;
  }

  @Override
  protected void initViews() {
    super.initViews();
    showBanner((FrameLayout) findCachedView(R.id.frameLayout));
    ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("黄历");

    findCachedView(R.id.qib_dream_search).setOnClickListener(v -> showSearchDialog());

    ((TextView) findCachedView(R.id.tv_yi)).setMovementMethod(ScrollingMovementMethod.getInstance());
    ((TextView) findCachedView(R.id.tv_ji)).setMovementMethod(ScrollingMovementMethod.getInstance());

    // Handler(Callback) binds to the Looper of the thread running initViews, so the callback runs
    // there even though fetchAndParse sends from its own thread. Returning false lets Handler's
    // own handleMessage run as well.
    handler = new Handler(msg -> {
      // Nothing is shown once the page's views are gone (the user has left it).
      if (msg.what == 0x65 && getView() != null) {
        ((TextView) findCachedView(R.id.tv_yi)).setText(almanacData.getYi());
        ((TextView) findCachedView(R.id.tv_ji)).setText(almanacData.getJi());
        ((TextView) findCachedView(R.id.tv18)).setText(almanacData.getTv18());
        ((TextView) findCachedView(R.id.tv_date_2)).setText(CalendarUtil.getWeekday(year+"/"+month+"/"+day));
        ((TextView) findCachedView(R.id.tv_date_1)).setText(CalendarUtil.getLunarDate(String.valueOf(year), String.valueOf(month), String.valueOf(day)));
        ((TextView) findCachedView(R.id.tv_date)).setText(year + "年" + month + "月" + day + "日");
        hideLoading();
      }
      return false;
    });
    // Must run before the loadAlmanac call below, which puts these fields into the address.
    year = Calendar.getInstance().get(Calendar.YEAR);
    month = Calendar.getInstance().get(Calendar.MONTH) + 1; // Calendar.MONTH 从 0 开始
    day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    findCachedView(R.id.tv_date).setOnClickListener(v ->
        new DatePickerDialog(requireActivity(), (view, year, month, dayOfMonth) -> {
          this.year = year;
          this.month = month + 1;
          this.day = dayOfMonth;
          showAd();
          loadAlmanac();
        }, year, month - 1, day).show());

    loadAlmanac();

    findCachedView(R.id.qib_date_n).setOnClickListener(v -> {
      // getNextDay takes and returns a "y/m/d" string whose three parts are parsed back into the
      // fields in that order; a result of any other shape throws from get or parseInt.
      String str = CalendarUtil.getNextDay(year+"/"+month+"/"+day);
      List<String> list = Arrays.asList(str.split("/"));
      year = Integer.parseInt(list.get(0));
      month = Integer.parseInt(list.get(1));
      day = Integer.parseInt(list.get(2));
      loadAlmanac();
    });
    findCachedView(R.id.qib_date_l).setOnClickListener(v -> {
      // Same parsing as the next-day button, one day back.
      String str = CalendarUtil.getPreviousDay(year+"/"+month+"/"+day);
      List<String> list = Arrays.asList(str.split("/"));
      year = Integer.parseInt(list.get(0));
      month = Integer.parseInt(list.get(1));
      day = Integer.parseInt(list.get(2));
      loadAlmanac();
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cached views belong to the view tree that was just destroyed; emptying the cache makes
    // the next lookup search the new tree.
    clearViewCache();
  }

  @Override
  protected void afterViews() {
    // post runs the check later on the view's thread; the keyword is cleared either way, so one
    // search opens SearchDreamActivity at most once.
    findCachedView(R.id.ivIcon).post(() -> {
      if (searchKeyword != null) {
        SearchDreamActivity.start(context, searchKeyword);
      }
      searchKeyword = null;
    });
  }

  // 按 id 缓存已查找到的控件
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public void clearViewCache() {
    viewCache.clear();
  }

  /**
   * Returns the cached view for an id, or else searches the current view tree and caches a hit.
   * With no view tree or no match it returns null and caches nothing, so callers that cast and use
   * the result need the view to exist.
   */
  public View findCachedView(int resId) {
    View cachedView = viewCache.get(resId);
    if (cachedView != null) {
      return cachedView;
    }
    View view = getView();
    if (view != null) {
      cachedView = view.findViewById(resId);
      if (cachedView != null) {
        viewCache.put(resId, cachedView);
        return cachedView;
      }
    }

    return null;
  }
}
