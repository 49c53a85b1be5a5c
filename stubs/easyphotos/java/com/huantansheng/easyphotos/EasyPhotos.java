// Stand-in for EasyPhotos (not served by any registry): opens PickerActivity and hands back its pick.
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Opens PickerActivity through a one-off result registration. isShowCamera, isShowGif and the
 * provider authority are ignored, so the picker never offers a camera shot as EasyPhotos can.
 */
public class EasyPhotos {
    private static int keys;

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean isShowGif, ImageEngine engine) {
        return new AlbumBuilder(activity, engine);
    }

    public static class AlbumBuilder {
        private final FragmentActivity activity;
        private final ImageEngine engine;
        private int count = 1;
        private String authority;

        AlbumBuilder(FragmentActivity activity, ImageEngine engine) {
            this.activity = activity;
            this.engine = engine;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void start(SelectCallback callback) {
            PickerActivity.engine = engine;
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("easyphotos" + keys++,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        if (result.getResultCode() == FragmentActivity.RESULT_OK && result.getData() != null) {
                            // isOriginal is always false here, whatever the user chose, unlike
                            // EasyPhotos.
                            callback.onResult((ArrayList<Photo>) result.getData().getSerializableExtra("photos"), false);
                        } else {
                            callback.onCancel();
                        }
                    });
            launcher[0].launch(new Intent(activity, PickerActivity.class).putExtra("count", count));
        }
    }
}
