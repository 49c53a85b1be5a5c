// Stand-in for Luban (not served by any registry): scales pictures down and writes them as JPEG into the cache.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Caps the longest side at 1280 and always re-encodes as JPEG at quality 80, instead of Luban's
 * own size rules. For example, 4000×3000 becomes 4000*1280/4000 by 3000*1280/4000, which is
 * 1280×960.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap;
            try (InputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight(), side = Math.max(w, h);
            if (side > MAX_SIDE) {
                bitmap = Bitmap.createScaledBitmap(bitmap, w * MAX_SIDE / side, h * MAX_SIDE / side, true);
            }
            File file = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + "_" + files.size() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            files.add(file);
        }
        return files;
    }
}
