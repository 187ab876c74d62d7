/*
 * Binds the main screen's widgets to fields on a MainAc activity and routes taps on ten of them to
 * its onViewClicked method. The constructor resolves each id under a root view, casts it to the
 * field's type and, for clickable entries, keeps the view and attaches a debouncing listener.
 * Lists, a banner and a bulletin view are bound as plain fields only. unbind nulls all sixteen
 * activity fields and detaches the ten listeners, and calling it a second time throws.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.view.MListview;
import io.dcloud.H5E9B6619.view.SlideRecyclerView;

import me.bakumon.library.view.BulletinView;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this binding must call unbind to release
 * it.
 */
public class MainAc_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and it doubles as the already-unbound flag.
   */
  private MainAc target;

  /**
   * Each ...ClickedView field holds a view given a listener here, so unbind can remove that
   * listener even after the matching activity field is nulled.
   */
  private View imgBackClickedView;

  private View layoutClickClickedView;

  private View topTitleClickedView;

  private View imgRightCloseClickedView;

  private View textViewCancleClickedView;

  private View imgHelpClickedView;

  private View layoutHelpClickedView;

  private View textViewEditClickedView;

  private View textViewHelpClickedView;

  private View textViewHelpVideoClickedView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public MainAc_ViewBinding(MainAc target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is absent, or whose view is not of the expected class, makes Utils throw an
   * IllegalStateException naming the field, so the layout must contain all sixteen ids.
   */
  public MainAc_ViewBinding(final MainAc target, View source) {
    this.target = target;

    View view;
    // Find and cast are separate because the raw View is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickedView = view;
    // Debouncing listeners drop repeated clicks that arrive in quick succession, so one fast
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same handler, and the activity branches on the id of
        // v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the login binding, topTitle is clickable on this screen, so it also gets a
    // ClickedView field and a listener.
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four list and banner views have no click binding, so one findRequiredViewAsType call
    // both finds and casts them.
    target.topShopList = Utils.findRequiredViewAsType(source, R.id.topShopList, "field 'topShopList'", MListview.class);
    target.bottomIcons = Utils.findRequiredViewAsType(source, R.id.bottomIcons, "field 'bottomIcons'", RecyclerView.class);
    target.canDeleteRecycle = Utils.findRequiredViewAsType(source, R.id.canDeleteRecycle, "field 'canDeleteRecycle'", SlideRecyclerView.class);
    target.bannerItemDetail = Utils.findRequiredViewAsType(source, R.id.bannerItemDetail, "field 'bannerItemDetail'", Banner.class);
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHelp, "field 'imgHelp' and method 'onViewClicked'");
    target.imgHelp = Utils.castView(view, R.id.imgHelp, "field 'imgHelp'", ImageView.class);
    imgHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHelp, "field 'layoutHelp' and method 'onViewClicked'");
    target.layoutHelp = Utils.castView(view, R.id.layoutHelp, "field 'layoutHelp'", LinearLayout.class);
    layoutHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgHelpTwo is bound as a field only, while imgHelp above is clickable.
    target.imgHelpTwo = Utils.findRequiredViewAsType(source, R.id.imgHelpTwo, "field 'imgHelpTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewHelp, "field 'textViewHelp' and method 'onViewClicked'");
    target.textViewHelp = Utils.castView(view, R.id.textViewHelp, "field 'textViewHelp'", TextView.class);
    textViewHelpClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewHelpVideo, "field 'textViewHelpVideo' and method 'onViewClicked'");
    target.textViewHelpVideo = Utils.castView(view, R.id.textViewHelpVideo, "field 'textViewHelpVideo'", TextView.class);
    textViewHelpVideoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last required lookup, and a missing bulletinView id stops construction after all the
    // listeners above are already attached.
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletinView, "field 'bulletinView'", BulletinView.class);
  }

  @Override
  public void unbind() {
    MainAc target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clears marks this binding as spent even if a step below throws.
    this.target = null;

    // Once these are cleared, activity code that runs after unbind will find null in every bound
    // field.
    target.imgBack = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.topShopList = null;
    target.bottomIcons = null;
    target.canDeleteRecycle = null;
    target.bannerItemDetail = null;
    target.textViewCancle = null;
    target.imgHelp = null;
    target.layoutHelp = null;
    target.textViewEdit = null;
    target.imgHelpTwo = null;
    target.textViewHelp = null;
    target.textViewHelpVideo = null;
    target.bulletinView = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity.
    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;
    layoutClickClickedView.setOnClickListener(null);
    layoutClickClickedView = null;
    topTitleClickedView.setOnClickListener(null);
    topTitleClickedView = null;
    imgRightCloseClickedView.setOnClickListener(null);
    imgRightCloseClickedView = null;
    textViewCancleClickedView.setOnClickListener(null);
    textViewCancleClickedView = null;
    imgHelpClickedView.setOnClickListener(null);
    imgHelpClickedView = null;
    layoutHelpClickedView.setOnClickListener(null);
    layoutHelpClickedView = null;
    textViewEditClickedView.setOnClickListener(null);
    textViewEditClickedView = null;
    textViewHelpClickedView.setOnClickListener(null);
    textViewHelpClickedView = null;
    textViewHelpVideoClickedView.setOnClickListener(null);
    textViewHelpVideoClickedView = null;
  }
}
