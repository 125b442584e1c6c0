/*
 * A Fragment base that inflates the binding named by its type argument, calls onInitView once the
 * view exists and calls lazyLoad on the first onResume only. onResume comes after onViewCreated,
 * so lazyLoad always runs after onInitView.
 */
package com.app.xxrjk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/** A page whose layout is the ViewBinding named by its type argument. */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

  public FragmentActivity context;
  protected VB binding;
  private boolean loaded;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The hosting activity is kept for subclasses from view creation on.
    context = requireActivity();
    binding = Bindings.inflate(getClass(), BaseFragment.class, inflater, container);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onInitView(savedInstanceState, binding, requireActivity());
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag lives on the fragment instance and is never reset, so a fragment that keeps its
    // instance loads once even if its view is rebuilt.
    if (!loaded) {
      loaded = true;
      lazyLoad();
    }
  }

  public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

  /** Called once, when the page is first shown. */
  public abstract void lazyLoad();
}
