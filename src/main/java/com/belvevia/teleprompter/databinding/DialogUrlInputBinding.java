/*
 * Wraps the inflated URL input dialog layout: a text field plus three text views, held in public
 * final fields. The `inflate` overloads inflate the layout and pass the root to `bind`. `bind`
 * looks up each view by id, and it either returns a complete binding or throws a
 * NullPointerException that names the first missing id.
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvevia.teleprompter.R;

/**
 * Immutable after construction. Every view reference is final, and `bind` only creates an instance
 * once all four views have been found.
 */
public final class DialogUrlInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFilename;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Positional arguments: `tvContent`, `tvNo` and `tvYes` share a type, so the argument order in
   * `bind` has to match this signature exactly.
   */
  private DialogUrlInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFilename,
      @NonNull TextView tvContent, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.etFilename = etFilename;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUrlInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrlInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked
    // for. With `attachToParent` true, `parent` must be non-null.
    View root = inflater.inflate(R.layout.dialog_url_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrlInputBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The lookup order is `et_filename`, `tv_content`, `tv_no`, then `tv_yes`. If several views
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.et_filename;
      // A view under `et_filename` that is not an EditText fails this cast with
      // ClassCastException.
      EditText etFilename = (EditText) rootView.findViewById(id);
      if (etFilename == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = (TextView) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must itself be a `ConstraintLayout` for this cast to succeed.
      return new DialogUrlInputBinding((ConstraintLayout) rootView, etFilename, tvContent, tvNo,
          tvYes);
    }
    // `id` is the last id assigned before the `break`, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
