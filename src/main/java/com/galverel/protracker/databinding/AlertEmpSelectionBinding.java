/*
 * Holds typed references to the seven views of the alert_emp_selection layout: a card and its
 * LinearLayout, a search EditText, a RecyclerView and three buttons. Callers get an instance by
 * inflating the layout with a static inflate method or by wrapping an existing tree with bind.
 * Both routes go through ViewDataBinding, which returns the concrete subclass. The fields are
 * final and assigned once, so the binding always points at the views it was created with.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galverel.protracker.R;

public abstract class AlertEmpSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final CardView ptoCard;

  @NonNull
  public final LinearLayout ptoLayout;

  /**
   * Only a reference to the list; no adapter is set here.
   */
  @NonNull
  public final RecyclerView rvWoDrewList;

  /**
   * Stores views that the subclass already found; the order of the parameters has to match the
   * subclass's casts.
   */
  protected AlertEmpSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnClose, Button btnOkay, EditText edSearch, CardView ptoCard,
      LinearLayout ptoLayout, RecyclerView rvWoDrewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnOkay = btnOkay;
    this.edSearch = edSearch;
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.rvWoDrewList = rvWoDrewList;
  }

  @NonNull
  public static AlertEmpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertEmpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and the tree is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AlertEmpSelectionBinding>inflateInternal(inflater, R.layout.alert_emp_selection, root, attachToRoot, component);
  }

  @NonNull
  public static AlertEmpSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertEmpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the tree unattached.
    return ViewDataBinding.<AlertEmpSelectionBinding>inflateInternal(inflater, R.layout.alert_emp_selection, null, false, component);
  }

  public static AlertEmpSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertEmpSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view.
    return (AlertEmpSelectionBinding)bind(component, view, R.layout.alert_emp_selection);
  }
}
