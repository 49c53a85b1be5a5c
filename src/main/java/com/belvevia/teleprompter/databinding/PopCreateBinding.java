/*
 * Gives typed access to the pop_create layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, a Guideline and a TextView. Both inflate paths create the view tree and pass
 * it to bind. bind resolves the four children in field order and either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belvevia.teleprompter.R;

public final class PopCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView textView73;

  private PopCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout con01,
      @NonNull ConstraintLayout con02, @NonNull Guideline guideline5,
      @NonNull TextView textView73) {
    this.rootView = rootView;
    this.con01 = con01;
    this.con02 = con02;
    this.guideline5 = guideline5;
    this.textView73 = textView73;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller adds getRoot() to
    // a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attaching is done separately below, so the
    // inflater returns pop_create's own root rather than the parent.
    View root = inflater.inflate(R.layout.pop_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order con_01, con_02, guideline5, textView73. If con_02 is absent, the
    // break leaves id set to con_02, and that id is what gets reported.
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

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = rootView.findViewById(id);
      if (textView73 == null) {
        break missingId;
      }

      return new PopCreateBinding((ConstraintLayout) rootView, con01, con02, guideline5,
          textView73);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
