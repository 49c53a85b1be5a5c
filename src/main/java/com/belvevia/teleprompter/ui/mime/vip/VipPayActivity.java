/*
 * Shows the price of the membership chosen in VipActivity and a pay button. initView reads the
 * three extras sent by VipActivity, falling back to type 1, id 0 and price 0 when one is missing,
 * and writes the price into tvPrice. bindEvent routes tvPay clicks to onClickCallback, which shows
 * the loading dialog.
 */
package com.belvevia.teleprompter.ui.mime.vip;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityVipPayBinding;

public class VipPayActivity extends BaseActivity<ActivityVipPayBinding, BasePresenter> {

    public static String VIP_TYPE = "vip_type";
    public static String PRODUCT_ID = "product_id";
    public static String PRODUCT_PRICE = "product_price";
    private int vip_type = 1;//vip_type 1月会员
    private int product_id = 0;
    private float price = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip_pay);
    }

    @Override
    public void initView() {
        //接受数据
        vip_type = getIntent().getIntExtra(VIP_TYPE, 1);
        product_id = getIntent().getIntExtra(PRODUCT_ID, 0);
        price = getIntent().getFloatExtra(PRODUCT_PRICE,0f);

        // Concatenating a float prints a decimal point, so a price of 18f is shown as 18.0.
        binding.tvPrice.setText(""+price);
    }

    @Override
    public void bindEvent() {
        // The activity itself is the listener, so the click ends up in onClickCallback below.
        binding.tvPay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvPay) {
            showLoadingDialog();

        }
    }
}
