/*
 * Concrete binding for the standard prompter screen. mapBindings walks the inflated tree into nine
 * slots, and the constructor casts them into the base fields plus two private image views and a
 * CicleView, clears the tags and marks a full rebind. setOnClickListener stores one listener and
 * sets bit 0x1. The requested pass takes and clears the bits under the lock and, if any bit is
 * set, gives the listener to those three private views.
 */
package com.belvevia.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.widget.view.CicleView;

public class ActivityInscriptionStandardBindingImpl extends ActivityInscriptionStandardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-3 are the clickable views, found by their binding_N tags.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 come from these ids, and the private constructor's casts must use the same
        // numbers, e.g. slot 6 becomes tvMsg.
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.tvMsg, 6);
        sViewsWithIds.put(R.id.v_bottom, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }

    @NonNull
    private final ImageView iv01;
    @NonNull
    private final CicleView cicleView;
    @NonNull
    private final ImageView iv02;

    public ActivityInscriptionStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 3 are the tagged click targets, and 4 to 8 are the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInscriptionStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            );
        this.iv01 = (ImageView) bindings[1];
        this.cicleView = (CicleView) bindings[2];
        this.iv02 = (ImageView) bindings[3];
        // The binding tags were only needed for mapping; they are cleared before setRootTag stores
        // this binding on the root.
        root.setTag(null);
        this.iv01.setTag(null);
        this.cicleView.setTag(null);
        this.iv02.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; overwriting a pending 0x1 loses nothing because
            // executeBindings tests with 0x3.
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
            // A value that is not a View.OnClickListener throws ClassCastException.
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
            // Taking and clearing the bits under the lock lets a setter that runs during the pass
            // queue its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: the flags are 0x2 from the constructor and become 0x3 after
        // setOnClickListener(l); 0x3 & 0x3 is nonzero, so iv01, cicleView and iv02 receive l.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iv01.setOnClickListener(onClickListener);
            this.cicleView.setOnClickListener(onClickListener);
            this.iv02.setOnClickListener(onClickListener);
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
