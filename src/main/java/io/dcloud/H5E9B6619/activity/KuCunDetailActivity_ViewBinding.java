/*
 * Binds the views of KuCunDetailActivity's layout into the activity's fields and routes clicks on
 * eighteen of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by id, casts it to the field's type, keeps each clickable view in a field of this object
 * and attaches a debouncing click listener to it; listItem is bound without a listener. unbind
 * reverses this: it nulls every activity field and detaches each stored listener, and it may run
 * only once per binding. Until unbind runs, those listeners keep a reference to the activity.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.MListview;

public class KuCunDetailActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private KuCunDetailActivity target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener; they are kept apart from
   * the activity's fields because unbind clears those first and would otherwise have lost the
   * references by then.
   */
  private View imgBackClick;
  private View textViewCancleClick;
  private View layoutClickClick;
  private View topTitleClick;
  private View imgRightCloseClick;
  private View textViewEditClick;
  private View textViewSureClick;
  private View imgShowClick;
  private View textViewTitleClick;
  private View textViewTypeClick;
  private View textViewKuCunNumClick;
  private View textViewYuJingKuCunClick;
  private View textViewPiFaPriceClick;
  private View layoutKuCunNumClick;
  private View textViewLingShowPriceClick;
  private View layoutKuCunChengBenClick;
  private View textViewChengBenPriceClick;
  private View layoutKuCunYuJingClick;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist in the activity's
   * content hierarchy; called before setContentView, the first lookup throws.
   */
  public KuCunDetailActivity_ViewBinding(KuCunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, such as an inflated layout; a missing or wrongly typed view
   * throws out of the constructor, leaving listeners already set on the views bound before it.
   */
  public KuCunDetailActivity_ViewBinding(final KuCunDetailActivity target, View source) {
    this.target = target;

    // One local reused for each lookup; after its cast it is saved to the matching click field
    // before being pointed at the next view.
    View view;
    // findRequiredView throws with this description when the id is absent from source rather than
    // returning null, so a layout without imgBack fails at bind time instead of at the first
    // click.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws with the field description on a
    // mismatch, so changing the widget type in the layout also needs the activity field's type
    // changed.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so a
    // fast double tap reaches onViewClicked once; p0 is the clicked view, which the handler tells
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers are cast to LinearLayout; every entry below repeats the same find, cast,
    // store and listen steps, differing only in id and widget type.
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    textViewSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShow, "field 'imgShow' and method 'onViewClicked'");
    target.imgShow = Utils.castView(view, R.id.imgShow, "field 'imgShow'", ImageView.class);
    imgShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle' and method 'onViewClicked'");
    target.textViewTitle = Utils.castView(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    textViewTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewType, "field 'textViewType' and method 'onViewClicked'");
    target.textViewType = Utils.castView(view, R.id.textViewType, "field 'textViewType'", TextView.class);
    textViewTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewKuCunNum, "field 'textViewKuCunNum' and method 'onViewClicked'");
    target.textViewKuCunNum = Utils.castView(view, R.id.textViewKuCunNum, "field 'textViewKuCunNum'", TextView.class);
    textViewKuCunNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewYuJingKuCun, "field 'textViewYuJingKuCun' and method 'onViewClicked'");
    target.textViewYuJingKuCun = Utils.castView(view, R.id.textViewYuJingKuCun, "field 'textViewYuJingKuCun'", TextView.class);
    textViewYuJingKuCunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPiFaPrice, "field 'textViewPiFaPrice' and method 'onViewClicked'");
    target.textViewPiFaPrice = Utils.castView(view, R.id.textViewPiFaPrice, "field 'textViewPiFaPrice'", TextView.class);
    textViewPiFaPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKuCunNum, "field 'layoutKuCunNum' and method 'onViewClicked'");
    target.layoutKuCunNum = Utils.castView(view, R.id.layoutKuCunNum, "field 'layoutKuCunNum'", LinearLayout.class);
    layoutKuCunNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLingShowPrice, "field 'textViewLingShowPrice' and method 'onViewClicked'");
    target.textViewLingShowPrice = Utils.castView(view, R.id.textViewLingShowPrice, "field 'textViewLingShowPrice'", TextView.class);
    textViewLingShowPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKuCunChengBen, "field 'layoutKuCunChengBen' and method 'onViewClicked'");
    target.layoutKuCunChengBen = Utils.castView(view, R.id.layoutKuCunChengBen, "field 'layoutKuCunChengBen'", LinearLayout.class);
    layoutKuCunChengBenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChengBenPrice, "field 'textViewChengBenPrice' and method 'onViewClicked'");
    target.textViewChengBenPrice = Utils.castView(view, R.id.textViewChengBenPrice, "field 'textViewChengBenPrice'", TextView.class);
    textViewChengBenPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKuCunYuJing, "field 'layoutKuCunYuJing' and method 'onViewClicked'");
    target.layoutKuCunYuJing = Utils.castView(view, R.id.layoutKuCunYuJing, "field 'layoutKuCunYuJing'", LinearLayout.class);
    layoutKuCunYuJingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listItem is looked up and cast in one call and gets no click listener, so this object keeps
    // no field for it and unbind only clears the activity's reference.
    target.listItem = Utils.findRequiredViewAsType(source, R.id.listItem, "field 'listItem'", MListview.class);
  }

  /**
   * Must be called at most once; afterwards the activity's bound fields are null, so any later
   * code in the activity that dereferences them throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the activity's fields are,
    // making a repeated call fail at the check below.
    KuCunDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means an exception further down still leaves the binding marked as
    // released.
    this.target = null;

    // Nulls every view field the constructor set, listItem included, so the activity holds no
    // bound views after this.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.imgShow = null;
    target.textViewTitle = null;
    target.textViewType = null;
    target.textViewKuCunNum = null;
    target.textViewYuJingKuCun = null;
    target.textViewPiFaPrice = null;
    target.layoutKuCunNum = null;
    target.textViewLingShowPrice = null;
    target.layoutKuCunChengBen = null;
    target.textViewChengBenPrice = null;
    target.layoutKuCunYuJing = null;
    target.listItem = null;

    // Removing each listener drops the view's reference to the anonymous listener and through it
    // to the activity, and nulling the field lets the view go; none of these fields is null here
    // because the constructor either set them all or threw.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    textViewCancleClick.setOnClickListener(null);
    textViewCancleClick = null;
    layoutClickClick.setOnClickListener(null);
    layoutClickClick = null;
    topTitleClick.setOnClickListener(null);
    topTitleClick = null;
    imgRightCloseClick.setOnClickListener(null);
    imgRightCloseClick = null;
    textViewEditClick.setOnClickListener(null);
    textViewEditClick = null;
    textViewSureClick.setOnClickListener(null);
    textViewSureClick = null;
    imgShowClick.setOnClickListener(null);
    imgShowClick = null;
    textViewTitleClick.setOnClickListener(null);
    textViewTitleClick = null;
    textViewTypeClick.setOnClickListener(null);
    textViewTypeClick = null;
    textViewKuCunNumClick.setOnClickListener(null);
    textViewKuCunNumClick = null;
    textViewYuJingKuCunClick.setOnClickListener(null);
    textViewYuJingKuCunClick = null;
    textViewPiFaPriceClick.setOnClickListener(null);
    textViewPiFaPriceClick = null;
    layoutKuCunNumClick.setOnClickListener(null);
    layoutKuCunNumClick = null;
    textViewLingShowPriceClick.setOnClickListener(null);
    textViewLingShowPriceClick = null;
    layoutKuCunChengBenClick.setOnClickListener(null);
    layoutKuCunChengBenClick = null;
    textViewChengBenPriceClick.setOnClickListener(null);
    textViewChengBenPriceClick = null;
    layoutKuCunYuJingClick.setOnClickListener(null);
    layoutKuCunYuJingClick = null;
  }
}
