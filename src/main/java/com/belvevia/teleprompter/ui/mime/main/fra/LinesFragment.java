/*
 * Shows every saved line entity in a list that does not scroll by itself, reloaded from LinesDao
 * on an IO thread at each resume. Tapping a row opens ExtractActivity with that entity. Its start
 * button, or the screen's own create button with a built-in tutorial entity, goes through start().
 * There a popup offers three modes: StandardInscriptionActivity, a floating WindowView, or
 * CameraActivity. The floating mode first checks overlay permission and may send the user to the
 * system settings through launcher. The camera mode needs four runtime permissions.
 */
package com.belvevia.teleprompter.ui.mime.main.fra;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.dao.LinesDao;
import com.belvevia.teleprompter.databinding.FraLinesBinding;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.ui.adapter.LinesAdapter;
import com.belvevia.teleprompter.ui.mime.camera.CameraActivity;
import com.belvevia.teleprompter.ui.mime.course.LinesCourseActivity;
import com.belvevia.teleprompter.ui.mime.extract.ExtractActivity;
import com.belvevia.teleprompter.ui.mime.inscription.StandardInscriptionActivity;
import com.belvevia.teleprompter.ui.mime.window.WindowView;
import com.belvevia.teleprompter.widget.pop.PopupWindowManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LinesFragment extends BaseFragment<FraLinesBinding, BasePresenter> implements BaseAdapterOnClick {

    public static LinesFragment newInstance() {
        return new LinesFragment();
    }

    private List<LinesEntity> list;
    private LinesAdapter adapter;
    private PopupWindowManager pop;
    private LinesDao dao;

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created; registering from a click handler would throw. On success the
     * callback does nothing more, so the window opens only when the mode is chosen again.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The settings screen returns RESULT_CANCELED whatever the user chose, so the
            // permission itself is checked. canDrawOverlays exists only from API 23. Below that,
            // overlay permission comes with the install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(mContext)) {
                    ToastUtils.showShort("权限授予失败，无法开启悬浮窗");
                }
            }
        }
    });

    @Override
    public void initView() {
        pop = new PopupWindowManager(mContext);
        dao = DatabaseManager.getInstance(mContext).getLinesDao();
        list = new ArrayList<>();
        // Overriding canScrollVertically to return false stops the RecyclerView from scrolling by
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new LinesAdapter(mContext, list, R.layout.item_lines, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // Clicks on the layout's own views, such as con_create and con_warn, reach onClickCallback
        // through the binding.
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<LinesEntity>() {
            @Override
            public void onItemClick(View view, int position, LinesEntity item) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "up");
                // The entity travels as a Serializable extra, so LinesEntity has to stay
                // Serializable for this call to compile.
                bundle.putSerializable("lines", item);
                skipAct(ExtractActivity.class, bundle);
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_lines;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.con_create:
                // The tutorial entity is built fresh on each click and is not saved through the
                // dao; it only feeds the start popup like a saved row would.
                LinesEntity entity = new LinesEntity();
                entity.setName("新手教程,如何使用全能提词器");
                entity.setContext("1:首先点击底部的\"创建\"按钮,创建台词(拍摄视频的文案)创建成功后,点击文本底部的悬浮窗模式或者拍摄模式.\n" +
                        " 2:悬浮窗模式为置顶的台词窗口,可以搭配任意拍摄软件使用.在悬浮窗的设置中,可以调整字体颜色,大小,滚动速度,可以任意调整悬浮窗的大小,切换横屏模式拍摄.\n" +
                        "3:拍摄模式时直接进入拍摄页面,在拍摄页面可以设置字体大小,滚动速度,调节台词区域,设置拍摄视频比例.更重要的是,拍摄支持自动美颜,美颜效果有强大的技术支持.\n" +
                        "4:如果你没有固定好用的视频拍摄工具,你可以选择拍摄模式,体验更佳.好了,快递创建您的第一条内容,体验一下效果吧.");
                start(entity);
                break;
            case R.id.con_warn:
                skipAct(LinesCourseActivity.class);
                break;
        }
    }

    /**
     * Anchors the mode popup to the list. The bundle is built before the choice is known and is
     * shared by the standard and camera branches.
     */
    private void start(LinesEntity en) {
        pop.showLinesStart(binding.recycler, new PopupWindowBase.OnClickListener() {
            @Override
            public void onClick(Object o) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("lines", en);
                if ("con_01".equals(o.toString())) {
                    skipAct(StandardInscriptionActivity.class, bundle);
                } else if ("con_02".equals(o.toString())) {
                    // From API 23 overlay permission must be granted at runtime; without it the
                    // app's own overlay settings page opens instead of the window. Below API 23
                    // the window is shown directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(mContext)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + mContext.getPackageName()));
                            launcher.launch(intent);
                        } else {
                            WindowView.getInstance().show(mContext);
                            WindowView.getInstance().setEn(en);
                        }
                    } else {
                        WindowView.getInstance().show(mContext);
                        WindowView.getInstance().setEn(en);
                    }
                } else if ("con_03".equals(o.toString())) {
                    // The camera opens only when storage, camera and microphone permissions are all granted.
                    // On denial nothing happens.
                    XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean granted) {
                            if (granted) {
                                skipAct(CameraActivity.class, bundle);
                            }
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
                }
            }
        });
    }

    public void showList() {
        //查询获取数据
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<LinesEntity>>() {
            public void subscribe(ObservableEmitter<List<LinesEntity>> emitter) throws Exception {
                // Entities are emitted as returned by queryAll, with no extra per-item work,
                // unlike the counting in the file list.
                emitter.onNext(dao.queryAll());
            }
        }).subscribeOn(Schedulers.io())   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())  //在主线程显示结果
                .subscribe(new Consumer<List<LinesEntity>>() {
                    @Override
                    public void accept(List<LinesEntity> items) {
                        hideLoadingDialog();
                        list.clear();
                        list.addAll(items);
                        // The refreshed fragment list is handed to the adapter after being
                        // refilled in place.
                        adapter.addAllAndClear(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed query only closes the dialog; the rows on screen stay as they
                        // were.
                        hideLoadingDialog();
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume makes entities created or edited on other screens appear on return.
        showList();
    }

    @Override
    public void baseOnClick(View v, int position, Object o) {
        // Only the row's con_create view starts a mode; o is that row's entity, cast directly.
        if (v.getId() == R.id.con_create) {
            start((LinesEntity) o);
        }
    }
}
