/*
 * Spaces the items of a grid with spanCount columns by setting each item's offsets from its column
 * and row; the constructor always turns edge spacing on.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing)
    {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = true;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // With no holder the position is -1, and -1 % spanCount stays negative in Java.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        int col = position % this.spanCount;
        if (this.includeEdge)
        {
            // Example with spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column
            // 1 gets 20 and 20, column 2 gets 10 and 30, so every inner and outer gap totals 30.
            outRect.left = this.spacing - ((col * this.spacing) / this.spanCount);
            outRect.right = ((col + 1) * this.spacing) / this.spanCount;
            // Only the first row gets top spacing while every row gets bottom spacing, so rows end
            // up one spacing apart.
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }

        outRect.left = (col * this.spacing) / this.spanCount;
        outRect.right = this.spacing - (((col + 1) * this.spacing) / this.spanCount);
        if (position >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }
}
