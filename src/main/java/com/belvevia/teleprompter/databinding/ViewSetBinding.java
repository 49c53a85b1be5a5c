/*
 * Wraps the view_set layout as public final fields: a ConstraintLayout root holding a
 * ColorBarView, three RangeSeekBar widgets from com.jaygoo.widget, an ImageView, ten TextViews and
 * a background View. Creation goes from inflate to bind, or straight to bind. bind searches the
 * root for each of the sixteen ids and constructs the binding only after all are found. Because
 * the constructor is private and only bind calls it, each field a caller reads refers to a view
 * inside the tree returned by getRoot().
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

public final class ViewSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view with id cbv_color_pick is of some other class, the typed assignment in bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ColorBarView cbvColorPick;

  @NonNull
  public final ImageView ivFinish;

  /**
   * sb01 to sb03 are three separate RangeSeekBar instances; the binding only holds references to
   * them and sets no range or listener.
   */
  @NonNull
  public final RangeSeekBar sb01;

  @NonNull
  public final RangeSeekBar sb02;

  @NonNull
  public final RangeSeekBar sb03;

  @NonNull
  public final TextView textView10;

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
  public final TextView tvOk;

  /**
   * Declared as View, so any widget type with id view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private ViewSetBinding(@NonNull ConstraintLayout rootView, @NonNull ColorBarView cbvColorPick,
      @NonNull ImageView ivFinish, @NonNull RangeSeekBar sb01, @NonNull RangeSeekBar sb02,
      @NonNull RangeSeekBar sb03, @NonNull TextView textView10, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03,
      @NonNull TextView tvColor01, @NonNull TextView tvOk, @NonNull View viewBg) {
    this.rootView = rootView;
    this.cbvColorPick = cbvColorPick;
    this.ivFinish = ivFinish;
    this.sb01 = sb01;
    this.sb02 = sb02;
    this.sb03 = sb03;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tvColor01 = tvColor01;
    this.tvOk = tvOk;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding with no parent; add getRoot() to a container afterwards if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent with attach false yields the view_set root plus layout params typed for the
    // parent. The conditional addView then does the attaching, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order of lookups matters only for reporting: if both sb_02 and tv_ok are absent, the
    // break happens at sb_02 and tv_ok is never searched.
    missingId: {
      id = R.id.cbv_color_pick;
      ColorBarView cbvColorPick = rootView.findViewById(id);
      if (cbvColorPick == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.sb_01;
      RangeSeekBar sb01 = rootView.findViewById(id);
      if (sb01 == null) {
        break missingId;
      }

      id = R.id.sb_02;
      RangeSeekBar sb02 = rootView.findViewById(id);
      if (sb02 == null) {
        break missingId;
      }

      id = R.id.sb_03;
      RangeSeekBar sb03 = rootView.findViewById(id);
      if (sb03 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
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

      id = R.id.tv_color_01;
      TextView tvColor01 = rootView.findViewById(id);
      if (tvColor01 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups and field declarations; the root cast
      // requires view_set's top element to be a ConstraintLayout.
      return new ViewSetBinding((ConstraintLayout) rootView, cbvColorPick, ivFinish, sb01, sb02,
          sb03, textView10, textView15, textView16, textView8, textView9, tv01, tv02, tv03,
          tvColor01, tvOk, viewBg);
    }
    // The message carries the full resource name rather than the raw integer, e.g.
    // com.belvevia.teleprompter:id/sb_02 when sb_02 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
