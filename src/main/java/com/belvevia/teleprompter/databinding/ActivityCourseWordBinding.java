/*
 * Abstract binding for the tutorial screen. The logo image and name text are public final fields
 * that the subclass sets once through the protected constructor; there are no bindable variables.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

// Data-binding base for activity_course_word: the app logo and name above the tutorial text.
public abstract class ActivityCourseWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView8;
  @NonNull
  public final TextView tvName;

  protected ActivityCourseWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView8, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView8 = imageView8;
    this.tvName = tvName;
  }
}
