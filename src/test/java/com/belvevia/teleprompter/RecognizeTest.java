/*
 * Drives the photo and audio text-recognition flows end to end under Robolectric against a local
 * HTTP server, then checks that error replies from a server reach the user as toasts. A Python
 * script is launched once per class on a free loopback port, and the baidu.server system property
 * is set to its address before each test. A content provider registered under the authority
 * "media" serves rows from the shared static media list, which each test fills before starting the
 * app. The pick helpers tap a button, grant any permission it asks for, choose the first listed
 * item, and hand the picker's result back to the screen that opened it.
 */
package com.belvevia.teleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvevia.teleprompter.ui.mime.extract.ExtractActivity;
import com.belvevia.teleprompter.ui.mime.extract.ExtractPresenter;
import com.belvevia.teleprompter.ui.mime.main.fra.OneMainFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * NATIVE graphics mode makes Bitmap, Canvas and text drawing produce real pixels, so the PNGs
 * written by picture() contain actual glyphs for recognition.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognizeTest extends AppTest {
    /**
     * Process of the Python script started in startServer and destroyed in stopServer.
     */
    private static Process server;
    /**
     * Base URL of that script, kept so setUp can restore the property after
     * presenterErrorsReachTheUser points it elsewhere.
     */
    private static String standIn;
    /** The media store: {"images" or "audio", path, duration in ms}. */
    private static final List<String[]> media = new ArrayList<>();

    /**
     * Fresh directory per test for the generated PNG and WAV files, removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Binding port 0 makes the OS choose a free port; the socket is closed at once so the
        // script can bind that port itself.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        // The script takes the port as its only argument; inheritIO sends its output to the test
        // console.
        server = new ProcessBuilder("python3", "stubs/baidu/server.py", "" + port).inheritIO().start();
        standIn = "http://127.0.0.1:" + port;
        // Polls for up to 30 seconds until a TCP connect succeeds, which means the script is
        // listening.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                // Rethrows the last connect failure once the deadline has passed or the process
                // has already exited, so a script that crashed fails the class at once instead of
                // after 30 s.
                if (System.currentTimeMillis() > end || !server.isAlive()) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping so test classes run later in the same JVM do not inherit this
        // URL.
        System.clearProperty("baidu.server");
        server.destroy();
    }

    @Before
    public void setUp() {
        // Set again for every test because presenterErrorsReachTheUser overrides it with its own
        // server and does not restore it.
        System.setProperty("baidu.server", standIn);
        // The list is static so the provider instance Robolectric creates can read it; clearing
        // keeps rows of one test out of the next.
        media.clear();
        // Registers MediaStore under authority "media"; its query matches the uri path against
        // each row's kind.
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    @Test
    public void photoTextFromHomeAndEditor() throws Exception {
        // Images carry duration 0; the provider only compares durations when selection args are
        // given.
        media.add(new String[]{"images", picture("HELLO WORLD", "GOOD MORNING").getPath(), "0"});
        FragmentActivity main = (FragmentActivity) startApp();
        // tv_02 on the home fragment starts the photo pick.
        pickPhoto(main, fragment(main, OneMainFragment.class).requireView().findViewById(R.id.tv_02));
        ExtractActivity extract = next(main);
        waitFor("recognised lines", () -> input(extract).contains("MORNING"));
        // Splitting into lines means each phrase must come back as a whole line, not just as a
        // substring.
        List<String> lines = Arrays.asList(input(extract).split("\n"));
        assertTrue(input(extract), lines.contains("HELLO WORLD") && lines.contains("GOOD MORNING"));
        // The latest dialog must be closed once the text has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Inserted at index 0 because pickPhoto only ever taps the first grid cell, so the second
        // pick gets this picture.
        media.add(0, new String[]{"images", picture("PROMPTER").getPath(), "0"});
        pickPhoto(extract, extract.findViewById(R.id.tv_02));
        waitFor("text of the second photo", () -> input(extract).contains("PROMPTER"));
    }

    @Test
    public void audioTextFromHomeAndEditor() throws Exception {
        File wav = folder.newFile("hello.wav");
        // Synthesises the sentence into a WAV file with a text-to-speech command; run fails the
        // test on a non-zero exit code.
        run("espeak-ng", "-w", wav.getPath(), "hello world. this is a test of the teleprompter.");
        // Duration in ms from the data size after a 44-byte header, treating the data as 44,100
        // bytes per second; e.g. 88,244 bytes gives 88,200 * 1000 / 44100 = 2000 ms.
        media.add(new String[]{"audio", wav.getPath(), "" + (wav.length() - 44) * 1000 / 44100});
        // Two clips whose files do not exist, at 500 ms and 40,000 ms; the count of one asserted
        // below relies on the query's duration range leaving both out.
        media.add(new String[]{"audio", "/none/short.mp3", "500"});
        media.add(new String[]{"audio", "/none/long.mp3", "40000"});
        FragmentActivity main = (FragmentActivity) startApp();
        // tv_03 on the home fragment opens the audio list, which must list only the WAV clip.
        assertEquals(1, pickAudio(main, fragment(main, OneMainFragment.class).requireView().findViewById(R.id.tv_03)));
        ExtractActivity extract = next(main);
        waitFor("recognised speech", () -> input(extract).trim().length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clearing asks for confirmation; after accepting it the editor must be empty, so the text
        // seen next can only come from the second pick.
        click(extract, R.id.tv_clear);
        confirmDialog();
        assertEquals("", input(extract));
        pickAudio(extract, extract.findViewById(R.id.tv_03));
        waitFor("speech picked in the editor", () -> input(extract).trim().length() > 0);
    }

    @Test
    public void presenterErrorsReachTheUser() throws Exception {
        // One-element array so the handler lambda reads whichever reply the loop set last.
        String[] reply = new String[1];
        // Port 0 picks a free loopback port; the handler answers every path with HTTP 200 and the
        // current body.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        // Overrides the class server for this test only; setUp sets the property back for the next
        // one.
        System.setProperty("baidu.server", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            Activity main = startApp();
            // con_01 on the home fragment opens ExtractActivity without going through a picker.
            click(fragment((FragmentActivity) main, OneMainFragment.class).requireView().findViewById(R.id.con_01));
            ExtractActivity extract = next(main);
            // A separate presenter lets getText and requestBitmap be called directly with chosen
            // inputs.
            ExtractPresenter presenter = new ExtractPresenter(extract);
            File pcm = folder.newFile("a.pcm");
            // 3,200 zero bytes as the audio payload; its content is irrelevant because the
            // server's reply is fixed.
            Files.write(pcm.toPath(), new byte[3200]);
            // Each pair is a JSON reply and the toast text expected for it: a non-zero error code
            // whose message is shown as is, an empty result, and two error codes that map to fixed
            // texts.
            String[][] speech = {
                    {"{\"err_no\":3302,\"err_msg\":\"authentication failed.\"}", "authentication failed."},
                    {"{\"err_no\":0,\"err_msg\":\"success.\",\"result\":[]}", "无数据"},
                    {"{\"err_no\":3310,\"err_msg\":\"content len too long.\"}", "音频文件太大"},
                    {"{\"err_no\":3301,\"err_msg\":\"recognition error.\"}", "请提供清晰的音频文件"}};
            for (String[] c : speech) {
                reply[0] = c[0];
                presenter.getText(extract, pcm.getPath());
                awaitToast(c[1]);
            }
            String png = picture("OK").getPath();
            // An image error code and an empty words_result must both lead to the same failure
            // toast.
            for (String body : new String[]{"{\"error_code\":216201,\"error_msg\":\"image format error\"}", "{\"words_result\":[]}"}) {
                reply[0] = body;
                presenter.requestBitmap(extract, png, "");
                awaitToast("识别失败,请检查图片是否正确");
            }
            // No failed or empty reply may put text into the editor.
            assertEquals("", input(extract));
        } finally {
            // Stopped without delay in finally so a failing assertion still frees the port.
            http.stop(0);
        }
    }

    private static void awaitToast(String text) {
        // Reset first so a toast left from the previous case cannot satisfy the wait.
        ShadowToast.reset();
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must also be dismissed on the error path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String input(Activity extract) {
        return ((EditText) extract.findViewById(R.id.et_input)).getText().toString();
    }

    /** Taps the button, grants what it asks, taps the first picture, hands the pick back. */
    private static void pickPhoto(FragmentActivity from, View button) {
        Activity picker = open(from, button);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Only the first cell is ever tapped, which is why tests put the wanted item at index 0 of
        // the media list.
        click(grid.getChildAt(0));
        deliver(from, picker);
    }

    /** Like pickPhoto for the audio list; returns how many clips it listed. */
    private static int pickAudio(FragmentActivity from, View button) {
        Activity list = open(from, button);
        ListView view = find(list.getWindow().getDecorView(), ListView.class);
        // performItemClick fires the list's item listener, which clicking the row view alone would
        // not do.
        view.performItemClick(view.getChildAt(0), 0, 0);
        deliver(from, list);
        return view.getCount();
    }

    /**
     * Clicks the button and returns the activity it starts, dealing with a permission request
     * first if one comes.
     */
    private static Activity open(FragmentActivity from, View button) {
        click(button);
        // A started intent without a component is taken to be the permission request; it is
        // discarded, the permission granted and the result fed back so the button's code goes on
        // to start the picker.
        if (shadowOf(from).peekNextStartedActivity().getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
            ShadowActivity.PermissionsRequest request = shadowOf(from).getLastRequestedPermission();
            shadowOf(from.getApplication()).grantPermissions(request.requestedPermissions);
            // An all-zero results array means PERMISSION_GRANTED, which is 0, for every requested
            // permission.
            from.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            idle();
        }
        return next(from);
    }

    private static void deliver(Activity to, Activity screen) {
        // The picker must already have finished itself after the pick, otherwise it has set no
        // result to deliver.
        assertTrue(screen.isFinishing());
        // Passes the finished screen's result code and data to the opener as if it had returned,
        // then idles so the result is handled.
        shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /**
     * Depth-first search that returns the first view of the type, the starting view included, or
     * null when there is none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        // The instanceof check stops the loop at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A PNG of the lines in large black letters on white. */
    private File picture(String... lines) throws IOException {
        // 150 px per line plus 60 px margin; e.g. two lines give a 1000 x 360 bitmap with
        // baselines at y = 130 and 280.
        Bitmap bitmap = Bitmap.createBitmap(1000, 150 * lines.length + 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill is needed because a new ARGB_8888 bitmap starts fully transparent.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 130 + 150 * i, paint);
        }
        // newFile without a name gives each picture its own file.
        File file = folder.newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void run(String... command) throws Exception {
        // Fails the test unless the command exits with code 0.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /** Robolectric has no media store: this one lists the files the test made. */
    public static class MediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, so any column set can be served.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < media.size(); i++) {
                String[] m = media.get(i);
                long ms = Long.parseLong(m[2]);
                // Rows whose kind is not in the uri path are skipped; selection text is ignored,
                // and when args are given args[0] and args[1] act as inclusive lowest and highest
                // duration, e.g. with {"1000", "30000"} the 500 ms and 40,000 ms clips are
                // dropped.
                if (!uri.getPath().contains(m[0]) || args != null && (ms < Long.parseLong(args[0]) || ms > Long.parseLong(args[1]))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int j = 0; j < row.length; j++) {
                    String col = projection[j];
                    // _id is the list position plus one, _data the path, _display_name the file's
                    // name, and any other column gets the duration in ms.
                    row[j] = col.equals("_id") ? i + 1 : col.equals("_data") ? m[1] : col.equals("_display_name") ? new File(m[1]).getName() : ms;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
