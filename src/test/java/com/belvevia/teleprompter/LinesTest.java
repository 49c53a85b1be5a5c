/*
 * Drives the script and folder screens end to end through their views, then checks both what the
 * lists show and what the line and folder DAOs hold. Each test starts the app, taps a home entry,
 * fills the editor or the folder-name dialog, and brings a screen back with back(). back() and
 * page() both wait for the latest dialog to close, so rows are read only after a list has
 * reloaded. Lines saved from the home screen and from inside a folder differ only in their path,
 * which decides where they are listed.
 */
package com.belvevia.teleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.databinding.ActivityMainBinding;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.ui.mime.extract.ExtractActivity;
import com.belvevia.teleprompter.ui.mime.file.FileListActivity;
import com.belvevia.teleprompter.ui.mime.main.fra.OneMainFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.TextFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.TwoMainFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// A phone-sized screen, so the lists below the home header get rows.
@Config(qualifiers = "w360dp-h780dp")
public class LinesTest extends AppTest {

    @Test
    public void newScriptIsSavedAndListed() {
        Activity main = startApp();
        click(main, R.id.con_01);
        ExtractActivity ex = next(main);
        assertEquals("new", ex.getIntent().getStringExtra("type"));
        // save() fills both fields, taps the title bar's right button and accepts the confirmation
        // dialog, so the editor finishes right away.
        save(ex, "开场", "大家好，欢迎来到今天的节目。");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ex.isFinishing());
        List<LinesEntity> all = lines(main);
        assertEquals(1, all.size());
        // A line created from the home entry gets an empty path. Lines created inside a folder
        // carry the folder's name instead (see folderListsAndCreatesItsLines).
        assertEquals("", all.get(0).getPath());
        back(main);
        String row = texts(row(page(main, 0), 0));
        // The size is counted in UTF-8 bytes. The body has 14 characters (12 CJK plus two
        // full-width punctuation marks) at 3 bytes each, which gives 42. startsWith leaves
        // whatever follows the "20" unchecked.
        assertTrue(row, row.startsWith("开场\n大家好，欢迎来到今天的节目。\n共42字节 00:00:01  20"));
    }

    @Test
    public void emptyTitleOrTextIsNotSaved() {
        Activity main = startApp();
        click(main, R.id.con_01);
        ExtractActivity ex = next(main);
        // Covers an empty title and text, a blank title with text, and a title with
        // only-whitespace text. Each must be refused, so both fields must be non-blank after
        // trimming.
        for (String[] in : new String[][]{{"", ""}, {"  ", "正文"}, {"标题", " \n "}}) {
            ShadowToast.reset();
            Dialog before = ShadowDialog.getLatestDialog();
            type(ex, R.id.et_name, in[0]);
            type(ex, R.id.et_input, in[1]);
            click(ex, R.id.iv_title_right);
            assertEquals("请输入标题或者内容", ShadowToast.getTextOfLatestToast());
            // An unchanged latest dialog shows that no confirmation dialog opened for the refused
            // input.
            assertEquals(before, ShadowDialog.getLatestDialog());
        }
        assertFalse(ex.isFinishing());
        assertEquals(0, lines(main).size());
    }

    @Test
    public void newFolderIsStoredAndListed() {
        Activity main = startApp();
        click(main, R.id.con_02);
        // folderName taps the dialog's confirm button; the dialog closing is the sign that the
        // name was accepted.
        assertFalse(folderName("旅行").isShowing());
        assertEquals(1, DatabaseManager.getInstance(main).getFileDao().queryAll().size());
        String row = texts(row(page(main, 1), 0));
        assertTrue(row, row.startsWith("旅行\n共0条台词 20"));
    }

    @Test
    public void emptyOrTakenFolderNameIsRefused() {
        Activity main = startApp();
        click(main, R.id.con_02);
        folderName("旅行");
        click(main, R.id.con_02);
        Dialog d = folderName(" ");
        assertTrue(d.isShowing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The spaces around the name don't make it new, so names are trimmed before they are
        // compared with stored folders.
        folderName(" 旅行 ");
        assertTrue(d.isShowing());
        assertEquals("此文件夹已创建", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseManager.getInstance(main).getFileDao().queryAll().size());
    }

    @Test
    public void folderListsAndCreatesItsLines() {
        Activity main = startApp();
        click(main, R.id.con_02);
        folderName("旅行");
        click(row(page(main, 1), 0));
        FileListActivity list = next(main);
        assertEquals("旅行", list.getTopicTitle().getText().toString());
        // The warning view is visible while the folder has no lines and goes away once it has one.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_warn).getVisibility());
        click(list, R.id.tv_create);
        ExtractActivity ex = next(list);
        save(ex, "游记", "第一天我们到了海边。");
        back(list);
        assertEquals(View.GONE, list.findViewById(R.id.tv_warn).getVisibility());
        assertTrue(texts(row(list.findViewById(R.id.recycler), 0)).startsWith("游记\n"));
        assertEquals("旅行", lines(main).get(0).getPath());
        back(main);
        // The folder row counts its lines, and the same line also shows on the home lines page.
        assertTrue(texts(row(page(main, 1), 0)).startsWith("旅行\n共1条台词"));
        assertTrue(texts(row(page(main, 0), 0)).startsWith("游记\n"));
    }

    @Test
    public void folderRenameKeepsItsLinesAndDeleteRemovesThem() {
        Activity main = startApp();
        click(main, R.id.con_01);
        save(next(main), "散文", "春天来了。");
        folderWithLine(main, "旅行", "游记", "第一天我们到了海边。");
        back(main);
        RecyclerView files = page(main, 1);
        // Renaming reuses the folder-name dialog, so folderName also fills and confirms it.
        menu(files, R.id.tv_edit);
        folderName("出行");
        loaded();
        String row = texts(row(files, 0));
        assertTrue(row, row.startsWith("出行\n共1条台词"));
        click(row(files, 0));
        FileListActivity list = next(main);
        // After the rename the folder still opens with its one line, so the line's path follows
        // the folder's new name.
        assertEquals(1, list.<RecyclerView>findViewById(R.id.recycler).getChildCount());
        back(main);
        menu(files, R.id.tv_delete);
        confirmDialog();
        loaded();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the folder row and also its lines. Only the line saved from the home
        // screen, with no folder, is left in the DAO.
        assertEquals(0, files.getAdapter().getItemCount());
        List<LinesEntity> left = lines(main);
        assertEquals(1, left.size());
        assertEquals("散文", left.get(0).getName());
    }

    @Test
    public void editUpdatesTheSameRow() {
        Activity main = startApp();
        click(main, R.id.con_01);
        save(next(main), "开场", "大家好。");
        back(main);
        LinesEntity old = lines(main).get(0);
        click(row(page(main, 0), 0));
        ExtractActivity ex = next(main);
        // Tapping an existing row opens the editor in "up" mode, filled with the stored title and
        // body.
        assertEquals("up", ex.getIntent().getStringExtra("type"));
        assertEquals("开场", text(ex, R.id.et_name));
        assertEquals("大家好。", text(ex, R.id.et_input));
        save(ex, "开场白", "大家好，我是主持人。");
        back(main);
        List<LinesEntity> all = lines(main);
        assertEquals(1, all.size());
        // The id and lines id are unchanged, so editing updates the same record in place instead
        // of inserting a new one.
        assertEquals(old.getId(), all.get(0).getId());
        assertEquals(old.getLinesId(), all.get(0).getLinesId());
        assertEquals("大家好，我是主持人。", all.get(0).getContext());
        assertTrue(texts(row(page(main, 0), 0)).startsWith("开场白\n大家好，我是主持人。\n"));

        FileListActivity list = folderWithLine(main, "旅行", "游记", "海边。");
        click(row(list.findViewById(R.id.recycler), 0));
        save(next(list), "游记二", "山里。");
        back(list);
        // Editing inside a folder must not add a row either. The total of 2 counts the home line
        // plus the folder's line.
        assertEquals(1, list.<RecyclerView>findViewById(R.id.recycler).getAdapter().getItemCount());
        assertTrue(texts(row(list.findViewById(R.id.recycler), 0)).startsWith("游记二\n山里。\n"));
        assertEquals(2, lines(main).size());
    }

    @Test
    public void textLibraryEntryOpensFilledAndSaves() throws Exception {
        Activity main = startApp();
        ViewGroup content = main.findViewById(android.R.id.content);
        ((ActivityMainBinding) DataBindingUtil.getBinding(content.getChildAt(0))).tabLayout.getTabAt(1).select();
        idle();
        TabLayout tabs = fragment((FragmentActivity) main, TwoMainFragment.class).getView().findViewById(R.id.tab_layout);
        List<String> files = Arrays.asList(main.getAssets().list("text"));
        // The library builds one tab per asset file under "text", and it loads them
        // asynchronously, hence the wait.
        waitFor("tabs", () -> tabs.getTabCount() == files.size());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's label is the file name without ".json", so the suffix is added back
            // before comparing with the asset list.
            names.add(((TextView) tabs.getTabAt(i).getCustomView()).getText() + ".json");
        }
        assertTrue(names + " " + files, names.containsAll(files));
        TextFragment page = null;
        // Takes the resumed TextFragment as the visible page. The loop keeps the last match.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof TextFragment && f.isResumed()) {
                page = (TextFragment) f;
            }
        }
        RecyclerView rv = page.getView().findViewById(R.id.recycler);
        waitFor("texts", () -> rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        String size = ((TextView) row.findViewById(R.id.tv_size)).getText().toString();
        click(row);
        ExtractActivity ex = next(main);
        assertEquals("text", ex.getIntent().getStringExtra("type"));
        assertEquals(title, text(ex, R.id.et_name));
        String body = text(ex, R.id.et_input);
        // Unlike a saved line's byte count, the library row shows the body's length in characters
        // followed by "字".
        assertEquals(size, body.length() + "字");
        click(ex, R.id.iv_title_right);
        // Saving a library entry also asks for confirmation and then stores the prefilled title
        // and body unchanged.
        confirmDialog();
        List<LinesEntity> all = lines(main);
        assertEquals(1, all.size());
        assertEquals(title, all.get(0).getName());
        assertEquals(body, all.get(0).getContext());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void save(Activity ex, String name, String text) {
        type(ex, R.id.et_name, name);
        type(ex, R.id.et_input, text);
        click(ex, R.id.iv_title_right);
        confirmDialog();
    }

    private static List<LinesEntity> lines(Activity a) {
        return DatabaseManager.getInstance(a).getLinesDao().queryAll();
    }

    /** Types a name into the shown CreateFileDialog and taps its confirm button. */
    private static Dialog folderName(String name) {
        // Assumes the folder dialog is the most recently created dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_filename)).setText(name);
        click(d.findViewById(R.id.tv_yes));
        return d;
    }

    /** A new folder from the home screen, opened, with one line saved in it. */
    private static FileListActivity folderWithLine(Activity main, String folder, String name, String text) {
        click(main, R.id.con_02);
        folderName(folder);
        RecyclerView files = page(main, 1);
        for (int i = 0; i < files.getChildCount(); i++) {
            // Picks the folder by its row text, because page 1 may already hold other folders.
            if (texts(files.getChildAt(i)).startsWith(folder + "\n")) {
                click(files.getChildAt(i));
            }
        }
        FileListActivity list = next(main);
        click(list, R.id.tv_create);
        save(next(list), name, text);
        back(list);
        return list;
    }

    /** Taps the first folder's menu icon, then that entry of the popup. */
    private static void menu(RecyclerView files, int entry) {
        click(row(files, 0).findViewById(R.id.iv_menu));
        // The popup belongs to the application shadow, not to the activity, so it is looked up
        // there.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    /** Selects the home page (0 台词本, 1 文件夹) and returns its list once loaded. */
    private static RecyclerView page(Activity main, int i) {
        View home = fragment((FragmentActivity) main, OneMainFragment.class).getView();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Switching tabs reloads the page behind a loading dialog. The wait runs only when the tab
        // actually changes.
        if (tabs.getSelectedTabPosition() != i) {
            tabs.getTabAt(i).view.performClick();
            loaded();
        }
        // The pager's first child is its inner RecyclerView. Page i must already be bound for
        // findViewHolderForAdapterPosition to find it.
        RecyclerView pager = (RecyclerView) ((ViewGroup) home.findViewById(R.id.viewpager)).getChildAt(0);
        return pager.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recycler);
    }

    private static View row(RecyclerView rv, int i) {
        // Settles pending work first, so the child read reflects the latest layout.
        idle();
        return rv.getChildAt(i);
    }

    /** The user comes back to a screen: it pauses and resumes, as under a finished activity. */
    private static void back(Activity a) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnRestart(a);
        i.callActivityOnStart(a);
        i.callActivityOnResume(a);
        // onPostResume is protected, so it is called through reflection to finish the resume
        // sequence the way a real return does.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "onPostResume");
        loaded();
    }

    /** Waits until the last loading dialog has closed. */
    private static void loaded() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Captures the dialog once, so a dialog opened later doesn't change what is awaited.
        waitFor("list", () -> !d.isShowing());
    }
}
