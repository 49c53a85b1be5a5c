package com.belvevia.teleprompter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

// Data-binding base for activity_course_lines, a static tutorial: no view is reached from code.
public abstract class ActivityCourseLinesBinding extends ViewDataBinding {
  protected ActivityCourseLinesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
