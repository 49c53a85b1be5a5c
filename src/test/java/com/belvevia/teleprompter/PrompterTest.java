/*
 * Covers the three prompter modes started from a line's start popup: the full-screen scrolling
 * screen, a floating overlay window, and a camera screen that records video. open() puts one line
 * straight into the DAO, starts the app and picks a mode from the row's popup. The floating mode
 * first needs the overlay permission and the camera mode the microphone permission, both granted
 * through the shadows. Settings are changed with simulated drags on seek and colour bars, then
 * read back from the text view and backgrounds. record() starts and stops a recording and reads
 * the stored video's frame size with the external ffprobe tool.
 */
package com.belvevia.teleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.entitys.FileEntity;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.ui.mime.camera.CameraActivity;
import com.belvevia.teleprompter.ui.mime.inscription.StandardInscriptionActivity;
import com.belvevia.teleprompter.ui.mime.main.fra.FileFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.LinesFragment;
import com.belvevia.teleprompter.ui.mime.main.fra.OneMainFragment;
import com.belvevia.teleprompter.utils.VTBStringUtils;
import com.belvevia.teleprompter.widget.dialog.SetDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

/** The standard, floating and camera prompters, started from a line's start button. */
@Config(qualifiers = "w360dp-h800dp")
public class PrompterTest extends AppTest {
    /**
     * Four lines give the text enough height to scroll.
     */
    private static final String TEXT = "第一行提词文本\n第二行提词文本\n第三行提词文本\n第四行提词文本";

    @After
    public void stopCamera() throws Exception {
        // Shuts the camera provider down after each test, so a bound camera doesn't carry over
        // into the next one. get() blocks until the provider is ready.
        ProcessCameraProvider.getInstance(app()).get().shutdown();
    }

    @Test
    public void standardPrompterScrollsTurnsAndAppliesSettings() {
        Activity screen = next(open(TEXT, R.id.con_01));
        assertTrue(screen instanceof StandardInscriptionActivity);
        TextView msg = screen.findViewById(R.id.tvMsg);
        assertEquals(TEXT, msg.getText().toString());
        ScrollView sv = screen.findViewById(R.id.scrollView);
        assertEquals(0, sv.getScrollY());
        click(screen, R.id.cicleView);
        waitFor("the text to scroll", () -> sv.getScrollY() >= 5);

        // The first button toggles between landscape and portrait.
        click(screen, R.id.iv_01);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        click(screen, R.id.iv_01);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());

        click(screen, R.id.iv_02);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetDialog && dialog.isShowing());
        View d = dialog.getWindow().getDecorView();
        // Float.MAX_VALUE is clamped to the bar's right end, which sets the largest text size, 50,
        // as the label shows.
        drag(d.findViewById(R.id.sb_01), Float.MAX_VALUE);
        assertEquals("50", ((TextView) d.findViewById(R.id.tv_01)).getText().toString());
        // The speed bar at its right end gives the slowest scrolling, which assertSlow checks at
        // the end of the test.
        drag(d.findViewById(R.id.sb_02), Float.MAX_VALUE);
        // Different shares of each colour bar give separate colours. The not-equal checks make
        // sure the later equality checks show a real change.
        int text = pick(d, R.id.cbv_color_pick, R.id.tv_color_01, 0.5f);
        int bg = pick(d, R.id.cbv_color_pick_02, R.id.tv_color_02, 0.3f);
        int line = pick(d, R.id.cbv_color_pick_03, R.id.tv_color_03, 0.8f);
        assertNotEquals(Color.WHITE, text);
        assertNotEquals(Color.BLACK, bg);
        // The switch hides the guide line, which is why it ends up INVISIBLE.
        click(d.findViewById(R.id.iv_switch));
        click(d.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        // The size is in sp, so 50 becomes 50 times scaledDensity in pixels.
        assertEquals(50 * dp(), msg.getTextSize(), 0.01);
        assertEquals(text, msg.getCurrentTextColor());
        assertEquals(bg, color(screen.findViewById(R.id.ll)));
        assertEquals(line, color(screen.findViewById(R.id.view_line)));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.view_line).getVisibility());
        assertSlow(sv);
    }

    @Test
    public void standardPrompterStopsAtTheEndAndPausesUnderTheFinger() {
        Activity screen = next(open("短句", R.id.con_01));
        ScrollView sv = screen.findViewById(R.id.scrollView);
        click(screen, R.id.cicleView);
        waitFor("the text to scroll", () -> sv.getScrollY() > 0);
        // Short text reaches the end quickly. The prompter then rewinds to the top and stays there
        // until it is started again.
        waitFor("the end to rewind to the top", () -> sv.getScrollY() == 0);
        assertTrue("stopped at the end", still(sv));
        click(screen, R.id.cicleView);
        waitFor("a new start from the top", () -> sv.getScrollY() > 0);
        // Holding a finger on the text pauses it. Release resumes from the held position, so
        // progress is measured from y.
        sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        assertTrue("paused under the finger", still(sv));
        int y = sv.getScrollY();
        sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor("scrolling again on release", () -> sv.getScrollY() > y);
        click(screen, R.id.cicleView);
        assertTrue("paused by the button", still(sv));
    }

    @Test
    public void floatingPrompterShowsTheLineAndAppliesItsSettings() {
        Activity main = open(TEXT, R.id.con_02);
        // Without the overlay permission the app asks for it through the system settings screen
        // for its own package, and no window is added.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + main.getPackageName(), ask.getDataString());
        assertNull(window(R.id.cicleView));
        // A cancelled result only shows the failure toast.
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("权限授予失败，无法开启悬浮窗", ShadowToast.getTextOfLatestToast());

        ShadowSettings.setCanDrawOverlays(true);
        startLine(fragment((FragmentActivity) main, LinesFragment.class).getView().findViewById(R.id.recycler), R.id.con_02);
        // The floating prompter is found among the views added to the window manager, not in the
        // activity.
        View win = window(R.id.cicleView);
        assertNotNull("floating window", win);
        TextView msg = win.findViewById(R.id.tvMsg);
        assertEquals(TEXT, msg.getText().toString());
        ScrollView sv = win.findViewById(R.id.scrollView);
        click(win.findViewById(R.id.cicleView));
        waitFor("the floating text to scroll", () -> sv.getScrollY() >= 5);

        click(win.findViewById(R.id.iv_04));
        // The settings panel is its own window, recognised by the third seek bar.
        View set = window(R.id.sb_03);
        assertNotNull("settings window", set);
        drag(set.findViewById(R.id.sb_01), Float.MAX_VALUE);
        drag(set.findViewById(R.id.sb_02), Float.MAX_VALUE);
        drag(set.findViewById(R.id.sb_03), Float.MAX_VALUE);
        int text = pick(set, R.id.cbv_color_pick, R.id.tv_color_01, 0.4f);
        assertNotEquals(Color.WHITE, text);
        click(set.findViewById(R.id.tv_ok));
        assertNull("settings window hidden", window(R.id.sb_03));
        assertEquals(50 * dp(), msg.getTextSize(), 0.01);
        assertEquals(text, msg.getCurrentTextColor());
        // With the third bar at its end, the window background is black with alpha 0x90 (144 of
        // 255).
        assertEquals(0x90000000, color(win.findViewById(R.id.con)));
        assertSlow(sv);

        click(win.findViewById(R.id.iv_03));
        assertNull("hidden", window(R.id.cicleView));
        click(fragment((FragmentActivity) main, LinesFragment.class).getView().findViewById(R.id.con_create));
        click(popup(R.id.con_02));
        // Showing again reuses the same window view. It loads another line's text, resets the
        // scroll to 0 and starts paused.
        assertTrue("shown again", window(R.id.cicleView) == win);
        assertTrue(msg.getText().toString().startsWith("1:首先点击底部的"));
        assertEquals(0, sv.getScrollY());
        assertTrue("a new line starts paused", still(sv));
    }

    @Test
    public void cameraPrompterAsksForTheMicrophoneAndRecordsAVideo() throws Exception {
        grantStorageAndCamera();
        Activity main = open(TEXT, R.id.con_03);
        Activity cam = next(grantAskedMicrophone(main));
        assertTrue(cam instanceof CameraActivity);
        assertEquals(TEXT, ((TextView) cam.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("后置摄像头", cam.findViewById(R.id.surfacePreview).getContentDescription());
        // A file where the video folder should be makes the recording fail; the button starts again.
        File dir = new File(VTBStringUtils.getBaseFilePath(cam));
        assertTrue(dir.delete() && dir.createNewFile());
        click(cam, R.id.tv_start);
        waitFor("the failed recording", () -> "视频录制失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开始", ((TextView) cam.findViewById(R.id.tv_start)).getText().toString());
        assertTrue(dir.delete() && dir.mkdir());
        // With the folder restored, the default recording comes out at 1920x1080.
        assertEquals("1920x1080", record(cam));
    }

    @Test
    public void cameraPrompterFromAFolderControlsThePreviewAndTheVideo() throws Exception {
        grantStorageAndCamera();
        FileEntity folder = new FileEntity();
        folder.setPath("拍摄");
        DatabaseManager.getInstance(app()).getFileDao().insert(folder);
        // Mode 0 inserts the line in the folder "拍摄" and starts the app without tapping anything.
        // The line is then reached through the folder page and its list screen.
        Activity main = open(TEXT, 0, "拍摄");
        TabLayout tabs = fragment((FragmentActivity) main, OneMainFragment.class).getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        idle();
        RecyclerView files = fragment((FragmentActivity) main, FileFragment.class).getView().findViewById(R.id.recycler);
        waitFor("the folder's row", () -> files.getChildCount() > 0);
        click(files.getChildAt(0));
        Activity list = next(main);
        startLine(list.findViewById(R.id.recycler), R.id.con_03);
        Activity cam = next(grantAskedMicrophone(list));
        assertEquals(TEXT, ((TextView) cam.findViewById(R.id.tvMsg)).getText().toString());
        View preview = cam.findViewById(R.id.surfacePreview);
        // The title bar's right button switches between the front and rear camera, and the
        // preview's description follows.
        click(cam, R.id.iv_title_right);
        assertEquals("前置摄像头", preview.getContentDescription());
        click(cam, R.id.iv_title_right);
        assertEquals("后置摄像头", preview.getContentDescription());

        click(cam, R.id.tv_03);
        click(popup(R.id.tv_05));
        View box = cam.findViewById(R.id.con_01);
        // This aspect option gives the preview a 16:9 shape at the box's width. For example, a
        // width of 1080 gives a height of 9720 / 16 = 607 after integer division.
        assertEquals(box.getWidth(), preview.getLayoutParams().width);
        assertEquals(box.getWidth() * 9 / 16, preview.getLayoutParams().height);
        assertEquals(preview.getLayoutParams().height, preview.getHeight());

        click(cam, R.id.tv_01);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SetDialog && d.isShowing());
        drag(d.findViewById(R.id.sb_01), Float.MAX_VALUE);
        click(d.findViewById(R.id.tv_ok));
        assertEquals(50 * dp(), ((TextView) cam.findViewById(R.id.tvMsg)).getTextSize(), 0.01);

        click(cam, R.id.tv_05);
        // After tapping this option, the saved video is 1280x720 instead of 1920x1080.
        assertEquals("1280x720", record(cam));
    }

    private static Activity open(String text, int mode) {
        return open(text, mode, null);
    }

    // Inserts a line, starts the app and, for mode != 0, taps the line's start button, then the popup's mode.
    private static Activity open(String text, int mode, String folder) {
        LinesEntity en = new LinesEntity();
        en.setName("提词测试");
        en.setContext(text);
        en.setPath(folder);
        // The creation time is set explicitly because the row shows it. A null folder keeps the
        // line out of every folder.
        en.setCreateTime(System.currentTimeMillis());
        DatabaseManager.getInstance(app()).getLinesDao().insert(en);
        Activity main = startApp();
        if (mode != 0) {
            startLine(fragment((FragmentActivity) main, LinesFragment.class).getView().findViewById(R.id.recycler), mode);
        }
        return main;
    }

    private static void startLine(RecyclerView rv, int mode) {
        waitFor("the line's row", () -> rv.getChildCount() > 0);
        // The mode is the view id of the popup entry tapped after the row's start button.
        click(rv.getChildAt(0).findViewById(R.id.con_create));
        click(popup(mode));
    }

    private static void grantStorageAndCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    // The app must ask for the microphone too; the user grants it.
    private static Activity grantAskedMicrophone(Activity from) {
        ShadowActivity.PermissionsRequest req = shadowOf(from).getLastRequestedPermission();
        assertNotNull("permission request", req);
        // The camera mode must request exactly RECORD_AUDIO. The grant is then fed back through
        // onRequestPermissionsResult, as the system would do.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(req.requestedPermissions));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        from.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // Returns the same activity, so next() can find the screen it starts once permission is
        // granted.
        return from;
    }

    private static View popup(int id) {
        return shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    // Records until the text has scrolled a little, stops, and returns the saved video's size.
    private static String record(Activity cam) throws Exception {
        TextView start = cam.findViewById(R.id.tv_start);
        ScrollView sv = cam.findViewById(R.id.scrollView);
        int saved = videos();
        int y = sv.getScrollY();
        // Rounded down to a whole second, so a file whose modification time is kept at one-second
        // precision still counts as new.
        long t = System.currentTimeMillis() / 1000 * 1000;
        click(start);
        assertEquals("停止", start.getText().toString());
        waitFor("the text to scroll while recording", () -> sv.getScrollY() >= y + 10);
        File dir = new File(VTBStringUtils.getBaseFilePath(cam));
        // Waits until a file written during this recording exceeds 100000 bytes, so that stopping
        // produces a real video.
        waitFor("frames recorded", () -> Arrays.stream(dir.listFiles()).anyMatch(f -> f.lastModified() >= t && f.length() > 100000));
        int toasts = ShadowToast.shownToastCount();
        click(start);
        // Saving finishes asynchronously, so a rise in the toast count marks the end.
        waitFor("the video to be saved", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("视频已保存至相册", ShadowToast.getTextOfLatestToast());
        assertEquals("开始", start.getText().toString());
        assertEquals(saved + 1, videos());
        File video;
        // Sorting by _id descending makes the first row the video just added to the media store.
        try (Cursor c = app().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "_id DESC")) {
            c.moveToFirst();
            video = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
        }
        assertTrue(video.length() > 0);
        // ffprobe prints the first video stream's width and height as "WxH". Errors go to the same
        // stream, so a failure shows up in the compared string.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=s=x:p=0", video.getPath()).redirectErrorStream(true).start();
        String size = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return size;
    }

    private static int videos() {
        try (Cursor c = app().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    // Presses the bar, moves to x (clamped to the bar) and lets go, as a user drags.
    private static void drag(View bar, float x) {
        float y = bar.getHeight() / 2f;
        // Clamps x to the bar, for example Float.MAX_VALUE becomes the bar's width. The press
        // starts at the centre, so the move always changes the position.
        x = Math.max(0, Math.min(x, bar.getWidth()));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // Touches a colour bar at that share of its width; returns the swatch's colour.
    private static int pick(View root, int bar, int swatch, float at) {
        View b = root.findViewById(bar);
        drag(b, b.getWidth() * at);
        return color(root.findViewById(swatch));
    }

    private static int color(View v) {
        // Assumes the view's background is a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    // After the slowest speed (100 ms a step), five steps take at least about half a second.
    private static void assertSlow(ScrollView sv) {
        int y = sv.getScrollY();
        long t = System.currentTimeMillis();
        waitFor("slow scrolling", () -> sv.getScrollY() >= y + 5);
        // Five steps at 100 ms would take about 500 ms. The 400 ms bound leaves room for timing
        // jitter.
        assertTrue("speed applied", System.currentTimeMillis() - t >= 400);
    }

    // True when the text has not moved during ten steps at the default speed.
    private static boolean still(ScrollView sv) {
        int y = sv.getScrollY();
        try {
            // 200 ms is ten steps at the default 20 ms a step.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        return sv.getScrollY() == y;
    }

    // The view of that id among the windows the app added to the window manager, or null.
    private static View window(int id) {
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        // Returns the first added view that contains the id, so each window is told apart by a
        // view only it has.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.findViewById(id) != null) {
                return v;
            }
        }
        return null;
    }

    private static float dp() {
        // Text sizes are in sp, so sp values are converted to pixels with scaledDensity rather
        // than density.
        return app().getResources().getDisplayMetrics().scaledDensity;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
