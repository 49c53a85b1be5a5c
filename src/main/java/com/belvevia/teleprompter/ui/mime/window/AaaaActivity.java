package com.belvevia.teleprompter.ui.mime.window;

import android.view.View;

import com.viterbi.common.base.BaseActivity;

/**
 * AAAA activity
 */
public class AaaaActivity extends BaseActivity {
    /**
     * Both floating windows name this class in their setFilter call.
     */
    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
