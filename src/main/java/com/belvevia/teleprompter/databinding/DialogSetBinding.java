/*
 * Wraps the inflated settings dialog layout and holds a typed reference to each of its views, so
 * callers can reach them without their own lookups. Either `inflate` overload inflates the layout
 * and then passes the root to `bind`. `bind` looks up every view by id, in a fixed order. It then
 * hands the views to the private constructor, which stores them in public final fields. If any
 * required view is absent, `bind` throws before a binding object exists, so a returned binding
 * never holds a null view.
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

import com.jaygoo.widget.RangeSeekBar;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.widget.view.ColorBarView;

/**
 * Immutable after construction: every field is final and is set once by the constructor. Callers
 * use the public view fields directly and `getRoot()` for the top-level layout.
 */
public final class DialogSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot()`, typed as the `ConstraintLayout` that `bind`
   * casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three colour bars are found by the ids `cbv_color_pick`, `cbv_color_pick_02` and
   * `cbv_color_pick_03`; the first id has no numeric suffix. Renaming any of them in the layout
   * needs the matching id change in `bind`.
   */
  @NonNull
  public final ColorBarView cbvColorPick;

  @NonNull
  public final ColorBarView cbvColorPick02;

  @NonNull
  public final ColorBarView cbvColorPick03;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * `bind` casts these to the `com.jaygoo.widget.RangeSeekBar` class. The layout must therefore
   * declare that exact widget type (or a subclass) under `sb_01`, `sb_02` and `sb_03`, or binding
   * fails with a ClassCastException.
   */
  @NonNull
  public final RangeSeekBar sb01;

  @NonNull
  public final RangeSeekBar sb02;

  @NonNull
  public final RangeSeekBar sb03;

  /**
   * The text views run in string order of their names, so `textView8` and `textView9` come after
   * `textView16`. The constructor parameters and the argument list in `bind` follow the same
   * order.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvColor01;

  @NonNull
  public final TextView tvColor02;

  @NonNull
  public final TextView tvColor03;

  @NonNull
  public final TextView tvOk;

  /**
   * `bind` does no cast for this one, so the layout may use any View subclass under `view_bg`.
   */
  @NonNull
  public final View viewBg;

  /**
   * Arguments are positional, and several share the type `TextView`. Reordering the parameters
   * without also reordering the call in `bind` would compile but wire fields to the wrong views.
   */
  private DialogSetBinding(@NonNull ConstraintLayout rootView, @NonNull ColorBarView cbvColorPick,
      @NonNull ColorBarView cbvColorPick02, @NonNull ColorBarView cbvColorPick03,
      @NonNull ImageView ivFinish, @NonNull ImageView ivSwitch, @NonNull RangeSeekBar sb01,
      @NonNull RangeSeekBar sb02, @NonNull RangeSeekBar sb03, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tvColor01,
      @NonNull TextView tvColor02, @NonNull TextView tvColor03, @NonNull TextView tvOk,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.cbvColorPick = cbvColorPick;
    this.cbvColorPick02 = cbvColorPick02;
    this.cbvColorPick03 = cbvColorPick03;
    this.ivFinish = ivFinish;
    this.ivSwitch = ivSwitch;
    this.sb01 = sb01;
    this.sb02 = sb02;
    this.sb03 = sb03;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tvColor01 = tvColor01;
    this.tvColor02 = tvColor02;
    this.tvColor03 = tvColor03;
    this.tvOk = tvOk;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The inflated root therefore gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static DialogSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent then only supplies
    // layout params for the root, and attaching is left to the explicit `addView` below.
    View root = inflater.inflate(R.layout.dialog_set, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same lookup whether or not the root was attached, so both paths
    // enforce the same required views.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one from `inflate`. Each `findViewById` call
   * searches `rootView` and its descendants.
   */
  @NonNull
  public static DialogSetBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbv_color_pick;
      // Each cast throws ClassCastException if a view with this id exists but has another type.
      // That is a different failure from the missing-view exception below.
      ColorBarView cbvColorPick = (ColorBarView) rootView.findViewById(id);
      if (cbvColorPick == null) {
        break missingId;
      }

      id = R.id.cbv_color_pick_02;
      ColorBarView cbvColorPick02 = (ColorBarView) rootView.findViewById(id);
      if (cbvColorPick02 == null) {
        break missingId;
      }

      id = R.id.cbv_color_pick_03;
      ColorBarView cbvColorPick03 = (ColorBarView) rootView.findViewById(id);
      if (cbvColorPick03 == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = (ImageView) rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.sb_01;
      RangeSeekBar sb01 = (RangeSeekBar) rootView.findViewById(id);
      if (sb01 == null) {
        break missingId;
      }

      id = R.id.sb_02;
      RangeSeekBar sb02 = (RangeSeekBar) rootView.findViewById(id);
      if (sb02 == null) {
        break missingId;
      }

      id = R.id.sb_03;
      RangeSeekBar sb03 = (RangeSeekBar) rootView.findViewById(id);
      if (sb03 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = (TextView) rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = (TextView) rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = (TextView) rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_color_01;
      TextView tvColor01 = (TextView) rootView.findViewById(id);
      if (tvColor01 == null) {
        break missingId;
      }

      id = R.id.tv_color_02;
      TextView tvColor02 = (TextView) rootView.findViewById(id);
      if (tvColor02 == null) {
        break missingId;
      }

      id = R.id.tv_color_03;
      TextView tvColor03 = (TextView) rootView.findViewById(id);
      if (tvColor03 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Requires the root itself to be a `ConstraintLayout`; any other root type fails here after
      // all the child lookups have succeeded.
      return new DialogSetBinding((ConstraintLayout) rootView, cbvColorPick, cbvColorPick02,
          cbvColorPick03, ivFinish, ivSwitch, sb01, sb02, sb03, textView10, textView11, textView12,
          textView13, textView14, textView15, textView16, textView8, textView9, tv01, tv02, tv03,
          tvColor01, tvColor02, tvColor03, tvOk, viewBg);
    }
    // Reached only through a `break`, so `id` still holds the id that was just looked up and not
    // found. For example, if only `iv_switch` is missing, the three colour bars and `iv_finish`
    // pass, `id` is set to `R.id.iv_switch` and the message ends with a name of the form
    // `package:id/iv_switch`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
