/*
 * Runs a floating teleprompter window that scrolls the current script upward by itself, kept as
 * one shared instance. On first use, show builds the window tagged window, wires its buttons, its
 * scroll listener and its settings callback, and starts an RxJava interval ticker; later calls
 * only show it again. On each tick, while canAutoScroll is on, the ticker moves the ScrollView
 * down by scrollHeight pixels, and the scroll listener returns to the top and stops when the
 * bottom is reached. setEn loads new text and resets to a stopped state at the top. Settings from
 * WindowSetView change the colors, text size and background alpha, and change the tick period when
 * it differs.
 */
package com.belvevia.teleprompter.ui.mime.window;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.entitys.SetEntity;
import com.belvevia.teleprompter.widget.view.CicleView;
import com.yhao.floatwindow.FloatWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * WindowView
 */
public class WindowView {

    private static WindowView mInstance;
    private TextView tvMsg;
    private ScrollView scrollView;
    private View vBottom;
    private ConstraintLayout con;
    /**
     * Set when the scroll listener sees the bottom; the play button checks it to restart from the
     * top.
     */
    private boolean isScrollBottom = false;
    /**
     * The scroll position the ticker advances. The scroll listener overwrites it on every scroll,
     * including manual ones, so the ticker continues from wherever the text was left.
     */
    private int currentY = 0;
    /**
     * Pixels moved on each tick.
     */
    int scrollHeight = 1;
    /**
     * Tick period in milliseconds, taken from the play speed setting, so larger values scroll more
     * slowly: 20 gives 50 ticks and 50 pixels a second, and 100 gives 10.
     */
    private long preTime = 20;
    /**
     * The running interval subscription. startTicker disposes it before creating a new one, so
     * only one ticker moves the text.
     */
    Disposable ticker = null;
    /**
     * Toggled by the play button and cleared at the bottom and by setEn. The ticker keeps firing
     * but does nothing while this is false.
     */
    boolean canAutoScroll = false;

    private WindowView() {

    }

    public static synchronized WindowView getInstance(){

        if (mInstance == null) {

            mInstance = new WindowView();

        }

        return mInstance;

    }

    /**
     * show
     *
     * @param mContext m Context
     */
    public void show(Activity mContext) {

        // 悬浮窗口的宽度和高度
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;


        // Views are looked up only on this path, so tvMsg stays null and setEn does nothing until
        // the first show.
        if (FloatWindow.get("window") == null) {

            View root = mContext.getLayoutInflater().inflate(R.layout.view_window,null);

            tvMsg = root.findViewById(R.id.tvMsg);
            scrollView = root.findViewById(R.id.scrollView);
            vBottom = root.findViewById(R.id.v_bottom);
            con = root.findViewById(R.id.con);

            ImageView iv_01 = root.findViewById(R.id.iv_01);
            ImageView iv_02 = root.findViewById(R.id.iv_02);
            ImageView iv_03 = root.findViewById(R.id.iv_03);
            ImageView iv_04 = root.findViewById(R.id.iv_04);
            ImageView iv_05 = root.findViewById(R.id.iv_05);

            CicleView cicleView = root.findViewById(R.id.cicleView);

            iv_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the window only; the ticker subscription keeps running, and show can
                    // bring the window back.
                    FloatWindow.get("window").hide();
                }
            });

            iv_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 拉起设置弹窗
                    WindowSetView.getInstance().show(mContext);
                    // Set after show each time the settings icon is tapped, replacing the previous
                    // callback. It runs only when OK is pressed in the settings panel.
                    WindowSetView.getInstance().setListener(new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View view, int position, Object obj) {
                            SetEntity setEntity = (SetEntity) obj;
                            // Builds an eight-digit ARGB string whose first digit is the
                            // transparency setting. For example, 5 gives #50000000, which is black
                            // with alpha 0x50 (80 of 255). The range 1 to 9 keeps it a single
                            // digit.
                            String colorStr = "#"+setEntity.getBgTransparent()+"0000000";
                            int bgColor = Color.parseColor(colorStr);
                            con.setBackgroundColor(bgColor);
                            tvMsg.setTextColor(setEntity.getTextColor());
                            tvMsg.setTextSize(setEntity.getTextSize());

                            // The ticker restarts only when the speed changes; preTime starts at
                            // 20, the panel's default speed, so an unchanged default does not
                            // restart it.
                            if (preTime != setEntity.getPlaySpeed()) {//变化了
                                preTime = setEntity.getPlaySpeed();
                                startTicker();
                            }

                        }
                    });
                }
            });

            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    currentY = scrollY;
                    // Distance from the visible bottom edge to the bottom of the last child; 0
                    // means the view cannot scroll any further.
                    int distanceToBottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                            - (scrollView.getHeight() + scrollView.getScrollY());
                    if (distanceToBottom == 0) { // 滚动到最底部
                        isScrollBottom = true;
                        canAutoScroll = false;
                        currentY = 0;
                        // Returns to the top with auto scroll off, so reaching the end leaves the
                        // script paused at its start.
                        scrollView.scrollTo(0,0);
                    } else {
                        if (isScrollBottom) {
                            isScrollBottom = false;
                        }
                    }
                }
            });

            // The timer runs from build time on, but moves the text only while canAutoScroll is
            // true.
            startTicker();

            cicleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches between play and pause; the ticker reads this flag on its next
                    // tick.
                    canAutoScroll = !canAutoScroll;
                    if (isScrollBottom) { //如果已经到达底部,那么重新开始滚动
                        currentY = 0;
                        isScrollBottom = false;
                    }
                }
            });

            /**
             * 作用：就是计算底部View的高度
             * 实现：利用ViewTreeObserver中的OnGlobalLayoutListener在View树的全局布局发生改变或者
             * View树的某一个视图可见性发生改变时回调此接口，因此我们可以重写onGlobalLayout方法，
             * 在此方法中获得ScrollView中内部View的高度，并赋值给底部隐藏View的高度，
             * 这样处理完成后，看不到的地方是底部隐藏的View。
             * */
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed on its first call, so the spacer height is set once,
                    // from the first layout.
                    scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = scrollView.getMeasuredHeight();
                    // The cast requires vBottom's parent in view_window to be a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vBottom.getLayoutParams();
                    // The spacer is as tall as the visible ScrollView, so the last line can scroll
                    // past the top edge before the bottom is reached; for example, a 960 pixel
                    // view gets a 960 pixel spacer.
                    layoutParams.height = height;
                    vBottom.setLayoutParams(layoutParams);
                }
            });

            // Half the screen height, with ratio 0.2 passed to setY; the settings panel uses 0.65.
            FloatWindow.with(mContext.getApplicationContext())
                    .setView(root)
                    .setWidth(screenWidth)  //设置悬浮控件宽高
                    .setHeight(screenHeight / 2)
                    .setY(1,0.2f)
                    .setFilter(true, AaaaActivity.class) //设置在指定页面不显示
                    .setTag("window")
                    .setDesktopShow(true)        //桌面是否显示，默认显示
                    .build();

            FloatWindow.get("window").show();
            return;
        }

        if (!FloatWindow.get("window").isShowing()) {
            FloatWindow.get("window").show();
        }
    }

    public void setEn(LinesEntity en) {
        if (tvMsg != null) {
            // Loading new text resets to a paused state at the top, so a new script never starts
            // scrolling on its own.
            tvMsg.setText(en.getContext());

            currentY = 0;
            canAutoScroll = false;
            scrollView.scrollTo(0,0);
        }
    }

    /**
     * Disposes any existing subscription first so that two tickers never run at once. The new
     * interval uses the current preTime as both its first delay and its period.
     */
    private void startTicker() {
        if (ticker != null) {
            ticker.dispose();
            ticker = null;
        }

        ticker = Observable.interval(preTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())               //在子线程中进行 Observable 发射数据的操作
                .observeOn(AndroidSchedulers.mainThread())  //回到主线程进行数据的处理
                .subscribe(new Consumer<Long>(){
                    @Override
                    public void accept(Long o) throws Throwable {
                        // observeOn delivers the ticks on the main thread, so touching the
                        // ScrollView here is allowed.
                        if (canAutoScroll) {
                            // currentY may hold a manual scroll position recorded by the listener,
                            // so scrolling resumes from that point.
                            currentY += scrollHeight; // 向下移动1像素
                            scrollView.scrollTo(0, currentY);
                        }
                    }
                });
    }
}
