/*
 * Holds typed references to the views of the item_iptv layout: a LinearLayoutCompat root holding a
 * RecyclerView and a title text view. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up each child by
 * id and builds the instance. If a child is missing, bind throws a NullPointerException whose
 * message ends with that id's resource name, so a layout that no longer matches this class fails
 * when the binding is created rather than on later use.
 */
package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;

public final class ItemIptvBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title;

  private ItemIptvBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIptvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view. Adding happens below only when asked, and a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_iptv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIptvBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw. id always holds
    // the last id tried, so the error names the first missing view: with rv present but title
    // absent, id ends at R.id.title.
    missingId: {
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

      // The cast expects the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new ItemIptvBinding((LinearLayoutCompat) rootView, rv, title);
    }
    // getResourceName turns the numeric id into its full resource name, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",23).concat(missingId));
  }

  public static String stringDecrypt(String str, int k) {
    try {
      int len = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        bytes[i] = (byte) ((("").indexOf(chars[2 * i]) << 4) | (("").indexOf(chars[2 * i + 1])));
      }
      byte init = (byte) (k ^ 47);
      byte m = (byte) (bytes[0] ^ 0x03);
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
