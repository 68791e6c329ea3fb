/*
 * Declares the typed view references and bindable variables for the fragment_fprofile layout, plus
 * the factory methods that create a binding for it. Each view field is final and is set once, by
 * the constructor, from arguments that a concrete subclass passes in. The model and listener are
 * stored here but assigned through abstract setters, which the subclass implements to mark and
 * redraw the affected views. The inflate and bind methods hand this layout's id to
 * ViewDataBinding, which builds the concrete binding.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.model.ProfileData;
import com.galverel.protracker.utils.custom.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentFprofileBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout alertView;

  @NonNull
  public final LinearLayout eCompanyLL;

  @NonNull
  public final TextView eCompanyName;

  @NonNull
  public final TextView eCompanyTV;

  @NonNull
  public final TextView eNumber;

  @NonNull
  public final LinearLayout eNumberLL;

  @NonNull
  public final TextView eNumberTv;

  /**
   * Phone number editor: the model's phone number is written into it, and edits are read back into
   * the model.
   */
  @NonNull
  public final TextInputEditText ePhoneNoEDT;

  @NonNull
  public final LinearLayout ePhoneNoLL;

  @NonNull
  public final TextView ePhoneNoTV;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final CardView materialCardView2;

  @NonNull
  public final CardView materialCardView3;

  @NonNull
  public final CardView materialCardView4;

  @NonNull
  public final CardView materialCardView5;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView phoneEdit;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final TextView savePhoneNumber;

  @NonNull
  public final TextView smsOptDescTv;

  @NonNull
  public final SwitchCompat smsOptSwitch;

  @NonNull
  public final TextView smsOptTitleTv;

  /**
   * Read by getModel and by the subclass during binding; assigning it directly skips the rebind
   * that setModel schedules.
   */
  @Bindable
  protected ProfileData mModel;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores each view the subclass passes in. _localFieldCount is the number of observable fields
   * the binding may watch.
   */
  protected FragmentFprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout alertView, LinearLayout eCompanyLL, TextView eCompanyName,
      TextView eCompanyTV, TextView eNumber, LinearLayout eNumberLL, TextView eNumberTv,
      TextInputEditText ePhoneNoEDT, LinearLayout ePhoneNoLL, TextView ePhoneNoTV, ImageView editImage,
      CardView materialCardView2, CardView materialCardView3, CardView materialCardView4,
      CardView materialCardView5, TextView nameTv, ImageView phoneEdit, CircleImageView profileImg,
      Button resetBtn, TextView savePhoneNumber, TextView smsOptDescTv, SwitchCompat smsOptSwitch,
      TextView smsOptTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.eCompanyLL = eCompanyLL;
    this.eCompanyName = eCompanyName;
    this.eCompanyTV = eCompanyTV;
    this.eNumber = eNumber;
    this.eNumberLL = eNumberLL;
    this.eNumberTv = eNumberTv;
    this.ePhoneNoEDT = ePhoneNoEDT;
    this.ePhoneNoLL = ePhoneNoLL;
    this.ePhoneNoTV = ePhoneNoTV;
    this.editImage = editImage;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.nameTv = nameTv;
    this.phoneEdit = phoneEdit;
    this.profileImg = profileImg;
    this.resetBtn = resetBtn;
    this.savePhoneNumber = savePhoneNumber;
    this.smsOptDescTv = smsOptDescTv;
    this.smsOptSwitch = smsOptSwitch;
    this.smsOptTitleTv = smsOptTitleTv;
  }

  /**
   * Implemented by the subclass to store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable ProfileData Model);

  @Nullable
  public ProfileData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the app's default binding component; attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentFprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_fprofile and returns its binding, passing the given component
    // through.
    return ViewDataBinding.<FragmentFprofileBinding>inflateInternal(inflater, R.layout.fragment_fprofile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFprofileBinding>inflateInternal(inflater, R.layout.fragment_fprofile, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentFprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and narrows it to this type.
    return (FragmentFprofileBinding)bind(component, view, R.layout.fragment_fprofile);
  }
}
