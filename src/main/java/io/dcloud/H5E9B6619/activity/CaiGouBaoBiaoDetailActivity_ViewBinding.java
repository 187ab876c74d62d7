/*
 * Connects CaiGouBaoBiaoDetailActivity's annotated fields to the views in its layout and sends
 * their clicks to onViewClicked. The constructor looks up each required view under a root view and
 * casts it into the matching field on the target. For the twelve clickable views, it keeps the
 * view in a private field and installs a debouncing listener that forwards to the target. The list
 * view is only looked up and gets no listener. unbind undoes all of this: it clears the target's
 * fields, detaches every stored listener, and may be called only once per binding.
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

public class CaiGouBaoBiaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is how a repeated unbind is
   * detected.
   */
  private CaiGouBaoBiaoDetailActivity target;

  /**
   * The clickable views are kept in these fields only so unbind can remove their listeners later;
   * listItemShangPin has no such field because it never gets a listener.
   */
  private View view2131362267;

  private View view2131362934;

  private View view2131362398;

  private View view2131363109;

  private View view2131362310;

  private View view2131362964;

  private View view2131363044;

  private View view2131362948;

  private View view2131362974;

  private View view2131362982;

  private View view2131363067;

  private View view2131363037;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity. It must
   * run after setContentView, or the required views will not be found.
   */
  public CaiGouBaoBiaoDetailActivity_ViewBinding(CaiGouBaoBiaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaiGouBaoBiaoDetailActivity_ViewBinding(final CaiGouBaoBiaoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw an exception that carries this description,
    // naming both the field and the click method that depend on the id.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the view's class, and a mismatch fails with an error naming the field. For
    // example, if imgBack's layout view were not an ImageView, binding would stop here.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131362267 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a quick double tap on imgBack leads to one finish call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    view2131362934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    view2131363109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    view2131362310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    view2131362964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSure, "field 'textViewSure' and method 'onViewClicked'");
    target.textViewSure = Utils.castView(view, R.id.textViewSure, "field 'textViewSure'", TextView.class);
    view2131363044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCode, "field 'textViewCode' and method 'onViewClicked'");
    target.textViewCode = Utils.castView(view, R.id.textViewCode, "field 'textViewCode'", TextView.class);
    view2131362948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGongYingShang, "field 'textViewGongYingShang' and method 'onViewClicked'");
    target.textViewGongYingShang = Utils.castView(view, R.id.textViewGongYingShang, "field 'textViewGongYingShang'", TextView.class);
    view2131362974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewJieSuanZhangHu, "field 'textViewJieSuanZhangHu' and method 'onViewClicked'");
    target.textViewJieSuanZhangHu = Utils.castView(view, R.id.textViewJieSuanZhangHu, "field 'textViewJieSuanZhangHu'", TextView.class);
    view2131362982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewZongDanJuPrice, "field 'textViewZongDanJuPrice' and method 'onViewClicked'");
    target.textViewZongDanJuPrice = Utils.castView(view, R.id.textViewZongDanJuPrice, "field 'textViewZongDanJuPrice'", TextView.class);
    view2131363067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewShiShouXianJin, "field 'textViewShiShouXianJin' and method 'onViewClicked'");
    target.textViewShiShouXianJin = Utils.castView(view, R.id.textViewShiShouXianJin, "field 'textViewShiShouXianJin'", TextView.class);
    view2131363037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and type-checked like the others, but no click listener is attached to it.
    target.listItemShangPin = Utils.findRequiredViewAsType(source, R.id.listItemShangPin, "field 'listItemShangPin'", MListview.class);
  }

  @Override
  public void unbind() {
    CaiGouBaoBiaoDetailActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that fails partway still counts as unbound.
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.textViewSure = null;
    target.textViewCode = null;
    target.textViewGongYingShang = null;
    target.textViewJieSuanZhangHu = null;
    target.textViewZongDanJuPrice = null;
    target.textViewShiShouXianJin = null;
    target.listItemShangPin = null;

    // The listeners capture target, so removing them stops the views from calling back into the
    // activity after unbind.
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362934.setOnClickListener(null);
    view2131362934 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131363109.setOnClickListener(null);
    view2131363109 = null;
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
    view2131362964.setOnClickListener(null);
    view2131362964 = null;
    view2131363044.setOnClickListener(null);
    view2131363044 = null;
    view2131362948.setOnClickListener(null);
    view2131362948 = null;
    view2131362974.setOnClickListener(null);
    view2131362974 = null;
    view2131362982.setOnClickListener(null);
    view2131362982 = null;
    view2131363067.setOnClickListener(null);
    view2131363067 = null;
    view2131363037.setOnClickListener(null);
    view2131363037 = null;
  }
}
