/*
 * Binds views of a ShangPinSetColorSizeActivity layout to that activity's fields and sends clicks
 * on most of them to its single onViewClicked(View) method. The two-argument constructor looks up
 * each id under a root view, casts it to the field's declared type and, for clickable views, keeps
 * a reference here and attaches a debouncing listener. unbind undoes this in two passes: it first
 * nulls the activity's fields, then detaches each stored listener and drops the stored references.
 * A binding can be unbound only once.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.MyGridView;

public class ShangPinSetColorSizeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here is how a second unbind call is detected.
   */
  private ShangPinSetColorSizeActivity target;

  /**
   * Fifteen views that get a click listener are kept here so unbind can detach it; the seven views
   * bound without a listener have no field in this class.
   */
  private View imgProductView;
  private View textViewTitleView;
  private View textViewLingShowPriceView;
  private View textViewPiFaPriceView;
  private View textViewKuCunNumView;
  private View imgCloseView;
  private View relayoutTopView;
  private View layoutTitleView;
  private View textViewKuShiNumView;
  private View textViewKuShiPriceView;
  private View textViewClickSureView;
  private View topViewView;
  private View imgCutView;
  private View imgAddView;
  private View textViewClearView;

  /**
   * Searches the window's decor view, so every id is looked up across the whole activity content;
   * it must run after the layout is set or the required lookups fail.
   */
  public ShangPinSetColorSizeActivity_ViewBinding(ShangPinSetColorSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any root that contains every id below; if one is missing, or a view is of the
   * wrong class, binding throws at that view and no later field is assigned.
   */
  public ShangPinSetColorSizeActivity_ViewBinding(final ShangPinSetColorSizeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is absent; castView then
    // checks the view really is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.imgProduct, "field 'imgProduct' and method 'onViewClicked'");
    target.imgProduct = Utils.castView(view, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    imgProductView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so the activity must tell the
        // source apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle' and method 'onViewClicked'");
    target.textViewTitle = Utils.castView(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    textViewTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLingShowPrice, "field 'textViewLingShowPrice' and method 'onViewClicked'");
    target.textViewLingShowPrice = Utils.castView(view, R.id.textViewLingShowPrice, "field 'textViewLingShowPrice'", TextView.class);
    textViewLingShowPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewPiFaPrice, "field 'textViewPiFaPrice' and method 'onViewClicked'");
    target.textViewPiFaPrice = Utils.castView(view, R.id.textViewPiFaPrice, "field 'textViewPiFaPrice'", TextView.class);
    textViewPiFaPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewKuCunNum, "field 'textViewKuCunNum' and method 'onViewClicked'");
    target.textViewKuCunNum = Utils.castView(view, R.id.textViewKuCunNum, "field 'textViewKuCunNum'", TextView.class);
    textViewKuCunNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutTop, "field 'relayoutTop' and method 'onViewClicked'");
    target.relayoutTop = Utils.castView(view, R.id.relayoutTop, "field 'relayoutTop'", RelativeLayout.class);
    relayoutTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up and cast in one call with no listener attached, so nothing for this view is stored
    // here for unbind.
    target.colorGridView = Utils.findRequiredViewAsType(source, R.id.colorGridView, "field 'colorGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle' and method 'onViewClicked'");
    target.layoutTitle = Utils.castView(view, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
    layoutTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sizeListView = Utils.findRequiredViewAsType(source, R.id.sizeListView, "field 'sizeListView'", MListview.class);
    view = Utils.findRequiredView(source, R.id.textViewKuShiNum, "field 'textViewKuShiNum' and method 'onViewClicked'");
    target.textViewKuShiNum = Utils.castView(view, R.id.textViewKuShiNum, "field 'textViewKuShiNum'", TextView.class);
    textViewKuShiNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewKuShiPrice, "field 'textViewKuShiPrice' and method 'onViewClicked'");
    target.textViewKuShiPrice = Utils.castView(view, R.id.textViewKuShiPrice, "field 'textViewKuShiPrice'", TextView.class);
    textViewKuShiPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewClickSure, "field 'textViewClickSure' and method 'onViewClicked'");
    target.textViewClickSure = Utils.castView(view, R.id.textViewClickSure, "field 'textViewClickSure'", TextView.class);
    textViewClickSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topView, "field 'topView' and method 'onViewClicked'");
    // topView is declared as a plain View on the activity, so no cast is needed before storing it.
    target.topView = view;
    topViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCut, "field 'imgCut' and method 'onViewClicked'");
    target.imgCut = Utils.castView(view, R.id.imgCut, "field 'imgCut'", ImageView.class);
    imgCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views, like colorGridView, sizeListView and layoutCaiGouPrice, are bound for
    // reading and updating only and receive no click listener.
    target.editAllNum = Utils.findRequiredViewAsType(source, R.id.editAllNum, "field 'editAllNum'", EditText.class);
    target.relayoutBottom = Utils.findRequiredViewAsType(source, R.id.relayoutBottom, "field 'relayoutBottom'", RelativeLayout.class);
    target.textViewChooseNum = Utils.findRequiredViewAsType(source, R.id.textViewChooseNum, "field 'textViewChooseNum'", TextView.class);
    target.relayoutImg = Utils.findRequiredViewAsType(source, R.id.relayoutImg, "field 'relayoutImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewClear, "field 'textViewClear' and method 'onViewClicked'");
    target.textViewClear = Utils.castView(view, R.id.textViewClear, "field 'textViewClear'", TextView.class);
    textViewClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; by this point all twenty-two activity fields are set and fifteen listeners are
    // attached.
    target.layoutCaiGouPrice = Utils.findRequiredViewAsType(source, R.id.layoutCaiGouPrice, "field 'layoutCaiGouPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShangPinSetColorSizeActivity target = this.target;
    // A second call throws because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first so it no longer holds any view after unbind, even
    // though the views themselves may outlive it.
    target.imgProduct = null;
    target.textViewTitle = null;
    target.textViewLingShowPrice = null;
    target.textViewPiFaPrice = null;
    target.textViewKuCunNum = null;
    target.imgClose = null;
    target.relayoutTop = null;
    target.colorGridView = null;
    target.layoutTitle = null;
    target.sizeListView = null;
    target.textViewKuShiNum = null;
    target.textViewKuShiPrice = null;
    target.textViewClickSure = null;
    target.topView = null;
    target.imgCut = null;
    target.imgAdd = null;
    target.editAllNum = null;
    target.relayoutBottom = null;
    target.textViewChooseNum = null;
    target.relayoutImg = null;
    target.textViewClear = null;
    target.layoutCaiGouPrice = null;

    // Detaching each listener stops a view that outlives the binding from calling back into the
    // released activity.
    imgProductView.setOnClickListener(null);
    imgProductView = null;
    textViewTitleView.setOnClickListener(null);
    textViewTitleView = null;
    textViewLingShowPriceView.setOnClickListener(null);
    textViewLingShowPriceView = null;
    textViewPiFaPriceView.setOnClickListener(null);
    textViewPiFaPriceView = null;
    textViewKuCunNumView.setOnClickListener(null);
    textViewKuCunNumView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    relayoutTopView.setOnClickListener(null);
    relayoutTopView = null;
    layoutTitleView.setOnClickListener(null);
    layoutTitleView = null;
    textViewKuShiNumView.setOnClickListener(null);
    textViewKuShiNumView = null;
    textViewKuShiPriceView.setOnClickListener(null);
    textViewKuShiPriceView = null;
    textViewClickSureView.setOnClickListener(null);
    textViewClickSureView = null;
    topViewView.setOnClickListener(null);
    topViewView = null;
    imgCutView.setOnClickListener(null);
    imgCutView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    textViewClearView.setOnClickListener(null);
    textViewClearView = null;
  }
}
