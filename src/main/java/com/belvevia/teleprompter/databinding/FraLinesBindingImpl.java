/*
 * Concrete binding for the lines layout. It resolves the views into slots of a ten-entry array and
 * passes them to the superclass. It also tracks which state is stale with a bit mask guarded by
 * `synchronized(this)`. `setOnClickListener` and `invalidateAll` set bits and request a rebind.
 * `executeBindings` reads and clears the mask atomically, then applies the listener to the two
 * clickable containers.
 */
package com.belvevia.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvevia.teleprompter.R;

public class FraLinesBindingImpl extends FraLinesBinding {

  /**
   * No included layouts, so the include table stays null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the `bindings` array. Slots 0 to 2 are absent from this
    // map, and the constructor reads them as the root, `conWarn` and `conCreate`.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_context, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.imageView14, 6);
    sViewsWithIds.put(R.id.imageView16, 7);
    sViewsWithIds.put(R.id.relativeLayout, 8);
    sViewsWithIds.put(R.id.recycler, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FraLinesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 matches the slots 0 to 9 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must agree with the slot assignment; for example, slot 9 comes from `R.id.recycler`
   * in `sViewsWithIds` and is passed as the RecyclerView.
   */
  private FraLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags on the tagged views after mapping, so they no longer carry binding markers.
    this.conCreate.setTag(null);
    this.conWarn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set, so the first `executeBindings` applies the listener even if
    // `setOnClickListener` is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one handled; any other id returns false. A value of the wrong type
    // fails the cast with ClassCastException.
    if (1 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    // The mask is also read and cleared in `executeBindings` inside `synchronized(this)`, so this
    // update is taken under the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers with property id 1, the same id that `setVariable` accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen together under the lock. A bit set by another thread
      // after this point survives to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // 0x3 covers both bits. Either a new listener (0x1) or a full invalidation (0x2) reapplies the
    // current listener, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.conCreate.setOnClickListener(onClickListener);
      this.conWarn.setOnClickListener(onClickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass is given a local field count of 0, so no observable field changes arrive
    // here.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
