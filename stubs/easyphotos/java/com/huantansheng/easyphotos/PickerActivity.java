// Stand-in for EasyPhotos (not served by any registry): a grid of the device's pictures to pick from.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all images from MediaStore's external store in a three-column grid. Cells load through the
 * static engine that EasyPhotos sets before launch, and the picked Photo list comes back as the
 * "photos" extra. The grid has no camera cell and no album switching.
 */
public class PickerActivity extends Activity {
    static ImageEngine engine;
    private final List<Uri> uris = new ArrayList<>();
    private final List<Photo> photos = new ArrayList<>();
    private final ArrayList<Photo> picked = new ArrayList<>();
    private int count;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = getIntent().getIntExtra("count", 1);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                uris.add(ContentUris.withAppendedId(images, c.getLong(0)));
                photos.add(new Photo(c.getString(1)));
            }
            c.close();
        }
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("取消", v -> finish()));
        TextView title = button("选择图片", null);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("完成", v -> done()));

        int size = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView == null ? new ImageView(PickerActivity.this) : (ImageView) convertView;
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Photo photo = photos.get(position);
                // Picked pictures are dimmed.
                iv.setAlpha(picked.contains(photo) ? 0.4f : 1f);
                iv.setOnClickListener(v -> pick(photo));
                engine.loadPhoto(PickerActivity.this, uris.get(position), iv);
                return iv;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView tv = new TextView(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        if (listener != null) {
            tv.setOnClickListener(listener);
        }
        return tv;
    }

    private void pick(Photo photo) {
        // A count of 1 returns the first tapped picture at once. With a larger count, each tap
        // toggles a picture, and taps past the limit are ignored without notice.
        if (count == 1) {
            picked.add(photo);
            done();
            return;
        }
        if (!picked.remove(photo) && picked.size() < count) {
            picked.add(photo);
        }
        adapter.notifyDataSetChanged();
    }

    private void done() {
        if (picked.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("photos", picked));
        finish();
    }
}
