/*
 * Binds WordItem file entries to list rows, showing the name, the last-modified time formatted as
 * a date, and a readable file size, then picks an icon from the file type.
 */
package com.belvevia.teleprompter.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.WordItem;
import com.belvevia.teleprompter.utils.VTBStringUtils;
import com.belvevia.teleprompter.utils.VTBTimeUtils;

import java.util.List;

public class WordAdapder extends BaseRecylerAdapter<WordItem> {

    private Context context;

    public WordAdapder(Context cxt, List<WordItem> datas, int layoutId) {
        super(cxt, datas, layoutId);
        this.context=cxt;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        // The formatted last-modified time goes into the ad_artist view, and the readable size
        // produced by generatorFileSizeStrValue goes into ad_duration.
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, VTBStringUtils.generatorFileSizeStrValue(mDatas.get(position).getSize()));
        //根据文件后缀显示不同的文件类型图片
        String type=mDatas.get(position).getType();
        // Matching is exact and case-sensitive, so "PDF" or "xls" gets the generic ic_file icon,
        // and "doc" and "docx" share one icon; because a switch on a null String throws
        // NullPointerException, every item needs a non-null type.
        switch (type){
            case "doc":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_doc);
                break;
            case "docx":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_doc);
                break;
            case "xlsx":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_xlsx);
                break;
            case "pdf":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_pdf02);
                break;
            case "txt":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_txt);
                break;
            default:
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_file);
                break;

        }
    }
}
