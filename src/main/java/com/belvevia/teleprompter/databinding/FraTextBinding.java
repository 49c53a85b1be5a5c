/*
 * Holds the FraText layout's RecyclerView for FraTextBindingImpl, which finds it by id in slot 1
 * and passes it to this constructor.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraTextBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    protected FraTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
}
