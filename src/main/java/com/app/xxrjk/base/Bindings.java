/*
 * Finds a subclass's ViewBinding type argument by reflection and calls that class's static inflate
 * method.
 */
package com.app.xxrjk.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Inflates a ViewBinding class through its static inflate(LayoutInflater, ViewGroup, boolean). */
final class Bindings {

  private Bindings() {}

  /** The binding named by the type argument that {@code type} gives {@code base}. */
  static <VB extends ViewBinding> VB inflate(
      Class<?> type, Class<?> base, LayoutInflater inflater, ViewGroup parent) {
    // Walks up until the class directly under base: for C extends B and B extends
    // BaseActivity<XBinding> it stops at B. type must derive from base.
    while (type.getSuperclass() != base) {
      type = type.getSuperclass();
    }
    // That class must extend base with a concrete binding class; a type variable there fails the
    // cast.
    Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    @SuppressWarnings("unchecked")
    VB binding = (VB) inflate((Class<?>) argument, inflater, parent);
    return binding;
  }

  static ViewBinding inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
    try {
      // attachToParent is false; the caller decides where the root goes.
      return (ViewBinding)
          bindingClass
              .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, parent, false);
    } catch (ReflectiveOperationException e) {
      // Any reflective failure becomes an unchecked error naming the binding class.
      throw new IllegalStateException(bindingClass.getName(), e);
    }
  }
}
