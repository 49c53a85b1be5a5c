/*
 * Declares the typed fields for the view_window layout on top of the data binding library's
 * ViewDataBinding, and delegates inflating and binding to that library. Each inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_window. The library then chooses the concrete subclass that fills these fields
 * through the protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.belvevia.teleprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.widget.view.CicleView;

public abstract class ViewWindowBinding extends ViewDataBinding {
  @NonNull
  public final CicleView cicleView;

  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView iv05;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View viewLine;

  protected ViewWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CicleView cicleView, ConstraintLayout con, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ImageView iv01, ImageView iv02, ImageView iv03,
      ImageView iv04, ImageView iv05, LinearLayout ll, ScrollView scrollView, TextView textView7,
      TextView tvMsg, View vBottom, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cicleView = cicleView;
    this.con = con;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.ll = ll;
    this.scrollView = scrollView;
    this.textView7 = textView7;
    this.tvMsg = tvMsg;
    this.vBottom = vBottom;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument route: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The explicit type argument here and the cast in the sibling overload do the same job,
    // narrowing the library's generic result to this class.
    return ViewDataBinding.<ViewWindowBinding>inflateInternal(inflater, R.layout.view_window, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewWindowBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    return (ViewWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_window, null, false, bindingComponent);
  }

  public static ViewWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWindowBinding bind(@NonNull View view, Object bindingComponent) {
    // ViewDataBinding.bind expects a view already inflated from view_window; the cast assumes the
    // binding it finds for that layout extends this class.
    return (ViewWindowBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_window);
  }
}
