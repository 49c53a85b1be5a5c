/*
 * Gathers static helpers for text, files and paths. Most reading goes through readAll, which
 * drains a stream fully into memory; HttpUtil and readFileByBytes use it too. getJson and
 * getRealPathFromUri log a failure and return "" instead of throwing, so callers must treat an
 * empty result as "nothing read". readFileByBytes propagates IOException to its caller.
 */
package com.belvevia.teleprompter.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class VTBStringUtils {
    // Seconds as HH:MM:SS.
    public static String formatTime2(int seconds) {
        // Hours are not wrapped. For example, 3661 gives 3661/3600 = 1, 3661/60 % 60 = 1 and 3661
        // % 60 = 1, so "01:01:01". 100000 gives "27:46:40".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // The text of an asset file.
    public static String getJson(String assetPath, Context context) {
        // try-with-resources closes the asset stream even when decoding fails; the bytes are read
        // as UTF-8.
        try (InputStream in = context.getAssets().open(assetPath)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset yields "" rather than an exception, so JSON parsing of the result
            // must cope with empty input.
            return "";
        }
    }

    // The file behind a file: or content: Uri; a content: Uri without a _data column is copied
    // into the cache folder. "" on failure.
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file: Uri's path is returned as is, without checking that the file exists.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The fallback file name is the Uri's last segment. It is replaced below by DISPLAY_NAME
        // when the provider offers that column.
        String name = uri.getLastPathSegment();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The _data column is used only when the provider has it and its value is
                // non-null; otherwise the content is copied.
                if (i >= 0 && c.getString(i) != null) {
                    return c.getString(i);
                }
                i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (i >= 0) {
                    name = c.getString(i);
                }
            }
        }
        // FileOutputStream truncates, so an earlier cache copy with the same name is overwritten.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The whole content is held in memory before it is written out.
            out.write(readAll(in));
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String toUtf8(String str) {
        // The string round-trips through UTF-8 bytes. Well-formed text comes back equal, while an
        // unpaired surrogate is encoded as '?'.
        return new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    public static String generatorFileSizeStrValue(long size) {
        // Examples: 10 gives "10B", 1536 gives "1.50KB" and 1048576 gives "1.00MB". Locale.US
        // forces a dot as the decimal separator.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    // The folder recordings go to.
    public static String getBaseFilePath(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable; the app's
        // internal files folder is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }

    // Splits the format on spaces, then fills its two %s with in and out, so paths keep their
    // spaces.
    public static String[] getFFmpegCmd(String format, String in, String out) {
        // Only tokens exactly equal to "%s" are replaced. The first becomes in and every later one
        // becomes out. For example, "-i %s -c copy %s" with in "/a b.mp4" gives ["-i", "/a b.mp4",
        // "-c", "copy", out].
        String[] cmd = format.split(" ");
        int n = 0;
        for (int i = 0; i < cmd.length; i++) {
            if ("%s".equals(cmd[i])) {
                cmd[i] = n++ == 0 ? in : out;
            }
        }
        return cmd;
    }

    public static byte[] readFileByBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads 8 KB chunks until read returns -1; the stream is not closed here, so the caller
        // owns it.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
