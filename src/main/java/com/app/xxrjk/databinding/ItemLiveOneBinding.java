/*
 * Gives typed access to the item_live_one layout, whose root is a MaterialCardView holding a
 * nested card, an image and two text views named position and text. The inflate overloads create
 * the view tree and bind wraps it; an existing root can also go straight to bind. bind checks the
 * four children in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException whose message ends with that child's resource name. The fields are final
 * and set once in the private constructor, so a binding always refers to the same views for its
 * whole life.
 */
package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemLiveOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView text;

  private ItemLiveOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.position = position;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the card gets no container layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. The view is
    // attached below only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_live_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardView, image, position, text. Whichever comes first without a
    // match leaves its id in id for the error message.
    missingId: {
      id = R.id.cardView;
      // The search runs below the root, so this cardView is a different view from the root card
      // kept in rootView.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reaching here means all four children were found. The cast requires the layout's root to
      // be a MaterialCardView, or a ClassCastException is thrown.
      return new ItemLiveOneBinding((MaterialCardView) rootView, cardView, image, position, text);
    }
    // Only reached through a break, when id is the first id without a matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",60).concat(missingId));
  }

  public static String stringDecrypt(String str, int k) {
    try {
      int len = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        bytes[i] = (byte) ((("").indexOf(chars[2 * i]) << 4) | (("").indexOf(chars[2 * i + 1])));
      }
      byte init = (byte) (k ^ 54);
      byte m = (byte) (bytes[0] ^ 0x31);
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
