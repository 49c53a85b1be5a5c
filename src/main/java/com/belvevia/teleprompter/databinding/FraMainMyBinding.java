/*
 * Declares the typed binding for the "my" screen layout. It exposes thirteen views plus one
 * bindable click listener. Inflating and binding are delegated to `ViewDataBinding` with the
 * layout id. Overloads without a component use the default binding component. The listener setter
 * is abstract, so a concrete subclass stores the listener and applies it during binding.
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.StatusBarView;
import com.belvevia.teleprompter.R;

/**
 * All view fields are final and set once in the constructor. The only mutable state is
 * `mOnClickListener`, which the subclass setter writes.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Unlike the other `llMine...` rows, which are LinearLayouts, this one is a ConstraintLayout.
   * Its field type must stay in step with the layout.
   */
  @NonNull
  public final ConstraintLayout llGxh;

  @NonNull
  public final LinearLayout llMineAboutUs;

  @NonNull
  public final LinearLayout llMineMessage;

  @NonNull
  public final LinearLayout llMineTiaokuan;

  @NonNull
  public final LinearLayout llMineYinsi;

  /**
   * A framework `android.widget.Switch`. Callers read or set its checked state directly through
   * this field.
   */
  @NonNull
  public final Switch stGxh;

  /**
   * `StatusBarView` comes from the `com.viterbi.common` widget package, so the layout must declare
   * that class for this field's type to hold.
   */
  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until `setOnClickListener` is called. The getter returns this stored value rather
   * than one read from any view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments are positional and several share a type (four LinearLayouts, three TextViews). A
   * subclass must pass them in exactly this order.
   */
  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, ImageView ivHead, LinearLayout linearLayout4,
      ConstraintLayout llGxh, LinearLayout llMineAboutUs, LinearLayout llMineMessage,
      LinearLayout llMineTiaokuan, LinearLayout llMineYinsi, Switch stGxh,
      StatusBarView statusBarView2, TextView textView18, TextView textView6, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.ivHead = ivHead;
    this.linearLayout4 = linearLayout4;
    this.llGxh = llGxh;
    this.llMineAboutUs = llMineAboutUs;
    this.llMineMessage = llMineMessage;
    this.llMineTiaokuan = llMineTiaokuan;
    this.llMineYinsi = llMineYinsi;
    this.stGxh = stGxh;
    this.statusBarView2 = statusBarView2;
    this.textView18 = textView18;
    this.textView6 = textView6;
    this.tvName = tvName;
  }

  /**
   * Implemented by the concrete subclass, which decides which views receive the listener. Null is
   * accepted.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` true, `root` receives the inflated layout. Either way, the default
    // binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates `fra_main_my`; the result is returned with this static type.
    return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from `fra_main_my`.
   */
  public static FraMainMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class produced a binding for `fra_main_my`.
    return (FraMainMyBinding)bind(component, view, R.layout.fra_main_my);
  }
}
