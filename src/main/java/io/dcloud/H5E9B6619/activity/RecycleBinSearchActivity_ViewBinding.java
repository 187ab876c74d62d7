/*
 * Wires RecycleBinSearchActivity to its layout: for each of twelve view ids it finds the view
 * under a root, casts it into the matching activity field and attaches a click listener that
 * forwards to onViewClicked. The constructor does all of this at once, so the layout must already
 * be set on the activity. Each clicked view is also kept in a private field so unbind can later
 * null the activity's fields and detach the listeners.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

public class RecycleBinSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private RecycleBinSearchActivity target;

  /**
   * Each holds the same view that was cast into the activity, kept here because unbind clears the
   * activity's fields first and still needs the views to remove their listeners.
   */
  private View imgBackClickView;
  private View textViewCancleClickView;
  private View layoutClickClickView;
  private View topTitleClickView;
  private View imgRightCloseClickView;
  private View textViewEditClickView;
  private View textViewSureClickView;
  private View textViewNameClickView;
  private View editNameClickView;
  private View textViewCodeClickView;
  private View editCodeClickView;
  private View textViewSearchClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public RecycleBinSearchActivity_ViewBinding(RecycleBinSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all twelve ids works; the activity is kept as target so each listener
   * can call back into it.
   */
  public RecycleBinSearchActivity_ViewBinding(final RecycleBinSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is absent, and castView
    // throws if the view is not an ImageView, so a layout mismatch surfaces here instead of as a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener uses one flag shared by all such listeners, so after any click,
    // further clicks on any bound view are ignored until the main thread runs its next queued
    // task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, which tells them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topTitle gets a listener too, although onViewClicked has no case for its id, so a tap on it
    // does nothing.
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewName, "field 'textViewName' and method 'onViewClicked'");
    target.textViewName = Utils.castView(view, R.id.textViewName, "field 'textViewName'", TextView.class);
    textViewNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked has no case for editName, so clicks on this input are forwarded and ignored.
    view = Utils.findRequiredView(source, R.id.editName, "field 'editName' and method 'onViewClicked'");
    target.editName = Utils.castView(view, R.id.editName, "field 'editName'", EditText.class);
    editNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCode, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textViewCode, "field 'textViewCode'", TextView.class);
    textViewCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCode, "field 'editCode' and method 'onViewClicked'");
    target.editCode = Utils.castView(view, R.id.editCode, "field 'editCode'", EditText.class);
    editCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; this is the view whose click sends the entered values back to the caller.
    view = Utils.findRequiredView(source, R.id.textViewSearch, "field 'textViewSearch' and method 'onViewClicked'");
    target.textViewSearch = Utils.castView(view, R.id.textViewSearch, "field 'textViewSearch'", TextView.class);
    textViewSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecycleBinSearchActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, the binding
    // already counts as released.
    this.target = null;

    // After this, any code in the activity that touches these fields gets a NullPointerException.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewName = null;
    target.editName = null;
    target.textViewCode = null;
    target.editCode = null;
    target.textViewSearch = null;

    // Listeners are detached as well, since each anonymous listener captures target and would
    // otherwise keep the activity reachable from its view.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    textViewCancleClickView.setOnClickListener(null);
    textViewCancleClickView = null;
    layoutClickClickView.setOnClickListener(null);
    layoutClickClickView = null;
    topTitleClickView.setOnClickListener(null);
    topTitleClickView = null;
    imgRightCloseClickView.setOnClickListener(null);
    imgRightCloseClickView = null;
    textViewEditClickView.setOnClickListener(null);
    textViewEditClickView = null;
    textViewSureClickView.setOnClickListener(null);
    textViewSureClickView = null;
    textViewNameClickView.setOnClickListener(null);
    textViewNameClickView = null;
    editNameClickView.setOnClickListener(null);
    editNameClickView = null;
    textViewCodeClickView.setOnClickListener(null);
    textViewCodeClickView = null;
    editCodeClickView.setOnClickListener(null);
    editCodeClickView = null;
    textViewSearchClickView.setOnClickListener(null);
    textViewSearchClickView = null;
  }
}
