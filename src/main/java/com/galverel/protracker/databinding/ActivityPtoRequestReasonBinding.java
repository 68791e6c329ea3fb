/*
 * Holds typed references to the views of the activity_pto_request_reason layout: a toolbar with
 * back button and logo, two LinearLayout groups, a comment input with its TextInputLayout, a next
 * button and the version text. It declares no bindable variables. Callers get an instance from
 * inflate for a new view tree or from bind for an existing one. ViewDataBinding supplies the
 * concrete subclass, which fills the final fields through the protected constructor.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * No setters exist, so after construction the binding only exposes view references.
 */
public abstract class ActivityPtoRequestReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Toolbar cToolbar;

  @NonNull
  public final TextInputEditText commentEDT;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMoreOff;

  @NonNull
  public final LinearLayout llOneOff;

  @NonNull
  public final AppBarLayout llTitleMain;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextInputLayout ptoCommentLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvVersion;

  /**
   * Each argument is stored unchanged in the field of the same name; _localFieldCount goes to
   * ViewDataBinding, which uses it to size its observable tracking.
   */
  protected ActivityPtoRequestReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, Toolbar cToolbar, TextInputEditText commentEDT,
      ImageView ivLogo, LinearLayout llMoreOff, LinearLayout llOneOff, AppBarLayout llTitleMain,
      Button nextBtn, TextInputLayout ptoCommentLayout, RelativeLayout rlTitle, TextView tvComment,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cToolbar = cToolbar;
    this.commentEDT = commentEDT;
    this.ivLogo = ivLogo;
    this.llMoreOff = llMoreOff;
    this.llOneOff = llOneOff;
    this.llTitleMain = llTitleMain;
    this.nextBtn = nextBtn;
    this.ptoCommentLayout = ptoCommentLayout;
    this.rlTitle = rlTitle;
    this.tvComment = tvComment;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityPtoRequestReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPtoRequestReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pto_request_reason, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPtoRequestReasonBinding>inflateInternal(inflater, R.layout.activity_pto_request_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPtoRequestReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: there is no container for layout parameters and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPtoRequestReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPtoRequestReasonBinding>inflateInternal(inflater, R.layout.activity_pto_request_reason, null, false, component);
  }

  public static ActivityPtoRequestReasonBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPtoRequestReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view under this layout id, then casts it to this type.
    return (ActivityPtoRequestReasonBinding)bind(component, view, R.layout.activity_pto_request_reason);
  }
}
