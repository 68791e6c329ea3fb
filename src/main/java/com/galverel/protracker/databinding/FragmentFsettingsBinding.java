/*
 * Binding for the fragment_fsettings layout that exposes no child views, only one bindable click
 * listener, plus static factories that inflate the layout or wrap an existing view. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.galverel.protracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galverel.protracker.R;

public abstract class FragmentFsettingsBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setListener and returned as is by getListener; null until set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Takes no view arguments because this layout maps no views by id.
   */
  protected FragmentFsettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentFsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFsettingsBinding>inflateInternal(inflater, R.layout.fragment_fsettings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<FragmentFsettingsBinding>inflateInternal(inflater, R.layout.fragment_fsettings, null, false, component);
  }

  public static FragmentFsettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFsettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding for this layout id is of this type.
    return (FragmentFsettingsBinding)bind(component, view, R.layout.fragment_fsettings);
  }
}
