/*
 * Binds the item_movie_button_fl layout, built like the item_movie_button binding: a
 * MaterialCardView root around one text view. Both inflate overloads funnel into bind, which
 * resolves the text view below the root. If no view carries R.id.text, bind throws a
 * NullPointerException whose message ends with that resource name. Callers reach the text view
 * through the public field and the card through getRoot.
 */
package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMovieButtonFlBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemMovieButtonFlBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieButtonFlBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent, so no container layout params are applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieButtonFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params for that parent while
    // keeping the view detached. Attaching happens only on request, and then parent has to be
    // non-null.
    View root = inflater.inflate(R.layout.item_movie_button_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieButtonFlBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means R.id.text was not found below the root.
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Succeeds only if the root of item_movie_button_fl is a MaterialCardView, because of this
      // cast.
      return new ItemMovieButtonFlBinding((MaterialCardView) rootView, text);
    }
    // The resource name of the missing id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",91).concat(missingId));
  }

  public static String stringDecrypt(String str, int k) {
    try {
      int len = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        bytes[i] = (byte) ((("").indexOf(chars[2 * i]) << 4) | (("").indexOf(chars[2 * i + 1])));
      }
      byte init = (byte) (k ^ 58);
      byte m = (byte) (bytes[0] ^ 0x59);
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
