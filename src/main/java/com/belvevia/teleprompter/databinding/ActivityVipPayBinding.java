/*
 * Holds the two TextViews of the VIP pay layout for its Impl subclass; the constructor takes tvPay
 * before tvPrice, the reverse of their slot order in the Impl (tvPrice 1, tvPay 2).
 */
package com.belvevia.teleprompter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVipPayBinding extends ViewDataBinding {
    public final TextView tvPay;
    public final TextView tvPrice;

    protected ActivityVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvPay, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
    }
}
