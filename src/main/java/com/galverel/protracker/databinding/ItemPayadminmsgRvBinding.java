/*
 * Abstract data-binding holder for the item_payadminmsg_rv layout. It exposes the layout's six
 * views as final fields and offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Every factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The concrete subclass they return fills the fields
 * through the protected constructor.
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public abstract class ItemPayadminmsgRvBinding extends ViewDataBinding {
  @NonNull
  public final TextView byTV;

  @NonNull
  public final CheckBox cbIsRead;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final TextView timeTV;

  /**
   * Stores views already located by a subclass, unchanged. The base constructor takes the binding
   * component, the root view and the number of observed local fields.
   */
  protected ItemPayadminmsgRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView byTV, CheckBox cbIsRead, TextView dateTV, ConstraintLayout itemContainer,
      TextView messageTV, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.byTV = byTV;
    this.cbIsRead = cbIsRead;
    this.dateTV = dateTV;
    this.itemContainer = itemContainer;
    this.messageTV = messageTV;
    this.timeTV = timeTV;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload, which
   * inflates item_payadminmsg_rv under the given parent.
   */
  @NonNull
  public static ItemPayadminmsgRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayadminmsgRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayadminmsgRvBinding>inflateInternal(inflater, R.layout.item_payadminmsg_rv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is left detached and gets no
   * layout params from a container.
   */
  @NonNull
  public static ItemPayadminmsgRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayadminmsgRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayadminmsgRvBinding>inflateInternal(inflater, R.layout.item_payadminmsg_rv, null, false, component);
  }

  /**
   * Wraps a view that must have been inflated from item_payadminmsg_rv, using the default
   * component.
   */
  public static ItemPayadminmsgRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the shared bind result to this type; the component argument may be null.
   */
  @Deprecated
  public static ItemPayadminmsgRvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayadminmsgRvBinding)bind(component, view, R.layout.item_payadminmsg_rv);
  }
}
