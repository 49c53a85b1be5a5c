/*
 * Abstract binding for the standard prompter screen. The subclass supplies the scroller, its inner
 * layout, the message text and two marker views, which stay as public final fields, and it
 * implements setOnClickListener for the screen's click targets.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

// Data-binding base for activity_inscription_standard: the scrolling text and its guide line.
public abstract class ActivityInscriptionStandardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView tvMsg;
  @NonNull
  public final View vBottom;
  @NonNull
  public final View viewLine;

  /**
   * Written only by setOnClickListener, which also flags it for the next binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ActivityInscriptionStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, ScrollView scrollView, TextView tvMsg, View vBottom,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.scrollView = scrollView;
    this.tvMsg = tvMsg;
    this.vBottom = vBottom;
    this.viewLine = viewLine;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
