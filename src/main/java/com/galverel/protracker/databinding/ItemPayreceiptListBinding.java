/*
 * Abstract data-binding holder for item_payreceipt_list, exposing two image views and a bindable
 * PayReceiptModel that subclasses apply to the views. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_payreceipt_list
 * layout id, and they return the concrete subclass. The model is then pushed in through the
 * abstract setter and read back through the getter.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;
import com.galverel.protracker.ui.dashboard.ui.home.payreceipts.PayReceiptModel;

public abstract class ItemPayreceiptListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView imageThumbnail;

  /**
   * Marked bindable so the model property can raise change notifications; it stays null until
   * setPayReceiptModel runs.
   */
  @Bindable
  protected PayReceiptModel mPayReceiptModel;

  protected ItemPayreceiptListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonDelete, ImageView imageThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.imageThumbnail = imageThumbnail;
  }

  @Nullable
  public PayReceiptModel getPayReceiptModel() {
    return mPayReceiptModel;
  }

  /**
   * Implementations must store the model and schedule a rebind so that the views reflect it.
   */
  public abstract void setPayReceiptModel(@Nullable PayReceiptModel payReceiptModel);

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static ItemPayreceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayreceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayreceiptListBinding>inflateInternal(inflater, R.layout.item_payreceipt_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no layout params taken from a container.
   */
  @NonNull
  public static ItemPayreceiptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayreceiptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayreceiptListBinding>inflateInternal(inflater, R.layout.item_payreceipt_list, null, false, component);
  }

  public static ItemPayreceiptListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the shared bind result to this type; pass a view inflated from item_payreceipt_list.
   */
  @Deprecated
  public static ItemPayreceiptListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayreceiptListBinding)bind(component, view, R.layout.item_payreceipt_list);
  }
}
