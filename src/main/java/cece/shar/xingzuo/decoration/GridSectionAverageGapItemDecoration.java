/*
 * Adds spacing around the items of a grid RecyclerView backed by a BaseSectionQuickAdapter, so
 * that every column ends up the same width and each section gets extra space above its first row
 * and below its last. On each getItemOffsets call it checks the current adapter. When the adapter
 * changes, setAdapter moves the data observer to the new one, and updateSections rebuilds the
 * position ranges that lie between header items. Any later data change rebuilds those ranges
 * again. Pixel sizes are worked out from the dp values once, on the first non-header item, using
 * the span count at that moment.
 */
package cece.shar.xingzuo.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Inclusive ranges of data positions, not counting the header layout; each range runs from one
     * header to the item before the next header. updateSections rebuilds them and findSection
     * searches them.
     */
    private List<Section> sections;

    private BaseSectionQuickAdapter adapter;
    /**
     * Registered only on the adapter in this.adapter. Every kind of change rebuilds all sections
     * instead of patching the affected range.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver;


    private float horizontalSpacingDp;
    private float verticalSpacingDp;
    private float edgeMarginDp;


    private float sectionSpacingDp;


    /**
     * A value of -1 means not yet converted from dp. getItemOffsets checks only horizontalSpacing
     * and verticalSpacing for this marker.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private int edgeMargin;


    /**
     * Pixels of left plus right offset given to every item, so each column loses the same width.
     */
    private int averageSpacing;


    private int sectionSpacing;


    /**
     * Spacings in dp: between columns, between rows, at the left and right edges, and above a
     * section's first row and below its last. The pixel values are computed on first use.
     */
    public GridSectionAverageGapItemDecoration(float horizontalSpacingDp, float verticalSpacingDp,
                                               float edgeMarginDp, float sectionSpacingDp) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
        this.edgeMarginDp = edgeMarginDp;
        this.sectionSpacingDp = sectionSpacingDp;
        sections = new ArrayList<>();
        horizontalSpacing = -1;
        verticalSpacing = -1;
        edgeMargin = -1;
        sectionSpacing = -1;
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateSections();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateSections();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateSections();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateSections();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                updateSections();
            }
        };
    }


    /**
     * Both ends are inclusive. For example, startPos 1 and endPos 5 covers five items.
     */
    private class Section {

        public int startPos = 0;

        public int endPos = 0;


        public boolean contains(int pos) {
            return pos >= startPos && pos <= endPos;
        }


        public int count() {
            return endPos - startPos + 1;
        }


        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }


    /**
     * Linear scan that returns the first range holding pos, or null when no range holds it.
     */
    private Section findSection(int pos) {
        for (Section section : sections) {
            if (section.contains(pos)) {
                return section;
            }
        }
        return null;
    }


    // pos is 1-based within the section; true when it falls in the section's last row
    private boolean isLastRow(int pos, int spanCount, int count) {
        // With count 7 and spanCount 3, remainder is 1, so only pos 7 counts as the last row. With
        // count 6, remainder is 0, lastLine is 3, and pos 4 to 6 count.
        int remainder = count % spanCount;

        int lastLine = (remainder == 0) ? spanCount : remainder;

        return pos > count - lastLine;
    }


    // Rebuilds the item ranges that lie between section headers
    private void updateSections() {
        if (adapter != null) {

            sections.clear();

            // For data [H, a, b, H, c] this yields ranges [1,2] and [4,4]. A header starts a new
            // range just after itself, and the next header closes it at i - 1.
            Section section = new Section();

            int count = adapter.getData().size();

            for (int i = 0; i < count; i++) {
                SectionEntity item = (SectionEntity) adapter.getItem(i);

                if (item != null && item.isHeader()) {
                    // A header at position 0 has no earlier range to close.
                    if (i != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }

                    section = new Section();

                    section.startPos = i + 1;
                } else {
                    section.endPos = i;
                }
            }


            // The range still open after the loop has not been added inside it, so it is appended
            // here.
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
    }


    /**
     * The observer is removed from the old adapter before it is registered on the new one, so only
     * one adapter triggers rebuilds.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        this.adapter = adapter;

        this.adapter.registerAdapterDataObserver(adapterDataObserver);

        updateSections();
    }


    /**
     * Below API 17 the metrics stay as freshly constructed. With 10px column spacing, 16px edges
     * and 3 spans, averageSpacing is (20 + 32) / 3 = 17, after integer division.
     */
    private void computeSpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(metrics);
        }
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacingDp, metrics);

        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacingDp, metrics);

        edgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeMarginDp, metrics);

        sectionSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionSpacingDp, metrics);

        // Total horizontal space per row, shared equally among the columns
        averageSpacing = (horizontalSpacing * (spanCount - 1) + edgeMargin * 2) / spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Other layouts or adapters fall through to the default offsets in the else branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {

            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

            BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();


            if (this.adapter != adapter) {
                setAdapter(adapter);
            }


            int spanCount = layoutManager.getSpanCount();

            // Subtracting the header layout count turns the adapter position into an index into
            // adapter data, which is what sections use.
            int pos = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount() ;

            SectionEntity item = (SectionEntity) adapter.getItemOrNull(pos);

            // Headers and missing items (header, footer and empty views) take no spacing.
            if (item == null || item.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return;
            }


            Section section = findSection(pos);

            // The span count is read only here, so averageSpacing keeps the first span count it
            // sees.
            if (horizontalSpacing < 0 || verticalSpacing < 0) {
                computeSpacing(parent, spanCount);
            }


            int left, right;

            // Each row gets one vertical gap above it. The first row of a section overrides this
            // below.
            outRect.top = verticalSpacing;
            outRect.bottom = 0;

            // 1-based position inside the section; column 1 is the first, 0 the last
            pos = pos + 1 - section.startPos;
            // With spanCount 3, pos 1, 2, 3, 4 give columns 1, 2, 0, 1. With spanCount 1, every
            // pos gives column 0, so left and right both equal edgeMargin.
            int column = pos % spanCount;


            if (column == 1) {

                left = edgeMargin;

                right = averageSpacing - left;
            } else if (column == 0) {

                right = edgeMargin;

                left = averageSpacing - right;
            } else {

                // Each column's left is the previous one's plus horizontalSpacing - averageSpacing.
                left = edgeMargin + (column - 1) * (horizontalSpacing - averageSpacing);

                right = averageSpacing - left;
            }


            outRect.left = left;

            outRect.right = right;


            // pos <= spanCount means the item sits in the section's first row.
            if (pos - spanCount <= 0) {
                outRect.top = sectionSpacing;
            }

            // An item can be in both the first and the last row, and then it gets sectionSpacing
            // on both sides.
            if (isLastRow(pos, spanCount, section.count())) {
                outRect.bottom = sectionSpacing;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
