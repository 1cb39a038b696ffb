/*
 * Shows the almanac for one day by scraping a second site. loadAlmanac forms an "lhl/y-m-d.html"
 * address from a stored base. fetchAndParse fetches and scrapes that page on a new thread, stores
 * the result in almanacData and sends 0x65 to handler, which fills the views on the thread that
 * created it. The day shown lives in year, month (1-based) and day; the date picker and the
 * next/previous buttons change these and reload. A Miui10Calendar in the layout only updates one
 * label and leaves those fields alone. Views come through findCachedView, emptied in
 * onDestroyView, and a dream search keyword waits for afterViews.
 */
package cece.shar.xingzuo.fragment;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cece.shar.xingzuo.activity.SearchDreamActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.entity.HlEntity;
import cece.shar.xingzuo.util.CalendarUtil;

import com.necer.calendar.Miui10Calendar;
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
import org.jsoup.select.Elements;

import yiqibz.ijayu.gmoc.R;

public final class AlmanacNewFragment extends AdFragment {
  /**
   * Year of the shown day, used both in the request address and by the handler when filling the
   * views.
   */
  private int year;

  /**
   * Month from 1 to 12; DatePickerDialog is given month - 1 and hands back a 0-based value.
   */
  private int month;

  private int day;

  /**
   * Filled on the fetch thread and read in the handler callback after the 0x65 message.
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
    Log.d("89757", "loadData: "+year+"-"+month+"-"+day);
    // Base from the "settings" preference "almanac_site_new", with a default; the parts are
    // unpadded, so 2024, 3 and 5 give base + "lhl/2024-3-5.html".
    String url = context.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).getString("almanac_site_new", "https://www.buyiju.com/") + "lhl/" + year + "-" + month + "-" + day + ".html";
    // The blocking Jsoup request runs on a thread of its own, one per call.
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

      // The li items under div.huanglisuoyi go to yi and those under div.huanglisuoji go to ji; a
      // missing block yields an empty list, and so an empty string, rather than an error.
      ArrayList<Element> yi = doc.select("div.goodcalendar").select("div.huanglisuoyi").select("ul").select("li");
      ArrayList<Element> ji = doc.select("div.goodcalendar").select("div.huanglisuoji").select("ul").select("li");

      StringBuilder yiText = new StringBuilder();
      // One space follows each item, so "a" and "b" become "a b ".
      for (int i = 0; i < yi.size(); i++) {
        yiText.append(yi.get(i).text()).append(" ");
      }
      StringBuilder jiText = new StringBuilder();
      for (int i = 0; i < ji.size(); i++) {
        jiText.append(ji.get(i).text()).append(" ");
      }
      // get(0) throws when no div.kalendar_foot_global exists, which goes to the catch below;
      // otherwise Elements.text() joins the texts of all its spans with single spaces.
      Elements daySpans = doc.select("div.kalendar_foot_global").get(0).select("span");
      Log.d("89757", "decode: "+daySpans);
      almanacData.setTv18(daySpans.text());
      almanacData.setYi(yiText.toString());
      almanacData.setJi(jiText.toString());
      // With no handler yet, the data is stored but nothing is shown.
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
    return R.layout.fragment_almanac_new;
  }

  @Override
  protected void initViews() {
    super.initViews();
    ((Miui10Calendar) findCachedView(R.id.calendar)).setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> {
      String date = localDate != null ? localDate.toString("yyyy年MM月dd日") : "";
      ((TextView) findCachedView(R.id.tv_LOG_lunar)).setText(date);
    });
    showBanner((FrameLayout) findCachedView(R.id.frameLayout));
    ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("黄历");

    findCachedView(R.id.qib_dream_search).setOnClickListener(v -> showSearchDialog());

    ((TextView) findCachedView(R.id.tv_yi)).setMovementMethod(ScrollingMovementMethod.getInstance());
    ((TextView) findCachedView(R.id.tv_ji)).setMovementMethod(ScrollingMovementMethod.getInstance());

    // Bound to the Looper of the thread running initViews, so the views are set there; returning
    // false also lets Handler's own handleMessage run.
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
    // Set before the loadAlmanac call below, which builds the address from these fields.
    year = Calendar.getInstance().get(Calendar.YEAR);
    month = Calendar.getInstance().get(Calendar.MONTH) + 1; // Calendar.MONTH 从 0 开始
    day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    findCachedView(R.id.tv_date).setOnClickListener(v ->
        new DatePickerDialog(requireActivity(), (view, year, month, dayOfMonth) -> {
          // this. is needed because the listener's parameters shadow the fields; its 0-based month
          // becomes 1-based.
          this.year = year;
          this.month = month + 1;
          this.day = dayOfMonth;
          showAd();
          loadAlmanac();
        }, year, month - 1, day).show());

    loadAlmanac();

    findCachedView(R.id.qib_date_n).setOnClickListener(v -> {
      // The "y/m/d" result is split and parsed into year, month and day in that order.
      String str = CalendarUtil.getNextDay(year+"/"+month+"/"+day);
      List<String> list = Arrays.asList(str.split("/"));
      year = Integer.parseInt(list.get(0));
      month = Integer.parseInt(list.get(1));
      day = Integer.parseInt(list.get(2));
      loadAlmanac();
    });
    findCachedView(R.id.qib_date_l).setOnClickListener(v -> {
      // Same as the next-day button, one day back.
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
    // Drops views from the destroyed tree so lookups search the new one.
    clearViewCache();
  }

  @Override
  protected void afterViews() {
    // The check runs later on the view's thread, and the keyword is cleared whether or not a
    // search was started.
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
   * Cache hit first, then a search of the current view tree that caches what it finds. Returns
   * null, without caching, when there is no view tree or no match.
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
