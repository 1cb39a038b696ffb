/*
 * Shows a month calendar with, below it, the records stored with LitePal for the selected day.
 * init sets up the calendar, list and listeners. It stores today as selectedDate ("yyyy-MM-dd")
 * and today's lunar text, then loads the list and marks each day that has records. Selecting a day
 * updates tvDate, selectedDate and lunarDate and reloads the list; onResume reloads it too. The
 * add button and a list tap each store a pending choice and call showAd, and afterViews acts on
 * that choice by opening LogActivity.
 */
package cece.shar.xingzuo.fragment;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cece.shar.xingzuo.activity.LogActivity;
import cece.shar.xingzuo.ad.AdFragment;
import cece.shar.xingzuo.adapter.LogAdapter;
import cece.shar.xingzuo.entity.RecordModel;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.Lunar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import yiqibz.ijayu.gmoc.R;

public class CalenderFragment extends AdFragment {
  @BindView(R.id.miui10Calendar)
   Miui10Calendar miui10Calendar;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.qib_add)
  QMUIAlphaImageButton qibAdd;
  /**
   * RecyclerView适配器
   */
  private LogAdapter logAdapter;
  // 当前选择的日期
  private String selectedDate;
  // 当前选择的记录
  private RecordModel selectedRecord;
  // 当前选择的农历日期
  private String lunarDate;
  // 操作模式 1 根据日期打开记录界面，其他 根据记录打开记录界面
  private int pendingMode = -1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_calender;
  }

  /**
   * 根据日期加载对应日期的日记
   */
  private void loadRecords() {
    // 查询当前日期的记录
    List<RecordModel> list =
        LitePal.order("id desc").where("date=?", selectedDate).find(RecordModel.class);
    Log.d("89757", "loadData: " + list);
    logAdapter.setList(list);
  }

  // 在日历上标记已有记录的日期
  private void markRecordedDates() {
    // Each record's date gets the label "笔记" and the colour red, and records on the same date
    // collapse into one entry; with no records nothing is set. This runs only from init, so
    // onResume refreshes the list but not these marks.
    List<RecordModel> all = LitePal.findAll(RecordModel.class);
    if (all.size() > 0) {
      Map<String, String> resultMap = new HashMap<>();
      Map<String, Integer> integerMap = new HashMap<>();
      for (RecordModel noteModel : all) {
        InnerPainter calendarPainter = miui10Calendar.getCalendarPainter();
        resultMap.put(noteModel.getDate(), "笔记");
        calendarPainter.setReplaceLunarStrMap(resultMap);
        integerMap.put(noteModel.getDate(), Color.RED);
        calendarPainter.setReplaceLunarColorMap(integerMap);
      }
    }
  }

  // 初始化选择日期的日历和列表
  @Override
  protected void init() {
    // A fixed list of dates drawn as points, independent of the stored records.
    List<String> pointDates = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01",
        "2018-12-23");

    miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
    miui10Calendar.getCalendarPainter().setPointList(pointDates);
    LocalDate nowDate = new LocalDate();
    // The lunar month and day text are joined without a separator and passed on to LogActivity
    // when a record is added.
    Lunar nowLunar = CalendarUtil.getCalendarDate(nowDate).lunar;
    lunarDate = nowLunar.lunarMonthStr + nowLunar.lunarDayStr;
    selectedDate = nowDate.toString("yyyy-MM-dd");
    miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
      @Override
      public void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate date, DateChangeBehavior behavior) {
        if (date != null) {
          Lunar dateLunar = CalendarUtil.getCalendarDate(date).lunar;
          lunarDate = dateLunar.lunarMonthStr + dateLunar.lunarDayStr;
          // 显示yyyy年MM月dd日格式的文字
          tvDate.setText(date.toString("yyyy年MM月dd日"));

          selectedDate = date.toString("yyyy-MM-dd");
          loadRecords();
        } else {
          // 当前未选中日期
          tvDate.setText("");
        }
      }
    });
    // 增加
    qibAdd.setOnClickListener(view -> {
      // The add itself happens in afterViews, which reads this mode.
      pendingMode = 1;
      showAd();
    });
    // RecyclerView列表展示
    rv.setLayoutManager(new LinearLayoutManager(context));
    logAdapter = new LogAdapter();
    rv.setAdapter(logAdapter);
    // 列表点击事件
    logAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The tapped record is kept for afterViews, which opens it.
      selectedRecord = logAdapter.getItem(position);
      showAd();
    });
    // 空视图
    logAdapter.setEmptyView(R.layout.empty_view);
    // 初始化列表
    loadRecords();
    // 在日历上标记有记录的日期
    markRecordedDates();
  }

  @Override
  public void onResume() {
    super.onResume();
    // 返回笔记列表时再次加载日记
    loadRecords();
  }

  @Override
  protected void afterViews() {
    super.afterViews();
    rv.post(() -> {
      // pendingMode 1 takes precedence over a selected record; both are reset afterwards, so each
      // tap opens LogActivity at most once.
      if (pendingMode == 1) {
        LogActivity.startWithDate(context, selectedDate, lunarDate);
      } else
      if (selectedRecord != null) {
        LogActivity.startWithRecord(context, selectedRecord);
      }
      selectedRecord = null;
      pendingMode = -1;
    });
  }
}
