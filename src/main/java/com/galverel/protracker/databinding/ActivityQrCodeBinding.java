/*
 * Exposes the activity_qr_code views as final fields so code outside this class can update them
 * directly. Each static factory hands this layout id to ViewDataBinding. ActivityQrCodeBindingImpl
 * maps the views into slots and passes them to the protected constructor, which stores each one.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.utils.custom.CircleImageView;

/**
 * Holds the views of R.layout.activity_qr_code, one final field per view id, each assigned once in
 * the constructor. QrCodeActivity fills them itself; this layout declares no variables.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivBarCode;

  /**
   * ContentLoadingProgressBar waits a short time before showing and then stays shown for a minimum
   * time, so a brief load may never display it.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final CircleImageView profileIV;

  @NonNull
  public final TextView straightTimeTV;

  @NonNull
  public final TextView userNameTV;

  /**
   * ActivityQrCodeBindingImpl passes its slot casts in this parameter order, for example ivBarCode
   * from slot 5 and loader from slot 6, so changing the order here needs the same change there.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView ivBarCode, ContentLoadingProgressBar loader,
      CircleImageView profileIV, TextView straightTimeTV, TextView userNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.ivBarCode = ivBarCode;
    this.loader = loader;
    this.profileIV = profileIV;
    this.straightTimeTV = straightTimeTV;
    this.userNameTV = userNameTV;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the new hierarchy.
   */
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the returned root view itself.
   */
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  /**
   * Wraps an existing activity_qr_code view tree instead of inflating one.
   */
  public static ActivityQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_qr_code hierarchy for the cast to hold.
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }
}
