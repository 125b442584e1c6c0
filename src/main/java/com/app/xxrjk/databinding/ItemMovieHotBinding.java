/*
 * Holds the views of the item_movie_hot layout: a ConstraintLayout root with a nested
 * title_layout, a clickable-looking card named new_go, a title text view and a RecyclerView.
 * Callers get an instance from an inflate overload or by passing an existing root to bind; both
 * routes end in bind. bind finds the four children in a fixed order, and the first one missing
 * aborts it with a NullPointerException whose message ends with that id's resource name. The
 * references are final, so a binding stays tied to one inflated tree.
 */
package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMovieHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView newGo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemMovieHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView newGo, @NonNull RecyclerView rv, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.newGo = newGo;
    this.rv = rv;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false builds layout params for it without adding the view.
    // The addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieHotBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is new_go, rv, title, title_layout. If rv is found but title is not, id is left
    // at R.id.title and title_layout is never searched.
    missingId: {
      id = R.id.new_go;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The search goes through the whole tree below the root, so titleLayout can be found whether
      // or not it contains title.
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All four children were found. The cast expects the layout's root to be a ConstraintLayout,
      // or a ClassCastException is thrown.
      return new ItemMovieHotBinding((ConstraintLayout) rootView, newGo, rv, title, titleLayout);
    }
    // Reached only through a break; id names the first child that had no match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",49).concat(missingId));
  }

  public static String stringDecrypt(String str, int k) {
    try {
      int len = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        bytes[i] = (byte) ((("").indexOf(chars[2 * i]) << 4) | (("").indexOf(chars[2 * i + 1])));
      }
      byte init = (byte) (k ^ 20);
      byte m = (byte) (bytes[0] ^ 0x65);
      bytes[0] = m;
      for (int i = 1; i < len; i++) {
        m = (byte) (m ^ bytes[i] ^ init);
        bytes[i] = m;
      }
      return new String(bytes,"");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
