/*
 * Binds the FraMainOne layout and sends one View.OnClickListener to six clickable views, two
 * ConstraintLayouts and four TextViews, which the layout tags rather than names by id. Because
 * those six appear in no base-class field, this class keeps them in private fields of its own.
 * setOnClickListener and invalidateAll each set a dirty bit and request a rebind. executeBindings
 * clears the bits under the lock and, if either was set, assigns the current listener to all six
 * views.
 */
package com.belvevia.teleprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belvevia.teleprompter.BR;
import com.belvevia.teleprompter.R;
import com.google.android.material.tabs.TabLayout;

public class FraMainOneBindingImpl extends FraMainOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-6 (con_01, con_02, tv_01..tv_04) are found by their binding_N tags.
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 7 because tag slots 1-6 come first; the count passed to mapBindings is
        // 10, slot 9 plus one.
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    // views
    private final LinearLayout mboundView0;
    private final ConstraintLayout con01;
    private final ConstraintLayout con02;
    private final TextView tv01;
    private final TextView tv02;
    private final TextView tv03;
    private final TextView tv04;

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[8]
            , (TextView) bindings[7]
            , (ViewPager2) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tagged view has its binding tag cleared after mapping, so its getTag returns null
        // from here on.
        this.con01 = (ConstraintLayout) bindings[1];
        this.con01.setTag(null);
        this.con02 = (ConstraintLayout) bindings[2];
        this.con02.setTag(null);
        this.tv01 = (TextView) bindings[3];
        this.tv01.setTag(null);
        this.tv02 = (TextView) bindings[4];
        this.tv02.setTag(null);
        this.tv03 = (TextView) bindings[5];
        this.tv03.setTag(null);
        this.tv04 = (TextView) bindings[6];
        this.tv04.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; a pending 0x1 is lost, but 0x2 alone still
            // passes the 0x3 test in executeBindings, so the listener is reapplied anyway.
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
        // Ids other than BR.onClickListener return false and leave the binding untouched.
        if (BR.onClickListener == variableId) {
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
        // Observers of the binding hear of the change now; the views get the listener only when
        // the queued rebind runs.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: flags 0x1 from the setter or 0x2 from invalidateAll both give a nonzero result,
        // while 0 after a run already done skips the block; a null listener removes the six views'
        // click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.con01.setOnClickListener(onClickListener);
            this.con02.setOnClickListener(onClickListener);
            this.tv01.setOnClickListener(onClickListener);
            this.tv02.setOnClickListener(onClickListener);
            this.tv03.setOnClickListener(onClickListener);
            this.tv04.setOnClickListener(onClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
