/*
 * Builds a full-screen settings dialog where the user picks a text size, play speed and background
 * transparency on three sliders, and three colours on colour bars. Builder.create inflates the
 * layout, makes the window fill the screen under a transparent status bar, and sets defaults. It
 * then wires each control to its preview: slider labels update when a drag ends, and swatch
 * backgrounds update on every colour change. The OK button packs the current values into a
 * SetEntity for the listener, then closes.
 */
package com.belvevia.teleprompter.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.SetEntity;
import com.belvevia.teleprompter.widget.view.ColorBarView;

import java.lang.reflect.Field;

//设置
public class SetDialog extends Dialog {
    public SetDialog(Context context) {
        super(context);
    }

    public SetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Each create() call builds a new dialog, but isSwitch lives on the Builder, so a second
     * dialog from the same Builder starts from the last toggled line state.
     */
    public static class Builder {
        private Context context;
        View viewBg;
        private BaseAdapterOnClick listener;
        private boolean isHideBg = false;
        /**
         * Records whether the line is shown; it starts true and flips on each tap of the switch
         * icon.
         */
        private boolean isSwitch = true;
        public Builder setOkListener(BaseAdapterOnClick listener) {
            this.listener = listener;
            return this;
        }

        public Builder setShowBg(boolean isHide){
            this.isHideBg = isHide;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public SetDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // 实例化自定义样式的Dialog
            final SetDialog dialog = new SetDialog(context, R.style.ActionSheetDialogStyle);
            View view = inflater.inflate(R.layout.dialog_set, null);
            //添加自定义视图
            dialog.setContentView(view);
            //获得dialog的window窗口
            Window window = dialog.getWindow();
            //获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置窗口居中并充满全屏
            lp.gravity = Gravity.CENTER;
            // Both dimensions are MATCH_PARENT and the decor padding is cleared, so the layout
            // reaches every edge of the screen instead of sitting inside the default dialog inset.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            //将属性设置给窗体
            window.setAttributes(lp);
            //设置dialog可取消
            dialog.setCancelable(true);
            // From API 21 the window draws its own system bar backgrounds with a translucent,
            // transparent status bar, so the dialog's content shows behind it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                // From API 24 the decor view also paints a semi-transparent status bar colour from
                // a private field, which is set to transparent by reflection. If the class or
                // field cannot be reached, the exception is swallowed and the status bar keeps the
                // platform's tint.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    try {
                        Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }
            viewBg = view.findViewById(R.id.view_bg);

            ImageView iv_finish = view.findViewById(R.id.iv_finish);
            ColorBarView cbv_color_pick = view.findViewById(R.id.cbv_color_pick);
            ColorBarView cbv_color_pick_02 = view.findViewById(R.id.cbv_color_pick_02);
            ColorBarView cbv_color_pick_03 = view.findViewById(R.id.cbv_color_pick_03);
            TextView tv_color_01 = view.findViewById(R.id.tv_color_01);
            TextView tv_color_02 = view.findViewById(R.id.tv_color_02);
            TextView tv_color_03 = view.findViewById(R.id.tv_color_03);

            RangeSeekBar sb_01 = view.findViewById(R.id.sb_01);
            RangeSeekBar sb_02 = view.findViewById(R.id.sb_02);
            RangeSeekBar sb_03 = view.findViewById(R.id.sb_03);
            TextView tv_01 = view.findViewById(R.id.tv_01);
            TextView tv_02 = view.findViewById(R.id.tv_02);
            TextView tv_03 = view.findViewById(R.id.tv_03);

            ImageView iv_switch = view.findViewById(R.id.iv_switch);

            TextView tv_ok = view.findViewById(R.id.tv_ok);

            // Ranges and starting values are: text size 1 to 50 starting at 18, play speed 1 to
            // 100 starting at 20, and background transparency 1 to 10 starting at 5.
            sb_01.setRange(1, 50);
            sb_01.setProgress(18);
            sb_02.setRange(1, 100);
            sb_02.setProgress(20);
            sb_03.setRange(1, 10);
            sb_03.setProgress(5);

            // The labels are set by hand to match the starting progress, because the listeners
            // below only rewrite them when a drag ends.
            tv_01.setText("18");
            tv_02.setText("20");
            tv_03.setText("5");

            sb_01.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                // The label is refreshed only when the finger lifts, so it lags during a drag. A
                // final progress of 17.6 shows as "18", the same rounding OK uses.
                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    tv_01.setText("" + Math.round(view.getLeftSeekBar().getProgress()));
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
                    tv_02.setText("" + Math.round(view.getLeftSeekBar().getProgress()));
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
                    tv_03.setText(""+Math.round(view.getLeftSeekBar().getProgress()));
                }
            });

            // Each colour bar and its swatch start at the same colour: black for text, white for
            // background, and black for the line.
            cbv_color_pick.setCurrentColor(ContextCompat.getColor(context, R.color.colorBlack000));
            cbv_color_pick_02.setCurrentColor(ContextCompat.getColor(context,R.color.colorWhiteFFF));
            cbv_color_pick_03.setCurrentColor(ContextCompat.getColor(context,R.color.colorBlack000));
            tv_color_01.setBackgroundColor(ContextCompat.getColor(context,R.color.colorBlack000));
            tv_color_02.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWhiteFFF));
            tv_color_03.setBackgroundColor(ContextCompat.getColor(context,R.color.colorBlack000));
            // The swatch background doubles as the stored choice, since OK reads the colour back
            // from it rather than from the bar.
            cbv_color_pick.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
                @Override
                public void onColorChange(int color) {
                    tv_color_01.setBackgroundColor(color);
                }
            });

            cbv_color_pick_02.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
                @Override
                public void onColorChange(int color) {
                    tv_color_02.setBackgroundColor(color);
                }
            });

            cbv_color_pick_03.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
                @Override
                public void onColorChange(int color) {
                    tv_color_03.setBackgroundColor(color);
                }
            });

            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSwitch = !isSwitch;
                    // The icon follows the new state, with ic_on when the line is shown.
                    iv_switch.setImageResource(isSwitch?R.mipmap.ic_on:R.mipmap.ic_off);
                }
            });

            iv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, OK only closes the dialog and the chosen values are
                    // discarded.
                    if (listener != null) {
                        SetEntity setEntity = new SetEntity();
                        setEntity.setTextSize(Math.round(sb_01.getLeftSeekBar().getProgress()));
                        // setBackgroundColor gives a view a ColorDrawable background, so these
                        // casts read back exactly the colours the bars last reported.
                        setEntity.setTextColor(((ColorDrawable)tv_color_01.getBackground()).getColor());
                        setEntity.setBgColor(((ColorDrawable)tv_color_02.getBackground()).getColor());
                        setEntity.setShowLine(isSwitch);
                        setEntity.setLineColor(((ColorDrawable)tv_color_03.getBackground()).getColor());
                        // Slider progress is a float and is rounded to an int for each setting, so
                        // a speed of 20.4 becomes 20.
                        setEntity.setPlaySpeed(Math.round(sb_02.getLeftSeekBar().getProgress()));
                        setEntity.setBgTransparent(Math.round(sb_03.getLeftSeekBar().getProgress()));
                        // The listener always gets position 0, with the SetEntity as the payload.
                        listener.baseOnClick(v, 0, setEntity);
                    }
                    // Dismissal comes after the listener call, so the listener runs while the
                    // dialog is still showing.
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
