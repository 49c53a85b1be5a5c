/*
 * Maps the pop_proportion layout onto typed fields: an ImageView, a TextView named textView73,
 * eight TextViews tv01 to tv08 and a plain View vie, all under a ConstraintLayout root. Either
 * inflate overload builds the tree and returns bind's result, and bind resolves the eleven
 * children one by one. A binding is produced only when every child is found, so callers can use
 * each field without null checks. The first missing id aborts with a NullPointerException.
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvevia.teleprompter.R;

public final class PopProportionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv08;

  /**
   * Typed as View, so any widget carrying the vie id matches; only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View vie;

  private PopProportionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFinish,
      @NonNull TextView textView73, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tv06, @NonNull TextView tv07, @NonNull TextView tv08, @NonNull View vie) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.textView73 = textView73;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv07 = tv07;
    this.tv08 = tv08;
    this.vie = vie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProportionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProportionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still returns the layout's own root, and the
    // explicit addView then honours attachToParent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pop_proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProportionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids are tried in field order, from iv_finish through tv_01 to tv_08 and then vie. For
    // example, if tv_05 is absent, the first six lookups succeed and id is left at tv_05 when the
    // break fires.
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = rootView.findViewById(id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = rootView.findViewById(id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = rootView.findViewById(id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = rootView.findViewById(id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_07;
      TextView tv07 = rootView.findViewById(id);
      if (tv07 == null) {
        break missingId;
      }

      id = R.id.tv_08;
      TextView tv08 = rootView.findViewById(id);
      if (tv08 == null) {
        break missingId;
      }

      id = R.id.vie;
      View vie = rootView.findViewById(id);
      if (vie == null) {
        break missingId;
      }

      return new PopProportionBinding((ConstraintLayout) rootView, ivFinish, textView73, tv01, tv02,
          tv03, tv04, tv05, tv06, tv07, tv08, vie);
    }
    // id keeps the value set by the failing step, because the break bypasses every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
