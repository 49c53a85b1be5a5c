/*
 * Builds the view binding for a layout that has no binding variables: a static table gives each of
 * 14 view ids a slot in an array, the public constructor has that array filled from the root view,
 * and the private constructor passes the typed views to the superclass. Slot 0 holds the root
 * layout, which is not in the table. A single dirty flag tracks rebinding: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without binding anything.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.widget.view.CicleView;

public class ViewWindowBindingImpl extends ViewWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its array index; indexes run from 1 to 14 because index 0
        // is kept for the root, so the array needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.iv_01, 2);
        sViewsWithIds.put(R.id.iv_02, 3);
        sViewsWithIds.put(R.id.iv_03, 4);
        sViewsWithIds.put(R.id.constraintLayout3, 5);
        sViewsWithIds.put(R.id.iv_05, 6);
        sViewsWithIds.put(R.id.iv_04, 7);
        sViewsWithIds.put(R.id.cicleView, 8);
        sViewsWithIds.put(R.id.textView7, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.tvMsg, 12);
        sViewsWithIds.put(R.id.v_bottom, 13);
        sViewsWithIds.put(R.id.view_line, 14);
    }

    public ViewWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array ordered as in sViewsWithIds, and the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass parameters; bindings[0] is the root
        // ConstraintLayout, and the 0 means no observable fields are tracked, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (CicleView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[11]
            , (ScrollView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            );
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // object.
        this.con.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks a rebind as pending, and requestRebind schedules
                // executeBindings, which sets it back to 0.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
