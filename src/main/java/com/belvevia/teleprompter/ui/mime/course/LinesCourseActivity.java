/*
 * Shows a static tutorial screen: onCreate installs the course-lines layout through data binding,
 * and initView styles the toolbar with a purple background, white title text and a back icon. No
 * events or clicks are handled, since bindEvent and onClickCallback are empty.
 */
package com.belvevia.teleprompter.ui.mime.course;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityCourseLinesBinding;

public class LinesCourseActivity extends WrapperBaseActivity<ActivityCourseLinesBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_course_lines);
    }

    @Override
    public void initView() {
        initToolBar("新手教程");
        getToolBar().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPurple7B7));
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
