/*
 * Declares the typed API for the fragment_fhome data-binding layout: final references to its
 * buttons, cards, containers, text fields, loader, recycler list and profile image, plus two
 * bindable variables, a click listener and a HomeVM view model. Factory methods inflate or bind
 * the layout through ViewDataBinding, which produces the concrete subclass, and the non-deprecated
 * overloads supply DataBindingUtil's default component. Subclasses implement the two abstract
 * setters and decide how a new listener or view model reaches the views, while the getters here
 * return the stored values.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;
import com.galverel.protracker.ui.dashboard.ui.home.HomeVM;
import com.galverel.protracker.utils.custom.CircleImageView;

/**
 * Abstract so that instances come from the factories; each view field is final and set once by the
 * constructor.
 */
public abstract class FragmentFhomeBinding extends ViewDataBinding {
  @NonNull
  public final Button PTOBtn;

  @NonNull
  public final Button QrCode;

  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final View badge;

  @NonNull
  public final Button btnAbsentToday;

  @NonNull
  public final CardView btnCard;

  @NonNull
  public final Button challengeBtn;

  @NonNull
  public final ConstraintLayout challengeBtnLayout;

  @NonNull
  public final Button clockInBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final Button lateNoticeBtn;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final LinearLayout overTimeContainer;

  @NonNull
  public final TextView overTimeTV;

  @NonNull
  public final TextView overTimeValue;

  @NonNull
  public final TextView payadminMsgBadge;

  @NonNull
  public final CircleImageView profileIV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reimburseContainer;

  @NonNull
  public final TextView reimbursePriceTV;

  @NonNull
  public final TextView reimburseTV;

  @NonNull
  public final ConstraintLayout scheduleBadge;

  @NonNull
  public final Button scheduleBtn;

  @NonNull
  public final TextView straightTV;

  @NonNull
  public final LinearLayout straightTimeContainer;

  @NonNull
  public final TextView straightTimeTV;

  @NonNull
  public final Button timeOff;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final TextView userNameTV;

  /**
   * Shared click listener variable; it starts null until a subclass setter stores a value.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * View model variable; the getter returns whatever was last stored here, or null before any
   * assignment.
   */
  @Bindable
  protected HomeVM mViewModal;

  /**
   * _localFieldCount goes to ViewDataBinding and tells it how many observable fields the subclass
   * tracks; the remaining arguments are stored unchanged, one per field.
   */
  protected FragmentFhomeBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final Button PTOBtn, @NonNull final Button QrCode,
      @NonNull final CoordinatorLayout alertView, @NonNull final View badge, @NonNull final Button btnAbsentToday,
      @NonNull final CardView btnCard, @NonNull final Button challengeBtn,
      @NonNull final ConstraintLayout challengeBtnLayout, @NonNull final Button clockInBtn,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final ConstraintLayout constraintLayout2,
      @NonNull final TextView emptyTxt, @NonNull final Button lateNoticeBtn, @NonNull final LinearLayout llContainer,
      @NonNull final ContentLoadingProgressBar loader, @NonNull final LinearLayout overTimeContainer,
      @NonNull final TextView overTimeTV, @NonNull final TextView overTimeValue,
      @NonNull final TextView payadminMsgBadge, @NonNull final CircleImageView profileIV,
      @NonNull final RecyclerView recyclerView, @NonNull final LinearLayout reimburseContainer,
      @NonNull final TextView reimbursePriceTV, @NonNull final TextView reimburseTV,
      @NonNull final ConstraintLayout scheduleBadge, @NonNull final Button scheduleBtn, @NonNull final TextView straightTV,
      @NonNull final LinearLayout straightTimeContainer, @NonNull final TextView straightTimeTV,
      @NonNull final Button timeOff, @NonNull final CardView userCard, @NonNull final TextView userNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PTOBtn = PTOBtn;
    this.QrCode = QrCode;
    this.alertView = alertView;
    this.badge = badge;
    this.btnAbsentToday = btnAbsentToday;
    this.btnCard = btnCard;
    this.challengeBtn = challengeBtn;
    this.challengeBtnLayout = challengeBtnLayout;
    this.clockInBtn = clockInBtn;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.emptyTxt = emptyTxt;
    this.lateNoticeBtn = lateNoticeBtn;
    this.llContainer = llContainer;
    this.loader = loader;
    this.overTimeContainer = overTimeContainer;
    this.overTimeTV = overTimeTV;
    this.overTimeValue = overTimeValue;
    this.payadminMsgBadge = payadminMsgBadge;
    this.profileIV = profileIV;
    this.recyclerView = recyclerView;
    this.reimburseContainer = reimburseContainer;
    this.reimbursePriceTV = reimbursePriceTV;
    this.reimburseTV = reimburseTV;
    this.scheduleBadge = scheduleBadge;
    this.scheduleBtn = scheduleBtn;
    this.straightTV = straightTV;
    this.straightTimeContainer = straightTimeContainer;
    this.straightTimeTV = straightTimeTV;
    this.timeOff = timeOff;
    this.userCard = userCard;
    this.userNameTV = userNameTV;
  }

  /**
   * The subclass decides whether a new listener triggers a rebind; this class only provides the
   * storage and getter.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModal(@Nullable HomeVM viewModal);

  @Nullable
  public HomeVM getViewModal() {
    return mViewModal;
  }

  /**
   * Uses the default DataBindingComponent and otherwise matches the four-argument overload.
   */
  @NonNull
  public static FragmentFhomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFhomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // inflateInternal inflates fragment_fhome into root according to attachToRoot and builds the
    // binding from the inflated root view.
    return ViewDataBinding.<FragmentFhomeBinding>inflateInternal(inflater, R.layout.fragment_fhome, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static FragmentFhomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFhomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent means the root gets no layout params from a container until it is added.
    return ViewDataBinding.<FragmentFhomeBinding>inflateInternal(inflater, R.layout.fragment_fhome, null, false, component);
  }

  /**
   * For a view already inflated from fragment_fhome, using the default component.
   */
  @NonNull
  public static FragmentFhomeBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFhomeBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The shared bind picks the binding by layout ID and returns a ViewDataBinding, so the cast
    // relies on view having come from fragment_fhome.
    return (FragmentFhomeBinding)bind(component, view, R.layout.fragment_fhome);
  }
}
