// Stand-in for yhao's FloatWindow (not served by any registry): a view shown above other apps through the WindowManager.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each built window in a static map by tag. Each window follows resumed activities itself
 * and adds or removes its view through the WindowManager.
 */
public class FloatWindow {
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    public static Builder with(Context applicationContext) {
        return new Builder(applicationContext);
    }

    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width, height, yType;
        private float yRatio;
        private Class<?>[] filter = new Class<?>[0];
        private String tag;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        // type 1: ratio of the screen height, 0: of its width
        public Builder setY(int type, float ratio) {
            yType = type;
            yRatio = ratio;
            return this;
        }

        /**
         * The show flag is ignored, so the listed activities always hide the window. With
         * FloatWindow, show=true keeps the window only in those activities.
         */
        public Builder setFilter(boolean show, Class<?>... activities) {
            filter = activities;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Ignored: nothing removes the window when the app leaves the foreground, so it stays over
         * the home screen whatever value is passed.
         */
        public Builder setDesktopShow(boolean show) {
            return this;
        }

        public void build() {
            windows.put(tag, new IFloatWindow(this));
        }
    }

    public static class IFloatWindow implements Application.ActivityLifecycleCallbacks {
        private final View view;
        private final WindowManager wm;
        private final WindowManager.LayoutParams lp;
        private final List<Class<?>> filter;
        private boolean showing, added, filtered;

        IFloatWindow(Builder b) {
            view = b.view;
            wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            lp = new WindowManager.LayoutParams(b.width, b.height, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.START;
            DisplayMetrics dm = b.context.getResources().getDisplayMetrics();
            lp.y = (int) ((b.yType == 1 ? dm.heightPixels : dm.widthPixels) * b.yRatio);
            filter = Arrays.asList(b.filter);
            ((Application) b.context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }

        public void show() {
            showing = true;
            update();
        }

        public void hide() {
            showing = false;
            update();
        }

        public boolean isShowing() {
            return added;
        }

        // The view is in the window manager while shown and no filtered activity is in front.
        private void update() {
            boolean want = showing && !filtered;
            if (want && !added) {
                wm.addView(view, lp);
            } else if (!want && added) {
                wm.removeView(view);
            }
            added = want;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            filtered = filter.contains(activity.getClass());
            update();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
