/*
 * Shows a script passed in with the launching intent over a CameraX preview, scrolls it
 * automatically at a settable pace, and records video to an mp4 file that is then copied to the
 * album. initView fills the text and builds the settings dialog. bindEvent wires the scroll, touch
 * and settings handlers and starts the ticker. onResume picks the back lens and binds the camera
 * once the four permissions are granted. startCamera rebuilds the preview and capture use cases
 * from cameraSelector and is1080, so every lens or resolution change goes through it. The flags
 * canAutoScroll, isScrollBottom and isRecording, together with currentY, are shared by the ticker,
 * the scroll and touch listeners, the click handler and the recording callbacks.
 */
package com.belvevia.teleprompter.ui.mime.camera;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityCameraBinding;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.entitys.SetEntity;
import com.belvevia.teleprompter.utils.VTBStringUtils;
import com.belvevia.teleprompter.widget.dialog.SetDialog;
import com.belvevia.teleprompter.widget.pop.PopupWindowManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/***
 * 提词
 */
public class CameraActivity extends WrapperBaseActivity<ActivityCameraBinding, BasePresenter> {

    /**
     * Replaced by each successful bind in startCamera.
     */
    private Camera camera;
    /**
     * Lens choice: set to the back lens in onResume, toggled by the title-bar button, and read by
     * startCamera, so it must be set before either of those runs.
     */
    private CameraSelector cameraSelector;
    private Preview preview;
    /**
     * Recreated by every startCamera call; takeVideo and the stop branch of onClickCallback use
     * whichever instance is current.
     */
    private VideoCapture videoCapture;
    /**
     * Decides whether the start button starts or stops a recording.
     */
    private boolean isRecording;

    /**
     * Set only when a recording is saved successfully.
     */
    private String savePath;
    private SetDialog dialog;
    private SetDialog.Builder builder;

    /**
     * True targets 1920x1080 in startCamera, false targets 1280x720.
     */
    private boolean is1080 = true;

    /**
     * Offset in pixels that the ticker advances; the scroll listener keeps it equal to the real
     * scroll position, including manual drags.
     */
    private int currentY = 0;
    /**
     * Pixels added to currentY on each tick.
     */
    int scrollHeight = 1;
    /**
     * Tick period in milliseconds; replaced by the play speed chosen in the settings dialog.
     */
    private long preTime = 20;

    Disposable ticker = null;

    /**
     * Gate checked on every tick: set true when recording starts or a finger lifts, false on
     * touch-down, at the bottom, or when recording ends.
     */
    boolean canAutoScroll = false;
    /**
     * Set when a scroll lands exactly at the end; the start and stop clicks use it to restart
     * currentY from 0.
     */
    private boolean isScrollBottom = false;

    private ProcessCameraProvider cameraProvider = null;

    private PopupWindowManager pop;//比例选择框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_camera);

    }

    @Override
    public void initView() {
        builder = new SetDialog.Builder(mContext);
        dialog = builder.create();
        pop = new PopupWindowManager(mContext);
        initToolBar("拍摄题词");
        getToolBar().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPurple7B7));
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        getRightImageRight().setImageResource(R.mipmap.aa_fdj_xz);
        showRightImage();
        // The script arrives as a Serializable extra under the key lines, and its getContext value
        // is the text shown.
        LinesEntity linesEntity = (LinesEntity) getIntent().getSerializableExtra("lines");


        binding.tvMsg.setText(linesEntity.getContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindEvent() {

        binding.setOnClickListener(this::onClickCallback);

        setRightImageOnClickListener();

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollY当前滚动高度
                currentY = scrollY;
                // The bottom of the last child gives the content height, and compare is the
                // distance still left to scroll. Example: content 3000, view 1000, scrollY 2000
                // gives 0, so the end has been reached.
                int contentHeight = binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1).getBottom();
                int compare = contentHeight - (binding.scrollView.getHeight() + binding.scrollView.getScrollY());
                // At the end the text jumps back to the top and auto-scroll stops until the next
                // start or finger lift.
                if (compare == 0) {
                    //底部
                    isScrollBottom = true;
                    canAutoScroll = false;
                    currentY = 0;
                    binding.scrollView.scrollTo(0, 0);
                } else {
                    if (isScrollBottom) {
                        isScrollBottom = false;
                    }
                }

            }
        });

        // Started once here with the default 20 ms period; the settings listener restarts it only
        // when the speed changes.
        startTicker();
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the scroll view still handle the drag. Auto-scroll pauses
                // while the finger is down and resumes on release, even when no recording is
                // running.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //抬起后恢复自动滚动
                        canAutoScroll = true;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        canAutoScroll = false;
                        break;
                }
                return false;
            }
        });

        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //这里需要将此监听移除，否则会重复回调多次
                binding.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Runs once, after the first layout, because the listener is removed above. It
                // copies the scroll view's measured height into the height of vBottom.
                int scrollViewHeight = binding.scrollView.getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.vBottom.getLayoutParams();
                layoutParams.height = scrollViewHeight;
                binding.vBottom.setLayoutParams(layoutParams);
            }
        });

        builder.setOkListener(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object o) {
                // The dialog passes back a SetEntity. Its colors, text size and guide-line
                // settings apply at once.
                SetEntity setEntity = (SetEntity) o;
                binding.ll.setBackgroundColor(setEntity.getBgColor());
                binding.tvMsg.setTextColor(setEntity.getTextColor());
                binding.tvMsg.setTextSize(setEntity.getTextSize());
                binding.viewLine.setVisibility(setEntity.isShowLine() ? View.VISIBLE : View.INVISIBLE);
                binding.viewLine.setBackgroundColor(setEntity.getLineColor());
                // The ticker is restarted only when the speed changes, because startTicker
                // disposes the old subscription and begins a new interval.
                if (preTime != setEntity.getPlaySpeed()) {
                    preTime = setEntity.getPlaySpeed();
                    startTicker();
                }
            }
        });

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_start://开始拍摄
                // isRecording is set in takeVideo and cleared in onVideoSaved or onError, so after
                // stopRecording the button text and flags are finally reset there.
                if (isRecording) {
                    binding.tvStart.setText("开始");
                    videoCapture.stopRecording();
                    canAutoScroll = false;
                } else {
                    takeVideo();
                    binding.tvStart.setText("停止");
                    canAutoScroll = true;
                }

                // Starting or stopping after the text has hit the end restarts the ticker's offset
                // from the top.
                if (isScrollBottom) {
                    currentY = 0;
                    isScrollBottom = false;
                }

                break;
            case R.id.iv_title_right://切换摄像头
                // Flips between the front and back lens, then rebinds. cameraSelector must already
                // hold a lens-specific selector, which onResume provides.
                if (cameraSelector.getLensFacing().equals(CameraSelector.LENS_FACING_BACK)) {
                    cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
                } else {
                    cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                }
                startCamera();
                break;
            case R.id.tv_01://设置
                dialog.show();
                break;
            case R.id.tv_03://比例
                // Opens the aspect-ratio popup, anchored to con01, for the preview view's id.
                pop.showProportion(binding.con01, R.id.surfacePreview);
                break;
            case R.id.tv_04://1080
                // The 1080 and 720 buttons swap backgrounds and text colors to mark the active
                // one, then rebind so the new target resolution takes effect.
                is1080 = true;
                binding.tv04.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_01));
                binding.tv05.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_03));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                binding.tv05.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
                startCamera();
                break;
            case R.id.tv_05://720
                is1080 = false;
                binding.tv04.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_03));
                binding.tv05.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_01));
                binding.tv04.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack333));
                binding.tv05.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
                startCamera();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts only when all four permissions are granted. Each resume resets to the
        // back lens, so a front-lens choice does not survive leaving the screen.
        if (XXPermissionManager.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
            cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            startCamera();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放：
        if (cameraProvider != null) {
            // Shutting the provider down releases the bound use cases. Disposing the ticker stops
            // the interval from scrolling views after destroy.
            cameraProvider.shutdown();
        }
        if (ticker != null) {
            ticker.dispose();
        }

    }

    /**
     * 开启相机
     */
    private void startCamera() {
        // get() blocks until the provider is ready and throws ExecutionException or
        // InterruptedException, which are caught below.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        try {
            cameraProvider = cameraProviderFuture.get();
            preview = new Preview.Builder().build();
            // The bit rate is 3 * 1024 * 1024 = 3145728 bits per second at 60 frames per second.
            // The resolution is a target, so CameraX may pick the closest supported size.
            videoCapture = new VideoCapture.Builder()
                    .setBitRate(3 * 1024 * 1024)
                    .setVideoFrameRate(60)
                    .setTargetResolution(new Size(is1080 ? 1920 : 1280, is1080 ? 1080 : 720))
                    .build();
            try {
                // Unbinding first drops the previous preview and capture before the new ones are
                // bound to this activity's lifecycle.
                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture);
                // The preview surface is attached only after a successful bind.
                if (preview != null && binding.surfacePreview != null && camera != null) {
                    preview.setSurfaceProvider(binding.surfacePreview.getSurfaceProvider());
                }
            } catch (Exception ee) {
                // Any bind failure, such as no camera for the chosen lens, ends in a log line and
                // a toast.
                System.out.println("Use case绑定失败");
                ToastUtils.showShort("相机启动失败");
            }

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    /**
     * 录像
     */
    @SuppressLint("RestrictedApi")
    private void takeVideo() {
        // The flag is set before startRecording, so a failure reported through onError is what
        // clears it again.
        isRecording = true;
        String path = VTBStringUtils.getBaseFilePath(mContext);
        File file = new File(path);
        // mkdir creates only the last directory level of the path.
        if (!file.exists()) { //文件夹不存在就创建
            file.mkdir();
        }
        // The file name is the millisecond clock followed by .mp4.
        String name = System.currentTimeMillis() + ".mp4";
        File saveFile = new File(path, name);
        VideoCapture.OutputFileOptions outputFileOptions = new VideoCapture.OutputFileOptions.Builder(saveFile).build();
        // Callbacks run on the main executor, so they can update the button text and flags
        // directly.
        videoCapture.startRecording(outputFileOptions, ContextCompat.getMainExecutor(this), new VideoCapture.OnVideoSavedCallback() {
            @Override
            public void onVideoSaved(@NonNull VideoCapture.OutputFileResults outputFileResults) {
                // On success the file is copied to the album, and the button and scroll state go
                // back to idle.
                savePath = saveFile.getPath();
                isRecording = false;
                canAutoScroll = false;
                binding.tvStart.setText("开始");
                LogUtil.e("-----------------------", savePath);
                VtbFileUtil.saveVideoToAlbum(mContext, savePath);
                ToastUtils.showShort("视频已保存至相册");
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                isRecording = false;
                canAutoScroll = false;
                binding.tvStart.setText("开始");
                ToastUtils.showShort("视频录制失败");
            }
        });
    }


    /**
     * 设置预览宽高
     */
    public static void setWidthHeightWithRatio(final View view, final int width, int widthRatio, int heightRatio) {
        // A width of zero or less falls back to the view's current width. The height keeps the
        // ratio with integer division, e.g. width 1080 at 16:9 gives 9 * 1080 / 16 = 607.
        // widthRatio must be nonzero.
        int viewWidth = width;
        if (viewWidth <= 0) {
            viewWidth = view.getWidth();
        }
        int viewHeight = heightRatio * viewWidth / widthRatio;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params the view is left unchanged.
        if (layoutParams != null) {
            layoutParams.height = viewHeight;
            layoutParams.width = viewWidth;
            view.setLayoutParams(layoutParams);
        }
    }

    private void startTicker() {

        // Only one interval runs at a time; the old subscription is disposed before a new one is
        // made.
        if (ticker != null) {
            ticker.dispose();
            ticker = null;
        }

        // Ticks every preTime milliseconds and moves the text by scrollHeight pixels each tick,
        // e.g. 20 ms and 1 px give 50 px per second. The ticker keeps running while paused; only
        // canAutoScroll decides whether a tick scrolls.
        ticker = Observable.interval(preTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Because the scroll listener keeps currentY in step with manual drags,
                        // auto-scroll resumes from wherever the user left the text.
                        if (canAutoScroll) {
                            currentY += scrollHeight;
                            binding.scrollView.scrollTo(0, currentY);
                        }
                    }
                });
    }
}
