/*
 * Binds the pop_lines_start layout, whose ConstraintLayout root contains three ConstraintLayouts
 * exposed as con01 to con03. inflate builds the tree and defers to bind, which checks each child
 * id and constructs the binding only when all three are present.
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvevia.teleprompter.R;

public final class PopLinesStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private PopLinesStartBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout con01,
      @NonNull ConstraintLayout con02, @NonNull ConstraintLayout con03) {
    this.rootView = rootView;
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLinesStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLinesStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the view handed to bind is
    // always pop_lines_start's root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_lines_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLinesStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.con_01;
      ConstraintLayout con01 = rootView.findViewById(id);
      if (con01 == null) {
        break missingId;
      }

      id = R.id.con_02;
      ConstraintLayout con02 = rootView.findViewById(id);
      if (con02 == null) {
        break missingId;
      }

      id = R.id.con_03;
      ConstraintLayout con03 = rootView.findViewById(id);
      if (con03 == null) {
        break missingId;
      }

      return new PopLinesStartBinding((ConstraintLayout) rootView, con01, con02, con03);
    }
    // Reached only through a break; getResourceName turns the recorded id into package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
