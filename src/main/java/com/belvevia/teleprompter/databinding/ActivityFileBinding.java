/*
 * Abstract binding for a folder's screen. The list and warning views are public final fields
 * filled by the subclass, and one click listener is the only bindable value; the subclass applies
 * it in setOnClickListener.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Data-binding base for activity_file: a folder's lines and the empty-list warning.
public abstract class ActivityFileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView tvWarn;

  /**
   * Set only through setOnClickListener, which flags it for the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
