/*
 * Binds AppProductInfo items to list rows, writing the id, product name, VIP type, original price
 * and price as text.
 */
package com.belvevia.teleprompter.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.AppProductInfo;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;

    public VipInfoAdapter(Context cxt, List<AppProductInfo> datas, int layoutId) {
        super(cxt, datas, layoutId);
        this.context = cxt;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        AppProductInfo appProductInfo = mDatas.get(position);
        // Appending "" turns each value into a string: an id of 5 shows "5", and a null value
        // shows the text "null".
        holder.setText(R.id.tvIdValue, appProductInfo.getId() + "");
        holder.setText(R.id.TvNameValue, appProductInfo.getProduct_name() + "");
        holder.setText(R.id.TvVipTypeValue, appProductInfo.getVip_type() + "");
        holder.setText(R.id.TvOriginalPriceeValue, appProductInfo.getOriginal_price() + "");
        holder.setText(R.id.TvPriceeValue, appProductInfo.getPrice() + "");
    }
}
