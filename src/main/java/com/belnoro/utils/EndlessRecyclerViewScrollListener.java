package com.belnoro.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An implementation of {@link RecyclerView.OnScrollListener}
 * that requests the next page of data when the user scrolls
 * close to the end of the list.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
	// The minimum number of items after the last visible one before more data is loaded
	private int visibleThreshold = 50;
	// The current offset index of data you have loaded
	private int currentPage = 0;
	// The total number of items in the dataset after the last load
	private int previousTotalItemCount = 0;
	// True if we are still waiting for the last set of data to load.
	private boolean loading = true;
	// Sets the starting page index
	private int startingPageIndex = 0;

	/**
	 * Positions and counts come only from this linear layout manager.
	 */
	private LinearLayoutManager mLinearLayoutManager;

	public EndlessRecyclerViewScrollListener(LinearLayoutManager linearLayoutManager) {
		this.mLinearLayoutManager = linearLayoutManager;
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();

		int totalItemCount = mLinearLayoutManager.getItemCount();
		// If the total item count has dropped below the previous one, assume the
		// list is invalidated and should be reset back to initial state

		if(totalItemCount<previousTotalItemCount){
			this.currentPage = this.startingPageIndex;
			this.previousTotalItemCount = totalItemCount;
			// With an empty list, loading stays true. The next non-zero count is then taken as a
			// finished load instead of starting another request.
			if (totalItemCount==0) {
				this.loading = true;
			}
		}

		// If it’s still loading, we check to see if the dataset count has
		// changed, if so we conclude it has finished loading and update the
		// total item count.
		if (loading && (totalItemCount > previousTotalItemCount)) {
			// loading starts true, so the first items that arrive count as the initial load and do
			// not call onLoadMore.
			loading = false;
			previousTotalItemCount = totalItemCount;
		}

		// If it isn’t currently loading, we check to see if we have breached
		// the visibleThreshold and need to reload more data.
		// If we do need to reload some more data, we execute onLoadMore to fetch the data.
		if (!loading && (lastVisibleItemPosition+ visibleThreshold) >= totalItemCount) {
			// Example: threshold 50 and 100 items; once the last visible position reaches 50, 50 +
			// 50 >= 100 requests page 1. No further request is made until the item count grows.
			currentPage++;
			onLoadMore(currentPage, totalItemCount);
			loading = true;
		}
	}

	public abstract void onLoadMore(int page, int totalItemsCount);
}
