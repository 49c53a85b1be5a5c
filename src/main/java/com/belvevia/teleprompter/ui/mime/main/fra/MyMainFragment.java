/*
 * Backs the "my" tab. A switch, saved in shared preferences under the key held in gxhAd, is
 * reported to VTBEventMgr when the view is set up and on every toggle. The row holding the switch
 * is hidden for one channel value. Each resume records a tab event. Row clicks open the feedback,
 * about, privacy and agreement screens.
 */
package com.belvevia.teleprompter.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.common.App;
import com.belvevia.teleprompter.databinding.FraMainMyBinding;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    /**
     * The single preference key, both read in initView and written by the switch listener.
     */
    private String gxhAd = "gxhAd";

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // Only the row's visibility changes here; the switch is still loaded, reported and
        // listened to below.
        if (App.viterbi_app_channel.equals("huawei")) {
            binding.llGxh.setVisibility(View.GONE);
        }
        boolean gxhChecked = SharedPreferencesUtil.getBoolean(getActivity(), gxhAd);
        // The stored value is applied before the listener is attached, so this setChecked neither
        // writes the preference back nor reports a change twice.
        binding.stGxh.setChecked(gxhChecked);
        // The saved state is reported once per view setup, even when the switch is never touched.
        VTBEventMgr.getInstance().statEventPersonalType(getActivity(), gxhChecked);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.putBoolean(getActivity(), gxhAd, isChecked);
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this tab from another screen counts again.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // Privacy and agreement share one activity; the type extra, an enum name, picks
                // which text it shows. Only the privacy branch also sends channelType.
                Intent privacyIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "Example Studio Co.");
                privacyIntent.putExtra("replayAppName", "万能提词器");
                privacyIntent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(privacyIntent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent agreementIntent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                agreementIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                agreementIntent.putExtra("replayCompanyName", "Example Studio Co.");
                agreementIntent.putExtra("replayAppName", "万能提词器");
                startActivity(agreementIntent);
                break;
        }
    }
}
