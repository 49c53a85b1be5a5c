/*
 * Plugs Glide into the photo picker's ImageEngine. loadPhoto hands the Uri straight to Glide,
 * which loads and decodes it asynchronously into the ImageView.
 */
package com.belvevia.teleprompter.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

// The photo picker's image loading, done with Glide.
public class GlideEngine implements ImageEngine {
    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
