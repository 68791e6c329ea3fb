/*
 * Holds typed references to the views of the activity_payadmin_msg layout and one bindable
 * click-listener variable, so an activity can reach its toolbar, header card, message list, loader
 * and buttons without searching the view tree. Callers get an instance from one of the static
 * inflate methods for a new view tree, or from bind for a view that already exists. Each of these
 * passes the layout id to ViewDataBinding, which returns a concrete subclass filled through the
 * protected constructor. The listener is written only through the abstract setter and read back
 * through the getter.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract because view lookup and listener storage are left to a subclass; every view field is
 * final and set once in the constructor, so the references stay fixed for the life of the binding.
 */
public abstract class ActivityPayadminMsgBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Toolbar cToolbar;

  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final TextView headerByTV;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextView headerDateTV;

  @NonNull
  public final HorizontalScrollView headerHSV;

  @NonNull
  public final CheckBox headerIsRead;

  @NonNull
  public final TextView headerMsgTV;

  @NonNull
  public final TextView headerTimeTV;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout listHeader;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final Button markasreadBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Button sendMsgBtn;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds the click listener given to setPayadminmsgListener; it is null until a subclass setter
   * stores one, and the getter returns it as is.
   */
  @Bindable
  protected View.OnClickListener mPayadminmsgListener;

  /**
   * Takes one view per id-bearing element of the layout, already located by the caller, and copies
   * each into its final field; _localFieldCount tells ViewDataBinding how many observable fields
   * to track.
   */
  protected ActivityPayadminMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, AppBarLayout appbarLayout, ImageView backBtn, Toolbar cToolbar,
      ConstraintLayout cc, TextView emptyTxt, TextView headerByTV, CardView headerCard,
      TextView headerDateTV, HorizontalScrollView headerHSV, CheckBox headerIsRead,
      TextView headerMsgTV, TextView headerTimeTV, ImageView ivLogo, ImageView ivMore,
      ConstraintLayout listHeader, ContentLoadingProgressBar loader, Button markasreadBtn,
      RecyclerView recyclerView, RelativeLayout rlTitle, Button sendMsgBtn, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.cToolbar = cToolbar;
    this.cc = cc;
    this.emptyTxt = emptyTxt;
    this.headerByTV = headerByTV;
    this.headerCard = headerCard;
    this.headerDateTV = headerDateTV;
    this.headerHSV = headerHSV;
    this.headerIsRead = headerIsRead;
    this.headerMsgTV = headerMsgTV;
    this.headerTimeTV = headerTimeTV;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.listHeader = listHeader;
    this.loader = loader;
    this.markasreadBtn = markasreadBtn;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.sendMsgBtn = sendMsgBtn;
    this.tvVersion = tvVersion;
  }

  /**
   * Subclasses decide how the listener is stored and whether storing it triggers a rebind.
   */
  public abstract void setPayadminmsgListener(@Nullable View.OnClickListener payadminmsgListener);

  @Nullable
  public View.OnClickListener getPayadminmsgListener() {
    return mPayadminmsgListener;
  }

  @NonNull
  public static ActivityPayadminMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so adapters registered there apply; root and
    // attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayadminMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pto_hours-style layout activity_payadmin_msg under root, adding it to root
    // only when attachToRoot is true, and returns the binding typed for this layout.
    return ViewDataBinding.<ActivityPayadminMsgBinding>inflateInternal(inflater, R.layout.activity_payadmin_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayadminMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayadminMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayadminMsgBinding>inflateInternal(inflater, R.layout.activity_payadmin_msg, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_payadmin_msg instead of inflating a new
   * one.
   */
  public static ActivityPayadminMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayadminMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for view under this layout id, which is what makes the
    // cast to this type hold.
    return (ActivityPayadminMsgBinding)bind(component, view, R.layout.activity_payadmin_msg);
  }
}
