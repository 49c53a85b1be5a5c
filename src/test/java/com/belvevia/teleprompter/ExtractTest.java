/*
 * Drives ExtractActivity's features end to end under Robolectric: picking documents from the home
 * screen or the editor, opening documents from other apps, fetching web pages, clearing, and the
 * byte and time counter. A Media provider, registered under two authorities, serves the files a
 * test puts in FILES. serve starts a local HttpServer for pages. Each test starts the app through
 * AppTest.startApp and hands results between activities by hand. setUp clears the shared static
 * lists, and tearDown stops the last server.
 */
package com.belvevia.teleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvevia.teleprompter.ui.mime.extract.ExtractActivity;
import com.belvevia.teleprompter.ui.mime.extract.WordListActivity;
import com.belvevia.teleprompter.ui.mime.main.fra.OneMainFragment;
import com.sun.net.httpserver.HttpServer;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ExtractTest extends AppTest {
    /**
     * Granted up front by tests that skip the permission prompt.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Static because Robolectric creates Media itself, so the provider reaches a test's files only
     * through static state; a file's list index is also its media _id.
     */
    private static final List<File> FILES = new ArrayList<>();
    /**
     * Receives each cursor returned for a full listing, so a test can check that the app closed
     * it.
     */
    private static final List<Cursor> LISTINGS = new ArrayList<>();
    /**
     * Set by serve and stopped in tearDown; only the most recent server is held.
     */
    private HttpServer server;

    /** The media store (authority "media") listing the test's files; any other authority is a plain document provider. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // A non-media authority such as t2.docs returns only DISPLAY_NAME and no _data. That
            // makes getRealPathFromUri copy the content into the cache.
            if (!"media".equals(uri.getAuthority())) {
                MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
                c.addRow(new Object[]{uri.getLastPathSegment()});
                return c;
            }
            // _data is the MediaColumns.DATA column that getRealPathFromUri reads first.
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "_id", "_size"});
            String id = uri.getLastPathSegment();
            for (int i = 0; i < FILES.size(); i++) {
                if ("file".equals(id) || id.equals("" + i)) {
                    c.addRow(new Object[]{FILES.get(i).getPath(), i, FILES.get(i).length()});
                }
            }
            if ("file".equals(id)) {
                LISTINGS.add(c);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The authority is ignored and the Uri path is opened as a local file. For t2.docs the
            // Uri carries the file's absolute path after the authority.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Tests only query and open files; the remaining provider methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Clearing here keeps files and cursors from an earlier test out of this one's listings.
        FILES.clear();
        LISTINGS.clear();
        // The same provider class serves both authorities; only query tells them apart.
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.setupContentProvider(Media.class, "t2.docs");
    }

    @After
    public void tearDown() {
        if (server != null) {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void documentFromHomeFillsEditor() throws Exception {
        File doc = doc();
        media(txt("a.txt", "纸上 txt"), docx("b.docx", "Docx words"), doc);
        FragmentActivity main = (FragmentActivity) startApp();
        click(home(main, R.id.tv_01));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // The permission result is fed in by hand with grant codes 0, meaning PERMISSION_GRANTED,
        // after the permissions are granted on the shadow application.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
        Activity list = pick(main, 2);
        String rows = texts(list.findViewById(R.id.recycler));
        // "10B" is the size of "纸上 txt" in UTF-8: two CJK characters at 3 bytes each, plus a space
        // and "txt", is 10 bytes.
        assertTrue(rows, rows.contains("a.txt") && rows.contains("b.docx") && rows.contains("sample.doc") && rows.contains("10B"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_warn).getVisibility());
        // The list returns its result to main, which then starts the editor, so the editor is
        // main's next activity.
        ExtractActivity extract = next(main);
        assertEquals("Doc fixture line", input(extract).trim());
        // The counter uses the untrimmed input length. The doc text with its trailing line break
        // falls between 11 and 21 bytes, so it shows 00:00:01.
        assertEquals("共" + input(extract).length() + "字节 00:00:01", counter(extract));
    }

    @Test
    public void documentFromEditorReplacesText() throws Exception {
        media(txt("a.txt", "纸上 txt"), docx("b.docx", "Docx words"));
        // Granting the permissions beforehand means the editor's tv_01 goes straight to the list.
        shadowOf(app()).grantPermissions(STORAGE);
        ExtractActivity extract = newScript();
        click(extract, R.id.tv_01);
        // Rows follow media order, so row 1 is b.docx.
        pick(extract, 1);
        assertEquals("Docx words", input(extract).trim());
        click(extract, R.id.tv_01);
        pick(extract, 0);
        // The second pick replaces the docx text instead of appending to it.
        assertEquals("纸上 txt", input(extract));
        // The count is UTF-8 bytes: 10 bytes divided by 11 gives 0 seconds.
        assertEquals("共10字节 00:00:00", counter(extract));
    }

    @Test
    public void documentOpenedFromAnotherApp() throws Exception {
        File txt = txt("a.txt", "纸上 txt");
        media(docx("b.docx", "Docx words"));
        // A file: Uri is read straight from its path; the txt need not be in the media list.
        assertEquals("纸上 txt", input(view(Uri.fromFile(txt), "text/plain")));
        // Media row 0 is the docx here, and its _data column gives the path directly.
        ExtractActivity docx = view(Uri.parse("content://media/external/file/0"),
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        assertEquals("Docx words", input(docx).trim());
        // The docx extractor adds a line break to "Docx words", making 11 bytes and therefore 1
        // second.
        assertEquals("共11字节 00:00:01", counter(docx));
        // t2.docs has no _data column, so the app copies the content into its cache as sample.doc
        // (the Uri's last segment) before reading it.
        Uri noPath = Uri.parse("content://t2.docs" + doc().getPath());
        assertEquals("Doc fixture line", input(view(noPath, "application/msword")).trim());
    }

    @Test
    public void documentListRules() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        click(home(main, R.id.tv_01));
        // Under Robolectric, requesting permissions starts the REQUEST_PERMISSIONS activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for both permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle();
        assertNull("denied storage opens no list", shadowOf(main).getNextStartedActivity());

        shadowOf(app()).grantPermissions(STORAGE);
        click(home(main, R.id.tv_01));
        WordListActivity empty = next(main);
        // The latest dialog right after launch is the loading one; once it hides, the background
        // scan has finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("empty list", () -> !loading.isShowing());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_warn).getVisibility());

        media(txt("UPPER.TXT", "upper"), txt("c.txt", "cancelled"));
        click(home(main, R.id.tv_01));
        WordListActivity list = next(main);
        waitFor("rows", () -> ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        // Two listings were made, one by the empty scan and one by this scan, and both cursors
        // must be closed.
        assertTrue("media store cursors closed", LISTINGS.size() == 2 && LISTINGS.stream().allMatch(Cursor::isClosed));
        // Row 1 is c.txt. Its dialog is dismissed with the negative button.
        click(row(list, 1));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse("cancel keeps the list open", list.isFinishing());
        // Row 0 is UPPER.TXT, and the pick is confirmed.
        click(row(list, 0));
        confirmDialog();
        shadowOf(main).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        ExtractActivity extract = next(main);
        assertEquals("an upper-case extension is not read", "", input(extract));
        // An empty text gives 0 bytes and 00:00:00.
        assertEquals("共0字节 00:00:00", counter(extract));
    }

    @Test
    public void webPageFromHome() throws Exception {
        String url = serve(200, "<html><head><title>Page T</title></head><body><p>skip</p>"
                + "<a href='/a'>Link one</a><div><a href='/b'>  Link two </a></div></body></html>");
        FragmentActivity main = (FragmentActivity) startApp();
        click(home(main, R.id.tv_04));
        enterUrl(url.substring("http://".length()));
        ExtractActivity extract = next(main);
        // The fetch runs off the main thread, so the test polls until text appears.
        waitFor("page text", () -> input(extract).length() > 0);
        assertEquals("Page T\r\nLink one\r\nLink two\r\n", input(extract));
    }

    @Test
    public void webPageFromEditorRefusesEmptyUrl() throws Exception {
        String url = serve(200, "<title>网页</title><a>甲</a>");
        ExtractActivity extract = newScript();
        click(extract, R.id.tv_04);
        // With an empty address the dialog stays open and a toast asks for input.
        Dialog dialog = enterUrl("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        enterUrl(url);
        assertFalse(dialog.isShowing());
        waitFor("page text", () -> input(extract).length() > 0);
        assertEquals("网页\r\n甲\r\n", input(extract));
        // "网页\r\n甲\r\n" is 6 + 2 + 3 + 2 = 13 UTF-8 bytes.
        assertEquals("共13字节 00:00:00", counter(extract));

        // The first server is stopped here because serve overwrites the field and tearDown stops
        // only the last server.
        server.stop(0);
        String broken = serve(404, "<title>gone</title>");
        click(extract, R.id.tv_04);
        enterUrl(broken);
        // No dialog showing means the loading dialog closed after the 404.
        waitFor("loading hidden", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        assertEquals("a failed fetch keeps the text", "网页\r\n甲\r\n", input(extract));
    }

    @Test
    public void clearEmptiesTextAndCounter() {
        ExtractActivity extract = newScript();
        ((TextView) extract.findViewById(R.id.et_input)).setText("Some words to read");
        // 18 ASCII bytes divided by 11 gives 1 second.
        assertEquals("共18字节 00:00:01", counter(extract));
        click(extract, R.id.tv_clear);
        // Clear asks for confirmation before emptying the text.
        confirmDialog();
        assertEquals("", input(extract));
        assertEquals("共0字节 00:00:00", counter(extract));
    }

    @Test
    public void counterShowsLengthAndReadingTime() {
        ExtractActivity extract = newScript();
        TextView input = extract.findViewById(R.id.et_input);
        input.setText("0123456789");
        // 10 bytes divided by 11 is 0 whole seconds.
        assertEquals("11 characters make a second", "共10字节 00:00:00", counter(extract));
        // A char array starts out filled with '\0', so replace produces 40271 'x' characters. That
        // is 3661 seconds, or one hour, one minute and one second.
        input.setText(new String(new char[11 * 3661]).replace('\0', 'x'));
        assertEquals("共40271字节 01:01:01", counter(extract));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The home page's buttons live in OneMainFragment, which is found among main's fragments,
     * nested ones included.
     */
    private static View home(FragmentActivity main, int id) {
        return fragment(main, OneMainFragment.class).requireView().findViewById(id);
    }

    /**
     * Home con_01 opens an empty editor.
     */
    private static ExtractActivity newScript() {
        FragmentActivity main = (FragmentActivity) startApp();
        click(home(main, R.id.con_01));
        return next(main);
    }

    private static String input(Activity a) {
        return ((TextView) a.findViewById(R.id.et_input)).getText().toString();
    }

    private static String counter(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_time)).getText().toString();
    }

    private static View row(Activity list, int i) {
        RecyclerView r = list.findViewById(R.id.recycler);
        // A view holder exists only for rows already laid out; any other row gives null here.
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The WordListActivity the caller started: waits for its rows, picks one, confirms and hands the result back. */
    private static Activity pick(Activity caller, int i) {
        WordListActivity list = next(caller);
        // All media rows are in once the adapter count equals FILES.size().
        waitFor("document rows", () -> ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount() == FILES.size());
        click(row(list, i));
        confirmDialog();
        // Confirming a pick finishes the list.
        assertTrue(list.isFinishing());
        // The list's result is forwarded to the caller by hand through its shadow, then the looper
        // runs the caller's handling.
        shadowOf(caller).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        return list;
    }

    private static ExtractActivity view(Uri uri, String mime) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime);
        // Resolving through the package manager checks that the manifest accepts this MIME type
        // before the editor is built with the intent.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ExtractActivity.class.getName(), info.activityInfo.name);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        ExtractActivity a = Robolectric.buildActivity(ExtractActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static Dialog enterUrl(String url) {
        // The latest dialog is the address dialog opened by the last click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_filename)).setText(url);
        click(dialog.findViewById(R.id.tv_yes));
        return dialog;
    }

    private String serve(int status, String html) throws Exception {
        // Port 0 lets the system pick a free port; every path returns the same body and status.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            // The utf-8 charset header lets the CJK text decode correctly.
            x.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The content length is the byte count, not the character count.
            x.sendResponseHeaders(status, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
    }

    private static void media(File... files) {
        // The order of addition fixes each file's _id and its row index in the list.
        FILES.addAll(java.util.Arrays.asList(files));
    }

    private static File dir() {
        // All fixtures go in filesDir/docs, which is created on demand.
        File d = new File(app().getFilesDir(), "docs");
        d.mkdirs();
        return d;
    }

    private static File txt(String name, String text) throws Exception {
        File f = new File(dir(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static File docx(String name, String text) throws Exception {
        File f = new File(dir(), name);
        // Writes a docx with a single paragraph holding one run of the text.
        try (XWPFDocument d = new XWPFDocument(); OutputStream out = new FileOutputStream(f)) {
            d.createParagraph().createRun().setText(text);
            d.write(out);
        }
        return f;
    }

    private static File doc() throws Exception {
        File f = new File(dir(), "sample.doc");
        try (InputStream in = ExtractTest.class.getResourceAsStream("/sample.doc")) {
            // REPLACE_EXISTING keeps a leftover copy of sample.doc from making Files.copy fail.
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return f;
    }
}
