/*
 * Declares the views of the FraMainOne layout that callers reach directly (tabLayout, tvName,
 * viewpager) and the @Bindable click-listener field that FraMainOneBindingImpl writes in
 * setOnClickListener and reads in executeBindings.
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FraMainOneBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final TextView tvName;
    public final ViewPager2 viewpager;

    /**
     * Stays null until setOnClickListener is called.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, TextView tvName, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tvName = tvName;
        this.viewpager = viewpager;
    }

    /**
     * FraMainOneBindingImpl implements this by storing the listener, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
