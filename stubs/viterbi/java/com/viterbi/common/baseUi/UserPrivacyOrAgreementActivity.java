// Stand-in for the maker's com.viterbi.common library (not served by any registry): shows the privacy policy or the user agreement.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        setTitle(privacy ? "隐私政策" : "用户协议");
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(16);
        text.setText(privacy
                ? "隐私政策\n\n" + company + "重视您的隐私。" + app + "创建的台词和设置只保存在您的设备上。"
                + "只有在您选择识别图片或音频时，所选文件才会发送给识别服务，用于提取文字。我们不出售或共享您的个人信息。"
                : "用户协议\n\n欢迎使用" + app + "，本应用由" + company + "提供。"
                + "使用本应用即表示您同意只将其用于合法用途，并对您创建和导入的内容负责。我们会尽力保证应用正常使用，但不对由此造成的间接损失负责。");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
