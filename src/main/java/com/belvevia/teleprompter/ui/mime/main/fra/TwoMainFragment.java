/*
 * Second main tab: builds one TextFragment page per file in the "text" assets folder. showList
 * lists that folder on an IO thread and turns each file name into a TextJsonEntity holding its
 * asset path and a display name. On the main thread it reverses the list and hands it to initTabs,
 * which creates the pages and their tab labels in the same order. It also places a banner in the
 * container and reports a tab-view event on each resume.
 */
package com.belvevia.teleprompter.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.FraMainTwoBinding;
import com.belvevia.teleprompter.entitys.TextJsonEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        showList();

        // Places the banner into binding.container when the view is set up.
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<TextJsonEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TextJsonEntity>> emitter) throws Exception {
                List<TextJsonEntity> list = new ArrayList<>();

                try {

                    // The names returned are relative to the folder, so each is prefixed with
                    // "text/": "a.json" gives the path "text/a.json" and the name "a".
                    String[] textFiles = mContext.getAssets().list("text");
                    for (int i = 0; i < textFiles.length; i++) {
                        String s = textFiles[i];
                        LogUtil.e("-------------------------", s);
                        TextJsonEntity t = new TextJsonEntity();
                        t.setAssetsPath("text" + "/" + s);
                        // replace removes every ".json" in the name, not only a trailing one.
                        t.setName(s.replace(".json", ""));
                        list.add(t);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(list);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TextJsonEntity>>() {
            @Override
            public void accept(List<TextJsonEntity> s) throws Exception {

                hideLoadingDialog();
                // Reversed in place, so [a, b, c] from the folder listing becomes tabs c, b, a.
                Collections.reverse(s);
                initTabs(s);


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Safe to call more than once: the adapter and selection listener are created once, and the
     * pages and mediator are rebuilt on each call.
     */
    private void initTabs(List<TextJsonEntity> li) {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(mContext);
            // Keeps up to three pages on each side of the current one alive, so nearby
            // TextFragment pages are not torn down while the user swipes.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    TextView tabView = (TextView) tab.getCustomView();
                    tabView.setTextColor(getResources().getColor(R.color.colorPurple7B7, null));
                    tabView.setGravity(Gravity.CENTER);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabView = (TextView) tab.getCustomView();

                    tabView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                    tabView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();

        List<String> mTitle = new ArrayList<>();
        // Titles and fragments are added in the same loop, so the label at position i belongs to
        // page i.
        for (int i = 0; i < li.size(); i++) {
            mTitle.add(li.get(i).getName());
            v2Adapter.addFragment(TextFragment.newInstance(li.get(i).getAssetsPath()));
        }

        // The previous mediator is detached so that only the new one drives the tabs.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position indexes mTitle, whose size equals the number of pages added above.
                String text = mTitle.get(position);
                TextView tabView = new TextView(mContext);
                tabView.setText(text);
                tabView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                tabView.setGravity(Gravity.CENTER);
                tab.setCustomView(tabView);

            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a tab-2 view on every resume, matching what OneMainFragment does for tab 1.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
