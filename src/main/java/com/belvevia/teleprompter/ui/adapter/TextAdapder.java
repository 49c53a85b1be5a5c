/*
 * Binds TextEntity items to list rows, showing the title, the introduction, and the length of the
 * content followed by "字".
 */
package com.belvevia.teleprompter.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.TextEntity;

import java.util.List;

public class TextAdapder extends BaseRecylerAdapter<TextEntity> {
    public TextAdapder(Context cxt, List<TextEntity> datas, int layoutId) {
        super(cxt, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_title,mDatas.get(position).getTitle());
        holder.setText(R.id.tv_content,mDatas.get(position).getIntroduce());
        // length() counts UTF-16 chars, so the content "你好" gives "2字", and a null content throws.
        holder.setText(R.id.tv_size,mDatas.get(position).getContent().length()+"字");
    }
}
