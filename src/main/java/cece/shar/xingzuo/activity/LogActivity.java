/*
 * Creates or edits one diary RecordModel. The Intent decides the mode: startWithRecord() passes a
 * record, so initViews() fills the fields and shows the delete button, while startWithDate()
 * passes only the date strings, which go into a fresh record. save() copies every field back,
 * stamps the save time and stores it through LitePal; both save and delete close the screen.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.entity.RecordModel;

import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yiqibz.ijayu.gmoc.R;

/**
 * The diary record screen: a new record for a date, or an existing record to edit or delete.
 * 保存 stores it with LitePal and closes.
 */
public class LogActivity extends AdActivity {
    /**
     * The record being edited or created; set once in initViews() and shared by the delete and
     * save handlers.
     */
    private RecordModel record;
    private EditText etTitle;
    private EditText etTime;
    private EditText etPlace;
    private EditText etMan;
    private EditText etContent;

    /** A new record for date (yyyy-MM-dd) and its lunar date. */
    public static void startWithDate(Context context, String date, String lunar) {
        context.startActivity(new Intent(context, LogActivity.class).putExtra("date", date).putExtra("lunar", lunar));
    }

    /** Edits a stored record. */
    public static void startWithRecord(Context context, RecordModel record) {
        context.startActivity(new Intent(context, LogActivity.class).putExtra("record", record));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("日记");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.btn_save).setOnClickListener(v -> save());
        etTitle = findViewById(R.id.et_title);
        etTime = findViewById(R.id.et_time);
        etPlace = findViewById(R.id.et_place);
        etMan = findViewById(R.id.et_man);
        etContent = findViewById(R.id.et_content);

        // A null record is the startWithDate() case: only the date and lunar extras are set.
        record = (RecordModel) getIntent().getSerializableExtra("record");
        if (record == null) {
            record = new RecordModel();
            record.setDate(getIntent().getStringExtra("date"));
            record.setDateLunar(getIntent().getStringExtra("lunar"));
        } else {
            etTitle.setText(record.getTitle());
            etTime.setText(record.getTime());
            etPlace.setText(record.getPlace());
            etMan.setText(record.getMan());
            etContent.setText(record.getContent());
            // Deleting is offered only for a record that came in through the Intent; a new record
            // has nothing stored to remove.
            View delete = findViewById(R.id.btn_delete);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                record.delete();
                finish();
            });
        }
        ((TextView) findViewById(R.id.tv_log_date)).setText(record.getDate() + "  农历" + record.getDateLunar());
    }

    /** Stores the record (new or updated) with the time it was saved; an empty title is refused. */
    private void save() {
        // A title of only spaces is not empty and is accepted; when nothing is typed the toast
        // shows and the screen stays open.
        String title = etTitle.getText().toString();
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        record.setTitle(title);
        record.setTime(etTime.getText().toString());
        record.setPlace(etPlace.getText().toString());
        record.setMan(etMan.getText().toString());
        record.setContent(etContent.getText().toString());
        // The save moment, kept apart from the time the user typed into etTime, which stays free
        // text.
        record.setTimeToday(TimeUtils.getNowString());
        record.save();
        finish();
    }
}
