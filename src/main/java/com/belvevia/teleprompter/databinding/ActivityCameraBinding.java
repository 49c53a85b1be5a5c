/*
 * Abstract binding for the camera screen. The subclass maps the inflated views and passes them to
 * the protected constructor, which keeps them in public final fields for the activity to use. The
 * only bindable value is one click listener; the subclass implements setOnClickListener and
 * applies that listener to the screen's clickable text views.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

// Data-binding base for activity_camera: preview, scrolling text and the recording controls.
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con01;
  @NonNull
  public final LinearLayout ll;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final PreviewView surfacePreview;
  @NonNull
  public final TextView tv04;
  @NonNull
  public final TextView tv05;
  @NonNull
  public final TextView tvMsg;
  @NonNull
  public final TextView tvStart;
  @NonNull
  public final View vBottom;
  @NonNull
  public final View viewLine;

  /**
   * Written only through setOnClickListener, which also sets a dirty bit so the next binding pass
   * applies it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed fields; ActivityCameraBindingImpl passes 0.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, LinearLayout ll, ScrollView scrollView, PreviewView surfacePreview,
      TextView tv04, TextView tv05, TextView tvMsg, TextView tvStart, View vBottom, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.ll = ll;
    this.scrollView = scrollView;
    this.surfacePreview = surfacePreview;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tvMsg = tvMsg;
    this.tvStart = tvStart;
    this.vBottom = vBottom;
    this.viewLine = viewLine;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
