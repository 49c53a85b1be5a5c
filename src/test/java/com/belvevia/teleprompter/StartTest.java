/*
 * Smoke test: launching the app must land on MainActivity with a three-tab layout. The home
 * fragment must exist at once, and the other two tab fragments after the last tab is selected and
 * the looper idles. The screen's visible text is printed for inspection.
 */
package com.belvevia.teleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.FragmentActivity;

import com.belvevia.teleprompter.databinding.ActivityMainBinding;
import com.belvevia.teleprompter.ui.mime.main.MainActivity;
import com.belvevia.teleprompter.ui.mime.main.fra.MyMainFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.OneMainFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.TwoMainFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainWithThreeTabs() {
        Activity main = startApp();
        assertTrue(main instanceof MainActivity);
        ViewGroup content = main.findViewById(android.R.id.content);
        // The tab layout is reached through the data-binding object of the content view's first
        // child.
        TabLayout tabs = ((ActivityMainBinding) DataBindingUtil.getBinding(content.getChildAt(0))).tabLayout;
        assertEquals(3, tabs.getTabCount());
        FragmentActivity activity = (FragmentActivity) main;
        assertNotNull(fragment(activity, OneMainFragment.class));
        // After selecting the last tab and idling, both TwoMainFragment and MyMainFragment must be
        // attached.
        tabs.getTabAt(2).select();
        idle();
        assertNotNull(fragment(activity, TwoMainFragment.class));
        assertNotNull(fragment(activity, MyMainFragment.class));
        System.out.println("Screen reached: " + main.getClass().getSimpleName() + "\n" + texts(main.getWindow().getDecorView()));
    }
}
