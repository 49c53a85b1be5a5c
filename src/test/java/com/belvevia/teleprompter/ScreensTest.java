/*
 * Checks that screens reached from the main activity open with the expected content: the tutorials
 * from the lines tab, the rows of the mine tab, the personalised-ads switch, and the membership
 * and payment screens. Helpers collect all visible text of a window, switch to the third tab
 * through the main layout's data-binding object, and click a view then assert the type of the
 * activity it started. Several screens are also built directly after checking the manifest
 * declares them.
 */
package com.belvevia.teleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvevia.teleprompter.common.App;
import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.databinding.ActivityMainBinding;
import com.belvevia.teleprompter.ui.mime.course.LinesCourseActivity;
import com.belvevia.teleprompter.ui.mime.course.WordCourseActivity;
import com.belvevia.teleprompter.ui.mime.inscription.StandardInscriptionActivity;
import com.belvevia.teleprompter.ui.mime.main.fra.LinesFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.MyMainFragment;
import com.belvevia.teleprompter.ui.mime.vip.VipActivity;
import com.belvevia.teleprompter.ui.mime.vip.VipPayActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppTest {

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static View lines(Activity main) {
        return fragment((FragmentActivity) main, LinesFragment.class).getView();
    }

    /**
     * The binding is fetched from the content root to select tab index 2; idling lets
     * MyMainFragment attach before it is looked up.
     */
    private static View mine(Activity main) {
        View root = ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((ActivityMainBinding) DataBindingUtil.getBinding(root)).tabLayout.getTabAt(2).select();
        idle();
        return fragment((FragmentActivity) main, MyMainFragment.class).getView();
    }

    /**
     * Fails with the started activity's class name when it is not of the expected type.
     */
    private static <T extends Activity> T open(Activity main, View root, int id, Class<T> type) {
        click(root.findViewById(id));
        T next = next(main);
        assertTrue(next.getClass().getName(), type.isInstance(next));
        return next;
    }

    @Test
    public void tutorialsOpenWithTheirText() {
        Activity main = startApp();
        Activity course = open(main, lines(main), R.id.con_warn, LinesCourseActivity.class);
        String text = screen(course);
        assertTrue(text, text.contains("新手教程") && text.contains("新建台词"));
        // The left title-bar image acts as back and must finish the tutorial screen.
        click(((WrapperBaseActivity<?, ?>) course).getImageViewLeft());
        assertTrue(course.isFinishing());

        // con_create shows a popup; its first option must close it and open the prompter showing
        // the built-in guide text.
        click(lines(main).findViewById(R.id.con_create));
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.con_01));
        assertFalse(pop.isShowing());
        Activity prompter = next(main);
        assertTrue(prompter instanceof StandardInscriptionActivity);
        text = ((TextView) prompter.findViewById(R.id.tvMsg)).getText().toString();
        assertTrue(text, text.startsWith("1:首先点击底部") && text.contains("4:如果你没有固定好用的视频拍摄工具"));
        // Opening the guide must not save any lines to the database.
        assertTrue(DatabaseManager.getInstance(main).getLinesDao().queryAll().isEmpty());

        Intent word = new Intent(main, WordCourseActivity.class);
        // Exactly one activity in the manifest must match before the screen is built directly.
        assertEquals(1, main.getPackageManager().queryIntentActivities(word, 0).size());
        Activity wc = Robolectric.buildActivity(WordCourseActivity.class, word).setup().get();
        text = screen(wc);
        assertTrue(text, text.contains("文档提取教程") && text.contains("万能提词器") && text.contains("文档提取"));
        // The tutorial image must have been loaded into imageView8.
        assertTrue(((android.widget.ImageView) wc.findViewById(R.id.imageView8)).getDrawable() != null);
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        Activity main = startApp();
        View mine = mine(main);
        assertTrue(screen(open(main, mine, R.id.ll_mine_message, FeedbackActivity.class)).contains("提交"));
        // The about screen must contain "1.3".
        assertTrue(screen(open(main, mine, R.id.ll_mine_about_us, AboutActivity.class)).contains("1.3"));
        // The privacy page learns its kind from the "type" extra, and the company name extra it is
        // given must appear in its text.
        Activity privacy = open(main, mine, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        Intent in = privacy.getIntent();
        assertEquals("privacy", in.getStringExtra("type"));
        String text = screen(privacy);
        assertTrue(text, text.contains("隐私政策") && text.contains(in.getStringExtra("replayCompanyName"))
                && text.contains("万能提词器"));
        // The agreement row opens the same activity, which must then show the agreement instead of
        // the privacy policy.
        text = screen(open(main, mine, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class));
        assertTrue(text, text.contains("用户协议") && text.contains("欢迎使用万能提词器"));
    }

    @Test
    public void personalisedAdsSwitchIsSavedAndReadBack() {
        Activity main = startApp();
        View mine = mine(main);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_gxh).getVisibility());
        Switch sw = mine.findViewById(R.id.st_gxh);
        // The switch starts unchecked.
        assertFalse(sw.isChecked());
        click(sw);
        assertTrue(sw.isChecked());
        // The click stores the "gxhAd" preference at once.
        assertTrue(SharedPreferencesUtil.getBoolean(main, "gxhAd"));
        // Each startApp creates a new main activity, so the switch state there must come from the
        // stored preference.
        assertTrue(((Switch) mine(startApp()).findViewById(R.id.st_gxh)).isChecked());
        click(((Switch) mine(startApp()).findViewById(R.id.st_gxh)));
        assertFalse(((Switch) mine(startApp()).findViewById(R.id.st_gxh)).isChecked());

        // With this channel value the whole row is hidden; the static field is reset in finally so
        // later tests see the empty channel again.
        App.viterbi_app_channel = "huawei";
        try {
            assertEquals(View.GONE, mine(startApp()).findViewById(R.id.ll_gxh).getVisibility());
        } finally {
            App.viterbi_app_channel = "";
        }
    }

    @Test
    public void membershipShowsPriceAndPayStaysUnpaid() {
        // The manifest must declare VipActivity before it is built directly.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VipActivity.class);
        assertEquals(1, org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(start, 0).size());
        Activity vip = Robolectric.buildActivity(VipActivity.class, start).setup().get();
        idle();
        RecyclerView rv = vip.findViewById(R.id.rvContent);
        // Exactly one plan row, showing its name and the price 18.0.
        assertEquals(1, rv.getAdapter().getItemCount());
        String row = texts(rv);
        assertTrue(row, row.contains("月会员") && row.contains("18.0"));
        // Tapping the row opens the payment screen carrying the same price.
        click(rv.getChildAt(0));
        VipPayActivity pay = next(vip);
        assertEquals("18.0", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());

        // Tapping pay only shows a loading dialog: the screen stays open, its result stays
        // RESULT_CANCELED, nothing else starts and the price is unchanged.
        click(pay, R.id.tvPay);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(texts(loading.getWindow().getDecorView()).contains("加载中"));
        assertFalse(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("18.0", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
    }
}
