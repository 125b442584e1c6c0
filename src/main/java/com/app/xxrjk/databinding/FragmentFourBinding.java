package com.app.xxrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.atlas.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView fourContent;

  @NonNull
  public final AppCompatTextView fourName;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayout itemFour;

  @NonNull
  public final LinearLayout itemOne;

  @NonNull
  public final LinearLayout itemThree;

  @NonNull
  public final LinearLayout itemTwo;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialButton one;

  @NonNull
  public final AppCompatTextView oneContent;

  @NonNull
  public final AppCompatTextView oneName;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final MaterialButton three;

  @NonNull
  public final AppCompatTextView threeContent;

  @NonNull
  public final AppCompatTextView threeName;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton two;

  @NonNull
  public final AppCompatTextView twoContent;

  @NonNull
  public final AppCompatTextView twoName;

  private FragmentFourBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo,
      @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView fourContent,
      @NonNull AppCompatTextView fourName,
      @NonNull MaterialCardView iconCard,
      @NonNull LinearLayout itemFour,
      @NonNull LinearLayout itemOne,
      @NonNull LinearLayout itemThree,
      @NonNull LinearLayout itemTwo,
      @NonNull AppCompatTextView name,
      @NonNull MaterialButton one,
      @NonNull AppCompatTextView oneContent,
      @NonNull AppCompatTextView oneName,
      @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView subtitle,
      @NonNull MaterialButton three,
      @NonNull AppCompatTextView threeContent,
      @NonNull AppCompatTextView threeName,
      @NonNull AppCompatTextView title,
      @NonNull MaterialButton two,
      @NonNull AppCompatTextView twoContent,
      @NonNull AppCompatTextView twoName) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.content = content;
    this.fourContent = fourContent;
    this.fourName = fourName;
    this.iconCard = iconCard;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.name = name;
    this.one = one;
    this.oneContent = oneContent;
    this.oneName = oneName;
    this.size = size;
    this.subtitle = subtitle;
    this.three = three;
    this.threeContent = threeContent;
    this.threeName = threeName;
    this.title = title;
    this.two = two;
    this.twoContent = twoContent;
    this.twoName = twoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fourContent;
      AppCompatTextView fourContent = ViewBindings.findChildViewById(rootView, id);
      if (fourContent == null) {
        break missingId;
      }

      id = R.id.fourName;
      AppCompatTextView fourName = ViewBindings.findChildViewById(rootView, id);
      if (fourName == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.itemFour;
      LinearLayout itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.itemOne;
      LinearLayout itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.itemThree;
      LinearLayout itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.itemTwo;
      LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one;
      MaterialButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneContent;
      AppCompatTextView oneContent = ViewBindings.findChildViewById(rootView, id);
      if (oneContent == null) {
        break missingId;
      }

      id = R.id.oneName;
      AppCompatTextView oneName = ViewBindings.findChildViewById(rootView, id);
      if (oneName == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.threeContent;
      AppCompatTextView threeContent = ViewBindings.findChildViewById(rootView, id);
      if (threeContent == null) {
        break missingId;
      }

      id = R.id.threeName;
      AppCompatTextView threeName = ViewBindings.findChildViewById(rootView, id);
      if (threeName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.twoContent;
      AppCompatTextView twoContent = ViewBindings.findChildViewById(rootView, id);
      if (twoContent == null) {
        break missingId;
      }

      id = R.id.twoName;
      AppCompatTextView twoName = ViewBindings.findChildViewById(rootView, id);
      if (twoName == null) {
        break missingId;
      }

      return new FragmentFourBinding((LinearLayout) rootView, cardOne, cardTwo, content, fourContent, fourName, iconCard, itemFour, itemOne, itemThree, itemTwo, name, one, oneContent, oneName, size, subtitle, three, threeContent, threeName, title, two, twoContent, twoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
