/*
 * Adds spacing around the items of a RecyclerView grid. With includeEdge, it splits the horizontal
 * spacing across columns so that outer edges and inner gaps are equal, and it uses fixed pixel
 * values above and below rows. Without includeEdge, only rows after the first get a top gap.
 */
package com.evvetra.dianjian.jpush;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * spanCount divides the position and the spacing below, so it must be greater than zero.
     */
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view的位置
        int position = parent.getChildAdapterPosition(view);
        // For example, with spanCount 3, position 7 falls in column 1.
        int column = position % spanCount; // item column

        int itemCount = parent.getAdapter().getItemCount();
        if (includeEdge) {
            // Worked for spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column 1
            // gets 20 and 20, and column 2 gets 10 and 30. Each inner gap totals 30 (10+20 or
            // 20+10), and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount;//因为每个view宽度一样，间隙一样，所以可以计算
            outRect.right = (column + 1) * spacing / spanCount;
            // These row offsets are fixed raw pixels: 20 below every item, 20 above the first row,
            // and 30 below the last row. They do not depend on spacing.
            outRect.bottom=20;
            //顶部
            if (position<spanCount) {
                outRect.top=20;
            }
            if (isLastRow(position, spanCount, itemCount)) {
                outRect.bottom=30;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            // Without edges, items touch horizontally and rows are separated by 20 pixels on top
            // of every row except the first.
            if (position>=spanCount)
            {
                outRect.top=20;
            }
            outRect.bottom=0;
        }
    }

    /**
     * 是否为最后一行
     */
    private boolean isLastRow(int pos, int spanCount, int childCount) {
        // For 7 items in 3 columns: lastRowCount is 1, totalLine is 2, and rowSize is 3. Position
        // 6 gives 6/3+1 = 3 and is last; position 5 gives 2 and is not. For 6 items, rowSize is 2,
        // so positions 3 to 5 count as last.
        int lastRowCount = childCount % spanCount;
        //计算总的行数
        int totalLine=childCount / spanCount;
        int rowSize=lastRowCount == 0 ? totalLine : totalLine + 1;
        int currentPos=pos/spanCount+1;
        if (rowSize==currentPos) {
            return true;
        }
        return false;
    }
}
