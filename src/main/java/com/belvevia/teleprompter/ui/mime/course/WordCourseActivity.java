/*
 * Shows a static tutorial screen for document extraction: onCreate installs its layout through
 * data binding, and initView styles the toolbar with a purple background, white title and back
 * icon, then fills the bound image and name views. bindEvent and onClickCallback are empty, so
 * nothing on the screen reacts to clicks.
 */
package com.belvevia.teleprompter.ui.mime.course;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityCourseWordBinding;

public class WordCourseActivity extends WrapperBaseActivity<ActivityCourseWordBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_course_word);
    }

    @Override
    public void initView() {
        initToolBar("文档提取教程");
        getToolBar().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPurple7B7));
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        binding.imageView8.setImageResource(R.mipmap.aa_launch);
        binding.tvName.setText("万能提词器");
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
