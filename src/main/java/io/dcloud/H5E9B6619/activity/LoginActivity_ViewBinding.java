/*
 * Binds the login screen's widgets to fields on a LoginActivity and sends taps on ten of them to
 * the activity's single onViewClicked method. The constructor looks up each view by resource id
 * under a root view and casts it to the field's widget type. For each clickable view it also keeps
 * the view in a private field and attaches a debouncing listener. unbind later nulls all seventeen
 * activity fields and detaches those ten listeners, so it must run after construction and at most
 * once per binding object.
 */
package io.dcloud.H5E9B6619.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5E9B6619.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and call unbind when
 * its views should be released.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to tell whether bindings were
   * already cleared.
   */
  private LoginActivity target;

  /**
   * Each ...ClickedView field keeps the view that received a listener, because unbind needs it to
   * remove that listener and the activity field may already be null by then.
   */
  private View imgBackClickedView;

  private View layoutClickClickedView;

  private View imgRightCloseClickedView;

  private View buttonLoginClickedView;

  private View textViewRegisterClickedView;

  private View imgCheckShowPassClickedView;

  private View textViewComPhoneClickedView;

  private View textViewFindPasswordClickedView;

  private View tvServiceProtocalClickedView;

  private View tvPrivacyClickedView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up here is required: if a view is missing or has the wrong class, Butter
   * Knife's Utils throws an IllegalStateException whose message quotes the field and method text
   * passed in.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, find then cast, because the uncast View is also needed for
    // the listener and the ClickedView field.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickedView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on a button such as
    // buttonLogin reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views share this one handler, so onViewClicked has to tell them apart
        // by the id of v.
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
    // topTitle gets no listener here, so it uses the single-call findRequiredViewAsType instead of
    // find then cast.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRightClose, "field 'imgRightClose' and method 'onViewClicked'");
    target.imgRightClose = Utils.castView(view, R.id.imgRightClose, "field 'imgRightClose'", ImageView.class);
    imgRightCloseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'onViewClicked'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    buttonLoginClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two text inputs are bound only as fields, and the activity reads their contents itself.
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewRegister, "field 'textViewRegister' and method 'onViewClicked'");
    target.textViewRegister = Utils.castView(view, R.id.textViewRegister, "field 'textViewRegister'", TextView.class);
    textViewRegisterClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutAgree = Utils.findRequiredViewAsType(source, R.id.layoutAgree, "field 'layoutAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgCheckShowPass, "field 'imgCheckShowPass' and method 'onViewClicked'");
    target.imgCheckShowPass = Utils.castView(view, R.id.imgCheckShowPass, "field 'imgCheckShowPass'", ImageView.class);
    imgCheckShowPassClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewComPhone, "field 'textViewComPhone' and method 'onViewClicked'");
    target.textViewComPhone = Utils.castView(view, R.id.textViewComPhone, "field 'textViewComPhone'", TextView.class);
    textViewComPhoneClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewFindPassword, "field 'textViewFindPassword' and method 'onViewClicked'");
    target.textViewFindPassword = Utils.castView(view, R.id.textViewFindPassword, "field 'textViewFindPassword'", TextView.class);
    textViewFindPasswordClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvServiceProtocal, "field 'tvServiceProtocal' and method 'onViewClicked'");
    target.tvServiceProtocal = Utils.castView(view, R.id.tvServiceProtocal, "field 'tvServiceProtocal'", TextView.class);
    tvServiceProtocalClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is checkbox while the field is checkBox, and the message string names the
    // field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.rlCb = Utils.findRequiredViewAsType(source, R.id.rlCb, "field 'rlCb'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used even if a later step throws.
    this.target = null;

    // After this block any use of these widget fields in the activity gets null, so activity code
    // running after unbind must not touch them.
    target.imgBack = null;
    target.layoutClick = null;
    target.topTitle = null;
    target.imgRightClose = null;
    target.buttonLogin = null;
    target.account = null;
    target.password = null;
    target.textViewRegister = null;
    target.layoutAgree = null;
    target.imgCheckShowPass = null;
    target.textViewComPhone = null;
    target.textViewFindPassword = null;
    target.textViewVersion = null;
    target.tvServiceProtocal = null;
    target.tvPrivacy = null;
    target.checkBox = null;
    target.rlCb = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity as target.
    imgBackClickedView.setOnClickListener(null);
    imgBackClickedView = null;
    layoutClickClickedView.setOnClickListener(null);
    layoutClickClickedView = null;
    imgRightCloseClickedView.setOnClickListener(null);
    imgRightCloseClickedView = null;
    buttonLoginClickedView.setOnClickListener(null);
    buttonLoginClickedView = null;
    textViewRegisterClickedView.setOnClickListener(null);
    textViewRegisterClickedView = null;
    imgCheckShowPassClickedView.setOnClickListener(null);
    imgCheckShowPassClickedView = null;
    textViewComPhoneClickedView.setOnClickListener(null);
    textViewComPhoneClickedView = null;
    textViewFindPasswordClickedView.setOnClickListener(null);
    textViewFindPasswordClickedView = null;
    tvServiceProtocalClickedView.setOnClickListener(null);
    tvServiceProtocalClickedView = null;
    tvPrivacyClickedView.setOnClickListener(null);
    tvPrivacyClickedView = null;
  }
}
