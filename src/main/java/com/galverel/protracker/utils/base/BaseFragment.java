package com.galverel.protracker.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Base of the data-bound fragments hosted by a BaseActivity. onCreateView inflates getLayoutId()
 * and setUpBinding() returns that same binding. initListeners() runs once per view, after the
 * subclass's onViewCreated; bindData() runs on every resume.
 */
public abstract class BaseFragment extends Fragment {

  /** The host activity, set in onAttach. */
  public BaseActivity mContext;

  private ViewDataBinding viewDataBinding;

  public abstract int getLayoutId();

  public abstract ViewModel getViewModel();

  public abstract void setViewModel(ViewModel viewModel);

  public abstract ViewDataBinding getBinding();

  public abstract void setBinding(ViewDataBinding binding);

  public abstract void bindData();

  public abstract void initListeners();

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = (BaseActivity) context;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    return viewDataBinding.getRoot();
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    initListeners();
  }

  @Override
  public void onResume() {
    super.onResume();
    bindData();
  }

  /** Returns the binding inflated by onCreateView. */
  public ViewDataBinding setUpBinding() {
    return viewDataBinding;
  }

  /**
   * Returns the view model of vm's class held by owner, creating it from vm on the first call, so
   * repeated calls for one owner return the same instance.
   */
  @SuppressWarnings("unchecked")
  public <VM extends ViewModel, A> VM setUpVM(A owner, VM vm) {
    return (VM) new ViewModelProvider((ViewModelStoreOwner) owner,
        new BaseActivity.InstanceFactory(vm)).get(vm.getClass());
  }

  public BaseActivity getMContext() {
    return mContext;
  }
}
