/*
 * Concrete binding for the editor screen. mapBindings walks the inflated tree into nine slots, and
 * the constructor casts them into three public fields and five private clickable text views,
 * clears their tags and marks a full rebind. setOnClickListener stores one listener and sets bit
 * 0x1. The requested pass reads and clears the bits under the lock and gives that listener to all
 * five text views.
 */
package com.belvevia.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvevia.teleprompter.R;

public class ActivityExtractBindingImpl extends ActivityExtractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-5 are the clickable views, found by their binding_N tags.
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 8, and the casts below must match: et_name is slot 6
        // even though etName is the second base-constructor argument.
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
    }

    @NonNull
    private final TextView tvClear;
    @NonNull
    private final TextView tv01;
    @NonNull
    private final TextView tv02;
    @NonNull
    private final TextView tv03;
    @NonNull
    private final TextView tv04;

    public ActivityExtractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 are the tagged text views, and 6 to 8 are the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExtractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[8]
            );
        this.tvClear = (TextView) bindings[1];
        this.tv01 = (TextView) bindings[2];
        this.tv02 = (TextView) bindings[3];
        this.tv03 = (TextView) bindings[4];
        this.tv04 = (TextView) bindings[5];
        // The tags that located views during mapping are cleared before setRootTag stores this
        // binding on the root.
        root.setTag(null);
        this.tvClear.setTag(null);
        this.tv01.setTag(null);
        this.tv02.setTag(null);
        this.tv03.setTag(null);
        this.tv04.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; overwriting a pending 0x1 loses nothing, since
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
            // Throws ClassCastException if the value is not a View.OnClickListener.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter running during this pass sets a fresh bit and
            // gets its own later pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: setting a listener once after construction leaves the flags at 0x3, so the test
        // passes and tvClear, tv01, tv02, tv03 and tv04 get it, or null if null was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvClear.setOnClickListener(onClickListener);
            this.tv01.setOnClickListener(onClickListener);
            this.tv02.setOnClickListener(onClickListener);
            this.tv03.setOnClickListener(onClickListener);
            this.tv04.setOnClickListener(onClickListener);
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
