/*
 * Declares the typed binding for the lines screen layout. It exposes nine views plus one bindable
 * click listener. Inflating and binding are delegated to `ViewDataBinding` with the layout id.
 * Setting the listener is left abstract, so a concrete subclass decides which views receive it and
 * when.
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvevia.teleprompter.R;

/**
 * Callers set the listener through `setOnClickListener`; the subclass stores it in
 * `mOnClickListener` and applies it on the next rebind.
 */
public abstract class FraLinesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conCreate;

  @NonNull
  public final ConstraintLayout conWarn;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only by the subclass setter and read back by `getOnClickListener`; it stays null until
   * a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conCreate, ConstraintLayout conWarn, ImageView imageView14,
      ImageView imageView16, RecyclerView recycler, RelativeLayout relativeLayout,
      TextView tvContext, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conCreate = conCreate;
    this.conWarn = conWarn;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.tvContext = tvContext;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Implementations are expected to store the listener and schedule a rebind. Passing null is
   * allowed.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns whatever was last stored, including null. It does not read the listener back from any
   * view.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. Passing `attachToRoot` true also adds the inflated layout
   * to `root`.
   */
  @NonNull
  public static FraLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates `fra_lines` and produces the concrete binding for it, which is
    // returned with this static type.
    return ViewDataBinding.<FraLinesBinding>inflateInternal(inflater, R.layout.fra_lines, root, attachToRoot, component);
  }

  @NonNull
  public static FraLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraLinesBinding>inflateInternal(inflater, R.layout.fra_lines, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from `fra_lines`, using the default component.
   */
  public static FraLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraLinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning a binding created for `fra_lines`.
    return (FraLinesBinding)bind(component, view, R.layout.fra_lines);
  }
}
