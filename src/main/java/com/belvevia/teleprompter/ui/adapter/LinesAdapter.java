/*
 * Binds LinesEntity items to rows in a recycler list, showing the name, the full text, and a
 * summary line with the byte size, an estimated duration and the creation time; tapping the row's
 * con_create view passes the view, position and item to the supplied callback.
 */
package com.belvevia.teleprompter.ui.adapter;

import android.content.Context;
import android.view.View;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.utils.VTBStringUtils;
import com.belvevia.teleprompter.utils.VTBTimeUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class LinesAdapter extends BaseRecylerAdapter<LinesEntity> {
    /**
     * May be null, and row taps are then ignored.
     */
    private BaseAdapterOnClick onClick;

    public LinesAdapter(Context cxt, List<LinesEntity> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(cxt, datas, layoutId);
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        // The same context text feeds both this view and the byte and duration figures below, so
        // it has to be non-null.
        holder.setText(R.id.tv_context,mDatas.get(position).getContext());
        // The size is the text's UTF-8 byte count. The duration uses integer division of the
        // character count by 11: 100 chars gives 9 and anything under 11 gives 0. A null context
        // throws here.
        holder.setText(R.id.tv_time,"共"+mDatas.get(position).getContext().getBytes(StandardCharsets.UTF_8).length +"字节 "+
                VTBStringUtils.formatTime2(mDatas.get(position).getContext().length()/11)+"  "+
                VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        // The listener is set again on every bind, which replaces the listener left by the
        // previous item when a recycled row is reused.
        holder.getView(R.id.con_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LinesAdapter.this.onClick!=null){
                    // Uses the position captured at bind time, so it reads whatever item sits at
                    // that index in mDatas when the tap happens.
                    LinesAdapter.this.onClick.baseOnClick(view,position,mDatas.get(position));
                }
            }
        });
    }
}
