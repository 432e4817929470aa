/*
 * Bundles a list screen's views: the root layout, progress bar, RecyclerView and swipe-refresh
 * container. The caller passes them in, and they stay fixed for the life of the binding.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListContentBinding {

	public final LinearLayout root;
	public final ProgressBar progress;
	public final RecyclerView list;
	public final SwipeRefreshLayout refresh;

	public ListContentBinding(LinearLayout root, ProgressBar progress,
				   RecyclerView list, SwipeRefreshLayout refresh) {
		this.root = root;
		this.progress = progress;
		this.list = list;
		this.refresh = refresh;
	}
}
