/*
 * Abstract binding for the text editor screen. The subclass passes in the two editors and the
 * length counter, which stay as public final fields, and implements setOnClickListener, whose
 * listener it applies to the screen's clickable text views.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

// Data-binding base for activity_extract: title and body editors plus the length counter.
public abstract class ActivityExtractBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;
  @NonNull
  public final EditText etName;
  @NonNull
  public final TextView tvTime;

  /**
   * Written only via setOnClickListener, which sets the dirty bit.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, EditText etName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.etName = etName;
    this.tvTime = tvTime;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
