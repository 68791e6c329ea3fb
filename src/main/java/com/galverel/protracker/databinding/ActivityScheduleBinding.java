/*
 * Gives typed access to the views of the activity_schedule layout and holds one bindable variable,
 * a BaseVM view model. Callers create an instance through the static inflate or bind methods,
 * which pass R.layout.activity_schedule to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass looks up
 * the views, passes them to the constructor and implements setViewModal, which writes the
 * protected field that getViewModal reads.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galverel.protracker.utils.base.BaseVM;
import com.galverel.protracker.utils.custom.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityScheduleBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls apply a minimum delay and a minimum
   * display time.
   */
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final LinearLayout loginLogo;

  @NonNull
  public final TextView noRecordFound;

  @NonNull
  public final LinearLayout overTimeContainer;

  @NonNull
  public final TextView overTimeTV;

  @NonNull
  public final TextView overTimeValue;

  /**
   * Declared as the app's CircleImageView, so the view bound here must be that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final CircleImageView profileIV;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar sToolbar;

  @NonNull
  public final TextView sheetTV;

  @NonNull
  public final TextView straightTV;

  @NonNull
  public final LinearLayout straightTimeContainer;

  @NonNull
  public final TextView straightTimeTV;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final TextView userNameTV;

  /**
   * Typed as BaseVM, so any BaseVM subclass can be bound; stays null until setViewModal runs.
   */
  @Bindable
  protected BaseVM mViewModal;

  /**
   * Views arrive already looked up. Eight TextViews, four LinearLayouts and two ConstraintLayouts
   * share types, so a swapped argument would compile but bind the wrong view.
   */
  protected ActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, AppBarLayout appbarLayout, ImageView backBtn,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
      LinearLayout llContainer, ContentLoadingProgressBar loader, LinearLayout loginLogo,
      TextView noRecordFound, LinearLayout overTimeContainer, TextView overTimeTV,
      TextView overTimeValue, CircleImageView profileIV, RecyclerView recyclerView,
      Toolbar sToolbar, TextView sheetTV, TextView straightTV, LinearLayout straightTimeContainer,
      TextView straightTimeTV, TextView tvVersion, CardView userCard, TextView userNameTV) {
    // Forwards the subclass's count of observed fields unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.llContainer = llContainer;
    this.loader = loader;
    this.loginLogo = loginLogo;
    this.noRecordFound = noRecordFound;
    this.overTimeContainer = overTimeContainer;
    this.overTimeTV = overTimeTV;
    this.overTimeValue = overTimeValue;
    this.profileIV = profileIV;
    this.recyclerView = recyclerView;
    this.sToolbar = sToolbar;
    this.sheetTV = sheetTV;
    this.straightTV = straightTV;
    this.straightTimeContainer = straightTimeContainer;
    this.straightTimeTV = straightTimeTV;
    this.tvVersion = tvVersion;
    this.userCard = userCard;
    this.userNameTV = userNameTV;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModal.
   */
  public abstract void setViewModal(@Nullable BaseVM viewModal);

  @Nullable
  public BaseVM getViewModal() {
    return mViewModal;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads let a caller supply its own binding component; the other overloads
    // route here with the default one.
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, null, false, component);
  }

  public static ActivityScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout ID to ViewDataBinding.bind and casts the result to this type.
    return (ActivityScheduleBinding)bind(component, view, R.layout.activity_schedule);
  }
}
