/*
 * Builds and shows a floating settings panel for the teleprompter window, kept as one shared
 * instance. The first show call inflates the panel, sets up three seek bars and a color picker,
 * wires their listeners and builds a floating window tagged windowSet. Later calls find that
 * window and only show it again, so the controls keep their values between openings. Pressing OK
 * gathers text size, text color, play speed and background transparency into a SetEntity, hands it
 * to the listener given through setListener, and hides the panel; the close icon hides it without
 * calling the listener.
 */
package com.belvevia.teleprompter.ui.mime.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.SetEntity;
import com.belvevia.teleprompter.widget.view.ColorBarView;
import com.yhao.floatwindow.FloatWindow;

/**
 * WindowSetView
 */
public class WindowSetView {

    View viewBg;
    /**
     * Created lazily by getInstance, which is synchronized so that two threads cannot create two
     * instances.
     */
    private static WindowSetView mInstance;
    /**
     * Receives the SetEntity when OK is pressed. It may be null, and then OK only hides the panel.
     * A later setListener call replaces the earlier listener.
     */
    private BaseAdapterOnClick listener;
    private boolean isHideBg = false;

    private boolean isSwitch = true;

    private WindowSetView() {
    }

    /**
     * 获取实例
     *
     * @return 对象
     */
    public static synchronized WindowSetView getInstance(){

        if (mInstance == null) {

            mInstance = new WindowSetView();

        }

        return mInstance;

    }

    /**
     * The activity's display size fixes the panel at full width and a third of the height; for
     * example, 1080 by 1920 pixels gives a 1080 by 640 panel.
     */
    public void show(Activity mContext) {

        // 悬浮窗口的宽度和高度
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;


        // FloatWindow.get returns null while no window with this tag exists, so the panel is built
        // only on that first path.
        if (FloatWindow.get("windowSet") == null) {

            View root = mContext.getLayoutInflater().inflate(R.layout.view_set,null);

            viewBg = root.findViewById(R.id.view_bg);
            ImageView iv_finish = root.findViewById(R.id.iv_finish);
            ColorBarView cbvColorPick = root.findViewById(R.id.cbv_color_pick);
            TextView tv_color_01 = root.findViewById(R.id.tv_color_01);

            RangeSeekBar sb_01 = root.findViewById(R.id.sb_01);
            RangeSeekBar sb_02 = root.findViewById(R.id.sb_02);
            RangeSeekBar sb_03 = root.findViewById(R.id.sb_03);

            TextView tv_01 = root.findViewById(R.id.tv_01);
            TextView tv_02 = root.findViewById(R.id.tv_02);
            TextView tv_03 = root.findViewById(R.id.tv_03);

            TextView tv_ok = root.findViewById(R.id.tv_ok);

            // The ranges are text size 1 to 50, play speed 1 to 100 and background transparency 1
            // to 9. The starting values 18, 20 and 5 are copied into the labels by hand, and 20
            // matches WindowView's initial preTime.
            sb_01.setRange(1,50);
            sb_01.setProgress(18);
            sb_02.setRange(1,100);
            sb_02.setProgress(20);
            sb_03.setRange(1,9);
            sb_03.setProgress(5);

            tv_01.setText(18+"");
            tv_02.setText(20+"");
            tv_03.setText(5+"");

            sb_01.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    // onRangeChanged is left empty, so the label updates only when the finger
                    // lifts, not while dragging. Progress is a float and is rounded for display.
                    tv_01.setText(Math.round(view.getLeftSeekBar().getProgress())+"");
                }
            });

            sb_02.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    tv_02.setText(Math.round(view.getLeftSeekBar().getProgress())+"");
                }
            });

            sb_03.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    tv_03.setText(Math.round(view.getLeftSeekBar().getProgress())+"");
                }
            });


            // 设置初始化颜色
            cbvColorPick.setCurrentColor(ContextCompat.getColor(mContext, R.color.colorBlack000));
            // OK reads the swatch's background as the text color and casts it to ColorDrawable.
            // Setting it through setBackgroundColor here and in the picker callback keeps that
            // cast valid.
            tv_color_01.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
            // 颜色更新时回调
            cbvColorPick.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
                @Override
                public void onColorChange(int color) {
                    tv_color_01.setBackgroundColor(color);
                }
            });


            iv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides rather than removes the window, so the next show call takes the
                    // isShowing path and the controls keep their settings.
                    FloatWindow.get("windowSet").hide();
                }
            });
            
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        SetEntity setEntity = new SetEntity();
                        // Each value is the rounded progress of the left thumb; for example, a
                        // speed thumb at 35.6 is sent as 36.
                        setEntity.setTextSize(Math.round(sb_01.getLeftSeekBar().getProgress()));
                        setEntity.setTextColor(((ColorDrawable)tv_color_01.getBackground()).getColor());
                        setEntity.setPlaySpeed(Math.round(sb_02.getLeftSeekBar().getProgress()));
                        setEntity.setBgTransparent(Math.round(sb_03.getLeftSeekBar().getProgress()));

                        // Position is always 0 here. WindowView ignores it and casts obj to
                        // SetEntity.
                        listener.baseOnClick(view,0,setEntity);
                    }

                    FloatWindow.get("windowSet").hide();
                }
            });

            // The tag registered here is the key for every later FloatWindow.get("windowSet")
            // call, including the close and OK handlers above.
            FloatWindow.with(mContext.getApplicationContext())
                    .setView(root)
                    .setWidth(screenWidth)  //设置悬浮控件宽高
                    .setHeight(screenHeight / 3)
                    .setY(1,0.65f)
                    .setFilter(true, AaaaActivity.class) //设置在指定页面不显示
                    .setTag("windowSet")
                    .setDesktopShow(true)        //桌面是否显示，默认显示
                    .build();

            FloatWindow.get("windowSet").show();
            return;
        }

        // A panel that exists but is hidden is shown again, and a visible one is left as it is.
        if (!FloatWindow.get("windowSet").isShowing()) {
            FloatWindow.get("windowSet").show();
        }
    }

    public void setListener(BaseAdapterOnClick lis) {
        listener = lis;
    }
}
