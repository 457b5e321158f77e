package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

/**
 * Small replacement for the support library's RecyclerView: a grid that creates and binds a view
 * for each of the adapter's items, in as many columns as the GridLayoutManager gives.
 */
public class RecyclerView extends GridLayout {

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		setColumnCount(((GridLayoutManager) layoutManager).spanCount);
	}

	/**
	 * Binds all items now as type 0; RecyclerView binds at layout, per item type.
	 */
	public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			VH holder = adapter.onCreateViewHolder(this, 0);
			adapter.onBindViewHolder(holder, i);
			addView(holder.itemView);
		}
	}

	public abstract static class LayoutManager {
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();
	}
}
