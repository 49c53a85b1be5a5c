/*
 * Declares the typed binding for the file list layout, whose only bound view is a RecyclerView.
 * Inflating and binding are delegated to the `ViewDataBinding` base class with the layout id.
 * Overloads without a component argument use the default binding component.
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvevia.teleprompter.R;

public abstract class FraFileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Called by a concrete subclass once the base class has resolved the views. `_localFieldCount`
   * is the number of observable fields the subclass tracks.
   */
  protected FraFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FraFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With `attachToRoot` true, the inflated layout is added
    // to `root` as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit binding component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FraFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraFileBinding>inflateInternal(inflater, R.layout.fra_file, root, attachToRoot, component);
  }

  @NonNull
  public static FraFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraFileBinding>inflateInternal(inflater, R.layout.fra_file, null, false, component);
  }

  public static FraFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the base class's static `bind` for the `fra_file` layout and casts the result to this
    // type.
    return (FraFileBinding)bind(component, view, R.layout.fra_file);
  }
}
