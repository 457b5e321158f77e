package android.support.v7.widget;

import android.content.Context;

/**
 * Replacement for the support library's grid layout manager: holds the number of columns.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
	final int spanCount;

	public GridLayoutManager(Context context, int spanCount) {
		this.spanCount = spanCount;
	}
}
