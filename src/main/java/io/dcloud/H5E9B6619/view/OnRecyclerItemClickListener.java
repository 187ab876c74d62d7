/*
 * Turns raw touch events on a RecyclerView into item tap and long-press callbacks. Both touch
 * hooks feed each event into one gesture detector built in the constructor. Its inner listener
 * finds the row under the gesture's coordinates and passes that row's view holder to the abstract
 * onItemClick or onItemLongClick. Subclasses implement those two methods, and the listener only
 * receives events once it is added with addOnItemTouchListener.
 */
package io.dcloud.H5E9B6619.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

	private RecyclerView recyclerView;
	private GestureDetectorCompat mGestureDetector;

	public OnRecyclerItemClickListener(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		mGestureDetector = new GestureDetectorCompat(this.recyclerView.getContext(),
				new ItemTouchHelperGestureListener());
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		mGestureDetector.onTouchEvent(e);
		// Returning false leaves scrolling and child clicks to RecyclerView, so the detector only
		// watches the event stream.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		mGestureDetector.onTouchEvent(e);
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}

	private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
			// A tap on empty space between or after rows finds no child and triggers no callback.
			if (child != null) {
				RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
				onItemClick(vh);
			}
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
			if (child != null) {
				RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
				onItemLongClick(vh);
			}
		}
	}

	public abstract void onItemClick(RecyclerView.ViewHolder vh);

	public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
