package com.belvevia.teleprompter.ui.mime.window;

import android.view.View;

import com.viterbi.common.base.BaseActivity;

/**
 * An empty screen that both floating windows name in their setFilter call.
 */
public class AaaaActivity extends BaseActivity {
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
