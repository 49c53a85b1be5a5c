/*
 * Concrete binding for the camera screen. mapBindings walks the inflated tree into a 13-slot
 * array, and the constructor casts the slots into the base fields and two private text views,
 * clears their tags and marks a full rebind. setOnClickListener stores the listener and sets a
 * dirty bit. The pass it requests runs executeBindings, which reads and clears the bits under the
 * lock and, if any bit is set, gives that listener to five text views.
 */
package com.belvevia.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvevia.teleprompter.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-5 are the clickable views, found by their binding_N tags.
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 12; the casts in the private constructor must use the
        // same numbers, e.g. slot 10 becomes tvMsg.
        sViewsWithIds.put(R.id.con_01, 6);
        sViewsWithIds.put(R.id.surfacePreview, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.ll, 9);
        sViewsWithIds.put(R.id.tvMsg, 10);
        sViewsWithIds.put(R.id.v_bottom, 11);
        sViewsWithIds.put(R.id.view_line, 12);
    }

    @NonNull
    private final TextView tv01;
    @NonNull
    private final TextView tv03;

    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 is the root, 1 to 5 are the tagged click targets, and 6 to 12 are the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (ScrollView) bindings[8]
            , (PreviewView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (View) bindings[11]
            , (View) bindings[12]
            );
        this.tv03 = (TextView) bindings[4];
        this.tv01 = (TextView) bindings[5];
        // The binding_N tags only serve to find views during mapping; they are cleared before
        // setRootTag stores this binding on the root.
        root.setTag(null);
        this.tv04.setTag(null);
        this.tv05.setTag(null);
        this.tvStart.setTag(null);
        this.tv03.setTag(null);
        this.tv01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; overwriting a pending 0x1 loses nothing, because
            // executeBindings tests both bits with 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is BR.onClickListener.
        if (1 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException; other ids
            // return false so the caller knows the layout lacks that variable.
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: the flags are 0x2 after construction and 0x3 after setOnClickListener(l); 0x3 &
        // 0x3 is nonzero, so tv01, tv03, tv04, tv05 and tvStart all get l, even when l is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tv01.setOnClickListener(onClickListener);
            this.tv03.setOnClickListener(onClickListener);
            this.tv04.setOnClickListener(onClickListener);
            this.tv05.setOnClickListener(onClickListener);
            this.tvStart.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
