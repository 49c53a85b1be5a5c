/*
 * Builds the home screen from three fragment pages held by a ViewPager2Adapter. TabLayoutMediator
 * then links the bottom TabLayout to the pager, so swiping and tapping a tab stay in step. Tab
 * captions come from TITLES by page position.
 */
package com.belvevia.teleprompter.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityMainBinding;
import com.belvevia.teleprompter.ui.mime.main.fra.MyMainFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.OneMainFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.TwoMainFragment;

/**
 * Home screen: three pages (home, text library, mine) with their tabs at the bottom.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    /**
     * Indexed by page position, so its order must match the addFragment order in initView: 0, 1,
     * 2. A fourth fragment without a fourth title would raise ArrayIndexOutOfBoundsException in
     * onConfigureTab.
     */
    private static final String[] TITLES = {"首页", "文库", "我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        adapter.addFragment(OneMainFragment.newInstance());
        adapter.addFragment(TwoMainFragment.newInstance());
        adapter.addFragment(MyMainFragment.newInstance());
        // The adapter must be set before attach(), because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter yet.
        binding.viewpager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position runs from 0 to the adapter's item count minus one, here 0 to 2.
                tab.setText(TITLES[position]);
            }
        }).attach();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
