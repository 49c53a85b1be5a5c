/*
 * Lists membership products and opens the payment screen for the one tapped. onCreate sets the
 * layout, initView builds an empty adapter and wires the item click, and bindEvent then fills that
 * adapter with a product built in code. bindEvent uses the adapter created in initView, so it
 * depends on initView having run first. A tap passes the product's vip type, id and price to
 * VipPayActivity as intent extras under that class's key constants.
 */
package com.belvevia.teleprompter.ui.mime.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityVipBinding;
import com.belvevia.teleprompter.entitys.AppProductInfo;
import com.belvevia.teleprompter.ui.adapter.VipInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, BasePresenter>{

    private VipInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }
    @Override
    public void initView() {
        // Starts with null data; rows arrive only through addAllAndClear in bindEvent.
        adapter = new VipInfoAdapter(mContext,null,R.layout.cell_vip_info);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AppProductInfo>() {
            @Override
            public void onItemClick(View view, int position, AppProductInfo data) {
                Intent intent = new Intent(VipActivity.this,VipPayActivity.class);
                // VipPayActivity reads these three extras back in its initView using the same
                // keys, and it reads the price with getFloatExtra.
                intent.putExtra(VipPayActivity.VIP_TYPE,data.getVip_type());
                intent.putExtra(VipPayActivity.PRODUCT_ID,data.getId());
                intent.putExtra(VipPayActivity.PRODUCT_PRICE,data.getPrice());
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvContent.setLayoutManager(linearLayoutManager);
        binding.rvContent.addItemDecoration(new ItemDecorationPading(5));
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // The list is built here rather than loaded, so the only row shown is the monthly product
        // with id 1001 and price 18.
        List<AppProductInfo> list = new ArrayList<>();
        AppProductInfo product = new AppProductInfo();
        product.setId(1001);
        product.setAppid(1291);
        product.setProduct_name("月会员");
        product.setVip_type(1);
        product.setOriginal_price(18);
        product.setPrice(18);
        list.add(product);

        // Hands the one-item list to the adapter that initView attached to rvContent.
        adapter.addAllAndClear(list);
    }
    @Override
    public void onClickCallback(View view) {

    }
}
