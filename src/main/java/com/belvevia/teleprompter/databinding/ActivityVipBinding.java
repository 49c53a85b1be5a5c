/*
 * Holds the VIP layout's RecyclerView for its Impl subclass, which finds the view in slot 1 of the
 * mapped array and passes it to this constructor.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVipBinding extends ViewDataBinding {
    public final RecyclerView rvContent;

    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
    }
}
