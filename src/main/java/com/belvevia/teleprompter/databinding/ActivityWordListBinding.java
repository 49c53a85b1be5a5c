/*
 * Holds the recycler and tvWarn views of activity_word_list, which ActivityWordListBindingImpl
 * finds in slots 1 and 2 and passes to this constructor.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

// Data-binding base for activity_word_list: the documents found and the empty-list warning.
public abstract class ActivityWordListBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once in the constructor, before any subclass code runs.
   */
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView tvWarn;

  protected ActivityWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }
}
