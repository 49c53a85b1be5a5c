/*
 * Binds FileEntity items to rows in a recycler list: the name view shows the item's path, a second
 * view shows its line count and formatted creation time, and tapping the menu icon passes the
 * view, position and item to the supplied callback.
 */
package com.belvevia.teleprompter.ui.adapter;

import android.content.Context;
import android.view.View;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.FileEntity;
import com.belvevia.teleprompter.utils.VTBTimeUtils;

import java.util.List;

public class FileAdapder extends BaseRecylerAdapter<FileEntity> {
    /**
     * May be null, and menu taps are then ignored.
     */
    private BaseAdapterOnClick onClick;

    public FileAdapder(Context cxt, List<FileEntity> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(cxt, datas, layoutId);
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name,mDatas.get(position).getPath());
        // With a count of 3 the text is "共3条台词 " followed by the formatted creation time.
        holder.setText(R.id.tv_time,"共"+mDatas.get(position).getCount() +"条台词 "+ VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.getImageView(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FileAdapder.this.onClick!=null){
                    // The position is captured when the row is bound, and the item is read from
                    // mDatas at tap time using that position.
                    FileAdapder.this.onClick.baseOnClick(view,position,mDatas.get(position));
                }
            }
        });
    }
}
