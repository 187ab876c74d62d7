/*
 * Connects BossProductActivity to the views of its window with ButterKnife and undoes the
 * connection later. The constructor looks up each view by resource id, casts it to the declared
 * widget type and stores it in the matching activity field. For 27 of those views it also installs
 * a debounced click listener that forwards to the activity's single onViewClicked method. It keeps
 * its own references to those clickable views so that unbind can strip the listeners again. The
 * calling order is one constructor call, then at most one unbind call; a second unbind throws.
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
import io.dcloud.H5E9B6619.view.FluidLayout;
import io.dcloud.H5E9B6619.view.MyGridView;

public class BossProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private BossProductActivity target;

  /**
   * Each of these 27 fields holds a view that received a click listener in the constructor. The
   * views bound only as plain fields have no entry here because unbind has no listener to remove
   * from them.
   */
  private View imgBackClickView;
  private View textViewCancleClickView;
  private View layoutClickClickView;
  private View topTitleClickView;
  private View imgRightCloseClickView;
  private View textViewEditClickView;
  private View imgRightClickView;
  private View textViewChooseColorClickView;
  private View relayColorClickView;
  private View imgRightSizeClickView;
  private View textViewChooseSizeClickView;
  private View relaySizeClickView;
  private View imgRightTypeClickView;
  private View textViewChooseTypeClickView;
  private View relayTypeClickView;
  private View imgRightSexClickView;
  private View relaySexClickView;
  private View editNumClickView;
  private View textViewSetBarCodeClickView;
  private View layoutChooseColorClickView;
  private View layoutChooseSizeClickView;
  private View layoutChooseTypeClickView;
  private View layoutChooseSexClickView;
  private View textViewSetKuCunNumClickView;
  private View textViewSexNameClickView;
  private View imgShowAveragePriceClickView;
  private View layoutAveragePriceClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id in the activity's content can be
   * found. This means the layout must already be set on the activity; otherwise the first required
   * lookup fails with an exception.
   */
  public BossProductActivity_ViewBinding(BossProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so any view that has the activity's ids beneath it can be
   * used. Every lookup here is required. A missing id or a view of the wrong class throws
   * IllegalStateException, and no binding object is returned.
   */
  public BossProductActivity_ViewBinding(final BossProductActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is fetched once into it, and the same object
    // is then cast, cached in a ...ClickView field and given its listener.
    View view;
    // The description string is used only in the exception message when the id is absent. That
    // message names both the field and the handler method that depended on the view.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it. A layout that declares
    // a different widget under this id therefore fails at bind time instead of at first use.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Kept so unbind can reach this exact view later, even after the activity's imgBack field has
    // been nulled.
    imgBackClickView = view;
    // DebouncingOnClickListener ignores a click that comes in before the previous debounced click
    // has been re-enabled on the main thread. A quick double tap therefore reaches onViewClicked
    // only once. The anonymous class holds the final target parameter, which ties the view to the
    // activity until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view. The view
        // passed in is the only thing that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewCancle, "field 'textViewCancle' and method 'onViewClicked'");
    target.textViewCancle = Utils.castView(view, R.id.textViewCancle, "field 'textViewCancle'", TextView.class);
    textViewCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick' and method 'onViewClicked'");
    target.layoutClick = Utils.castView(view, R.id.layoutClick, "field 'layoutClick'", LinearLayout.class);
    layoutClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTitle, "field 'topTitle' and method 'onViewClicked'");
    target.topTitle = Utils.castView(view, R.id.topTitle, "field 'topTitle'", TextView.class);
    topTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", ImageView.class);
    imgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. No listener is
    // attached, so this FluidLayout is only reachable as a field and clicks on it are not
    // forwarded.
    target.fluidColorLayout = Utils.findRequiredViewAsType(source, R.id.fluidColorLayout, "field 'fluidColorLayout'", FluidLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewChooseColor, "field 'textViewChooseColor' and method 'onViewClicked'");
    target.textViewChooseColor = Utils.castView(view, R.id.textViewChooseColor, "field 'textViewChooseColor'", TextView.class);
    textViewChooseColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayColor, "field 'relayColor' and method 'onViewClicked'");
    target.relayColor = Utils.castView(view, R.id.relayColor, "field 'relayColor'", RelativeLayout.class);
    relayColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightSize, "field 'imgRightSize' and method 'onViewClicked'");
    target.imgRightSize = Utils.castView(view, R.id.imgRightSize, "field 'imgRightSize'", ImageView.class);
    imgRightSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the color container, the size FluidLayout is bound without a click listener.
    target.fluidSizeLayout = Utils.findRequiredViewAsType(source, R.id.fluidSizeLayout, "field 'fluidSizeLayout'", FluidLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewChooseSize, "field 'textViewChooseSize' and method 'onViewClicked'");
    target.textViewChooseSize = Utils.castView(view, R.id.textViewChooseSize, "field 'textViewChooseSize'", TextView.class);
    textViewChooseSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relaySize, "field 'relaySize' and method 'onViewClicked'");
    target.relaySize = Utils.castView(view, R.id.relaySize, "field 'relaySize'", RelativeLayout.class);
    relaySizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightType, "field 'imgRightType' and method 'onViewClicked'");
    target.imgRightType = Utils.castView(view, R.id.imgRightType, "field 'imgRightType'", ImageView.class);
    imgRightTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChooseType, "field 'textViewChooseType' and method 'onViewClicked'");
    target.textViewChooseType = Utils.castView(view, R.id.textViewChooseType, "field 'textViewChooseType'", TextView.class);
    textViewChooseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayType, "field 'relayType' and method 'onViewClicked'");
    target.relayType = Utils.castView(view, R.id.relayType, "field 'relayType'", RelativeLayout.class);
    relayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRightSex, "field 'imgRightSex' and method 'onViewClicked'");
    target.imgRightSex = Utils.castView(view, R.id.imgRightSex, "field 'imgRightSex'", ImageView.class);
    imgRightSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relaySex, "field 'relaySex' and method 'onViewClicked'");
    target.relaySex = Utils.castView(view, R.id.relaySex, "field 'relaySex'", RelativeLayout.class);
    relaySexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editNum is an EditText, yet it is bound the same way as the buttons. Taps on it also go
    // through the debounced listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.editNum, "field 'editNum' and method 'onViewClicked'");
    target.editNum = Utils.castView(view, R.id.editNum, "field 'editNum'", EditText.class);
    editNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSetBarCode, "field 'textViewSetBarCode' and method 'onViewClicked'");
    target.textViewSetBarCode = Utils.castView(view, R.id.textViewSetBarCode, "field 'textViewSetBarCode'", TextView.class);
    textViewSetBarCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through the five EditText fields, views are bound for reading and writing only.
    // They get no listener and have no ...ClickView field, so unbind only nulls them.
    target.gridViewImg = Utils.findRequiredViewAsType(source, R.id.gridViewImg, "field 'gridViewImg'", MyGridView.class);
    // The four price and quantity inputs that follow use the same required lookup. A layout
    // lacking any one of them makes the whole constructor fail.
    target.editTextBossProduct = Utils.findRequiredViewAsType(source, R.id.editTextBossProduct, "field 'editTextBossProduct'", EditText.class);
    target.editTextBossProductNum = Utils.findRequiredViewAsType(source, R.id.editTextBossProductNum, "field 'editTextBossProductNum'", EditText.class);
    target.editTextBossProductCaiGouPrice = Utils.findRequiredViewAsType(source, R.id.editTextBossProductCaiGouPrice, "field 'editTextBossProductCaiGouPrice'", EditText.class);
    target.editTextBossProductPiFaPrice = Utils.findRequiredViewAsType(source, R.id.editTextBossProductPiFaPrice, "field 'editTextBossProductPiFaPrice'", EditText.class);
    target.editTextBossProductLingShowPrice = Utils.findRequiredViewAsType(source, R.id.editTextBossProductLingShowPrice, "field 'editTextBossProductLingShowPrice'", EditText.class);
    // The four layoutChoose... containers each forward clicks to the same handler as the rows and
    // arrows above them. Several views can therefore lead to one kind of click in the activity.
    view = Utils.findRequiredView(source, R.id.layoutChooseColor, "field 'layoutChooseColor' and method 'onViewClicked'");
    target.layoutChooseColor = Utils.castView(view, R.id.layoutChooseColor, "field 'layoutChooseColor'", LinearLayout.class);
    layoutChooseColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChooseSize, "field 'layoutChooseSize' and method 'onViewClicked'");
    target.layoutChooseSize = Utils.castView(view, R.id.layoutChooseSize, "field 'layoutChooseSize'", LinearLayout.class);
    layoutChooseSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChooseType, "field 'layoutChooseType' and method 'onViewClicked'");
    target.layoutChooseType = Utils.castView(view, R.id.layoutChooseType, "field 'layoutChooseType'", LinearLayout.class);
    layoutChooseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChooseSex, "field 'layoutChooseSex' and method 'onViewClicked'");
    target.layoutChooseSex = Utils.castView(view, R.id.layoutChooseSex, "field 'layoutChooseSex'", LinearLayout.class);
    layoutChooseSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSetKuCunNum, "field 'textViewSetKuCunNum' and method 'onViewClicked'");
    target.textViewSetKuCunNum = Utils.castView(view, R.id.textViewSetKuCunNum, "field 'textViewSetKuCunNum'", TextView.class);
    textViewSetKuCunNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewSexName, "field 'textViewSexName' and method 'onViewClicked'");
    target.textViewSexName = Utils.castView(view, R.id.textViewSexName, "field 'textViewSexName'", TextView.class);
    textViewSexNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShowAveragePrice, "field 'imgShowAveragePrice' and method 'onViewClicked'");
    target.imgShowAveragePrice = Utils.castView(view, R.id.imgShowAveragePrice, "field 'imgShowAveragePrice'", ImageView.class);
    imgShowAveragePriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last required view. Only when this point is reached has every lookup above
    // succeeded and every listener been attached.
    view = Utils.findRequiredView(source, R.id.layoutAveragePrice, "field 'layoutAveragePrice' and method 'onViewClicked'");
    target.layoutAveragePrice = Utils.castView(view, R.id.layoutAveragePrice, "field 'layoutAveragePrice'", LinearLayout.class);
    layoutAveragePriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and detaches every listener installed by the
   * constructor. It must run at most once per binding instance.
   */
  @Override
  public void unbind() {
    // The target is copied into a local before it is cleared. The rest of the method can still
    // write the activity's fields after this.target becomes null.
    BossProductActivity target = this.target;
    // A null target means unbind has already run. The second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a call that reaches this point marks the binding as spent
    // even if a later step throws.
    this.target = null;

    // All 35 bound activity fields are nulled, including the FluidLayouts, the grid and the
    // EditTexts that never got listeners. Code in the activity that runs after unbind will see
    // null for each of them.
    target.imgBack = null;
    target.textViewCancle = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.textViewEdit = null;
    target.imgRight = null;
    target.fluidColorLayout = null;
    target.textViewChooseColor = null;
    target.relayColor = null;
    target.imgRightSize = null;
    target.fluidSizeLayout = null;
    target.textViewChooseSize = null;
    target.relaySize = null;
    target.imgRightType = null;
    target.textViewChooseType = null;
    target.relayType = null;
    target.imgRightSex = null;
    target.relaySex = null;
    target.editNum = null;
    target.textViewSetBarCode = null;
    target.gridViewImg = null;
    target.editTextBossProduct = null;
    target.editTextBossProductNum = null;
    target.editTextBossProductCaiGouPrice = null;
    target.editTextBossProductPiFaPrice = null;
    target.editTextBossProductLingShowPrice = null;
    target.layoutChooseColor = null;
    target.layoutChooseSize = null;
    target.layoutChooseType = null;
    target.layoutChooseSex = null;
    target.textViewSetKuCunNum = null;
    target.textViewSexName = null;
    target.imgShowAveragePrice = null;
    target.layoutAveragePrice = null;

    // Removing the listener drops the anonymous class and with it the captured activity reference
    // from each clickable view. The order of these pairs is not significant.
    imgBackClickView.setOnClickListener(null);
    // The binding's own reference is cleared too, so this object no longer holds the view tree
    // after unbind.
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
    imgRightClickView.setOnClickListener(null);
    imgRightClickView = null;
    textViewChooseColorClickView.setOnClickListener(null);
    textViewChooseColorClickView = null;
    relayColorClickView.setOnClickListener(null);
    relayColorClickView = null;
    imgRightSizeClickView.setOnClickListener(null);
    imgRightSizeClickView = null;
    textViewChooseSizeClickView.setOnClickListener(null);
    textViewChooseSizeClickView = null;
    relaySizeClickView.setOnClickListener(null);
    relaySizeClickView = null;
    imgRightTypeClickView.setOnClickListener(null);
    imgRightTypeClickView = null;
    textViewChooseTypeClickView.setOnClickListener(null);
    textViewChooseTypeClickView = null;
    relayTypeClickView.setOnClickListener(null);
    relayTypeClickView = null;
    imgRightSexClickView.setOnClickListener(null);
    imgRightSexClickView = null;
    relaySexClickView.setOnClickListener(null);
    relaySexClickView = null;
    // editNum loses its listener like the others. After this, taps on it no longer reach
    // onViewClicked.
    editNumClickView.setOnClickListener(null);
    editNumClickView = null;
    textViewSetBarCodeClickView.setOnClickListener(null);
    textViewSetBarCodeClickView = null;
    layoutChooseColorClickView.setOnClickListener(null);
    layoutChooseColorClickView = null;
    layoutChooseSizeClickView.setOnClickListener(null);
    layoutChooseSizeClickView = null;
    layoutChooseTypeClickView.setOnClickListener(null);
    layoutChooseTypeClickView = null;
    layoutChooseSexClickView.setOnClickListener(null);
    layoutChooseSexClickView = null;
    textViewSetKuCunNumClickView.setOnClickListener(null);
    textViewSetKuCunNumClickView = null;
    textViewSexNameClickView.setOnClickListener(null);
    textViewSexNameClickView = null;
    imgShowAveragePriceClickView.setOnClickListener(null);
    imgShowAveragePriceClickView = null;
    // This final pair matches the last listener attached in the constructor. Every ...ClickView
    // field set there has a setOnClickListener(null) and a null assignment here.
    layoutAveragePriceClickView.setOnClickListener(null);
    layoutAveragePriceClickView = null;
  }
}
