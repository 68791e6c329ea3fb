/*
 * Exposes the seven views of the alert_wo_selection layout as final fields and offers static entry
 * points that either inflate that layout or bind a root that is already inflated. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.alert_wo_selection. The data-binding runtime then builds AlertWoSelectionBindingImpl,
 * whose constructor pulls the views from its slot array and passes them here. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent() as the component.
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

/**
 * Holds the views of the alert_wo_selection layout (Clockin's work-order picker). Same views and
 * slots as alert_emp_selection.
 */
public abstract class AlertWoSelectionBinding extends ViewDataBinding {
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

  @NonNull
  public final RecyclerView rvWoDrewList;

  /**
   * Parameters run in alphabetical order of field name, the order the Impl passes them in.
   */
  protected AlertWoSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnClose, Button btnOkay, EditText edSearch, CardView ptoCard,
      LinearLayout ptoLayout, RecyclerView rvWoDrewList) {
    // AlertWoSelectionBindingImpl passes 0 for _localFieldCount, since the layout tracks no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnOkay = btnOkay;
    this.edSearch = edSearch;
    // ptoCard is the Impl's slot 0, which is the root view itself, so it is the same object as
    // getRoot().
    this.ptoCard = ptoCard;
    this.ptoLayout = ptoLayout;
    this.rvWoDrewList = rvWoDrewList;
  }

  @NonNull
  public static AlertWoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertWoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; the view then comes back with no parent and attachToRoot has nothing
    // to attach to.
    return ViewDataBinding.<AlertWoSelectionBinding>inflateInternal(inflater, R.layout.alert_wo_selection, root, attachToRoot, component);
  }

  @NonNull
  public static AlertWoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertWoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<AlertWoSelectionBinding>inflateInternal(inflater, R.layout.alert_wo_selection, null, false, component);
  }

  /**
   * The view must be the root of an inflated alert_wo_selection layout.
   */
  public static AlertWoSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertWoSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (AlertWoSelectionBinding)bind(component, view, R.layout.alert_wo_selection);
  }
}
