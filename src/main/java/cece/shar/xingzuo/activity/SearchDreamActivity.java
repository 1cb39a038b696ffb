/*
 * Searches a tab-separated asset file of dream interpretations for the keyword passed in the
 * Intent. initViews() sets up the list with an anonymous adapter that puts the two halves of each
 * entry into item_dream, then hands it the result of search(), which rereads the whole file on
 * every call. No match shows empty_view.
 */
package cece.shar.xingzuo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.ad.AdActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import yiqibz.ijayu.gmoc.R;

/**
 * 周公解梦: lists the dream interpretations (assets/dreams.txt, "keyword<TAB>interpretation" a line)
 * whose keyword or text holds the searched keyword.
 */
public class SearchDreamActivity extends AdActivity {

    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchDreamActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_dream;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("周公解梦");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        BaseQuickAdapter<String[], BaseViewHolder> adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_dream) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String[] item) {
                // item[0] is the keyword and item[1] the interpretation, as split in search().
                holder.setText(R.id.tv_title, item[0]).setText(R.id.tv_content, item[1]);
            }
        };
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setList(search(getIntent().getStringExtra("keyword")));
    }

    /** Entries of the data file whose keyword or interpretation contains keyword. */
    private List<String[]> search(String keyword) {
        List<String[]> found = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("dreams.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 keeps any later tabs inside the interpretation, so a line
                // "A\tB\tC" becomes ["A", "B\tC"]; a line with no tab gives one part and is
                // skipped below.
                String[] entry = line.split("\t", 2);
                // An empty keyword is contained in every string, so it lists all entries.
                if (entry.length == 2 && (entry[0].contains(keyword) || entry[1].contains(keyword))) {
                    found.add(entry);
                }
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, ending the screen instead of showing an empty
            // list.
            throw new IllegalStateException(e);
        }
        return found;
    }
}
