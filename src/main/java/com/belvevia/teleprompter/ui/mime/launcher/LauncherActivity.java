/*
 * Runs the app's entry screen. Its only work is in bindEvent, which schedules a one-second hop to
 * MainActivity on the main thread. initView and onClickCallback are empty because the screen
 * offers no controls.
 */
package com.belvevia.teleprompter.ui.mime.launcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityLauncherBinding;
import com.belvevia.teleprompter.ui.mime.main.MainActivity;

/**
 * Splash screen: shows the logo and name for about a second, then opens MainActivity.
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Posting to the main looper's Handler runs the Runnable on the UI thread after 1000 ms,
        // where starting an activity is allowed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                skipAct(MainActivity.class);
                // Finishing removes the splash from the back stack, so back on MainActivity leaves
                // the app instead of returning here.
                finish();
            }
        }, 1000);
    }

    @Override
    public void onClickCallback(View view) {

    }
}
