/*
 * Lets a screen get its layout from its ViewBinding type argument: onCreate inflates that binding
 * without a parent, makes its root the content view, then hands over to initActivity.
 */
package com.app.xxrjk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** A screen whose layout is the ViewBinding named by its type argument. */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

  public VB binding;
  public Context context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // The binding class is the type argument the concrete class gives BaseActivity.
    binding = Bindings.inflate(getClass(), BaseActivity.class, getLayoutInflater(), null);
    setContentView(binding.getRoot());
    // Runs last, so subclasses find binding and context already set.
    initActivity(savedInstanceState);
  }

  public abstract void initActivity(Bundle savedInstanceState);
}
