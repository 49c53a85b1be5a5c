package com.belvevia.teleprompter.ui.mime.file;

import android.Manifest;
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
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.dao.LinesDao;
import com.belvevia.teleprompter.databinding.ActivityFileBinding;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.ui.adapter.LinesAdapter;
import com.belvevia.teleprompter.ui.mime.camera.CameraActivity;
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

public class FileListActivity extends WrapperBaseActivity<ActivityFileBinding, BasePresenter> implements BaseAdapterOnClick {

    private String mPath;
    private LinesAdapter adapter;
    private List<LinesEntity> list;
    private LinesDao dao;
    private PopupWindowManager pop;

    /**
     * Registered as a field initializer so it exists before the activity starts, which AndroidX
     * requires. It only checks the overlay permission and shows a toast on failure; it never opens
     * the floating window itself.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The settings screen returns RESULT_CANCELED whatever the user chose, so the
            // permission itself is checked. Settings.canDrawOverlays exists only from API 23;
            // below that the overlay check is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(mContext)) {
                    // SYSTEM_ALERT_WINDOW permission not granted
                    ToastUtils.showShort("权限授予失败，无法开启悬浮窗");
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_file);

    }


    @Override
    public void initView() {
        pop = new PopupWindowManager(mContext);
        dao = DatabaseManager.getInstance(mContext).getLinesDao();
        // May be null if the caller sent no "path" extra. The value feeds the toolbar title, the
        // query and the create bundle.
        mPath = getIntent().getStringExtra("path");
        initToolBar(mPath);
        getToolBar().setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPurple7B7));
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);

        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new LinesAdapter(mContext, list, R.layout.item_lines, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Tapping a row opens the editor in "up" mode with the whole entity. Taps on the
        // con_create child go to baseOnClick instead.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<LinesEntity>() {
            @Override
            public void onItemClick(View view, int position, LinesEntity en) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "up");
                bundle.putSerializable("lines", en);
                skipAct(ExtractActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // A new entry gets the folder path and "new" mode but no entity.
        if (v.getId() == R.id.tv_create) {
            Bundle bundle = new Bundle();
            bundle.putString("path", mPath);
            bundle.putString("type", "new");
            skipAct(ExtractActivity.class, bundle);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so entries created or edited in ExtractActivity show up on
        // return.
        showList(mPath);
    }

    /**
     * The DAO query runs on the io scheduler, and the result is applied on the main thread because
     * it touches views. The source emits exactly one list.
     */
    public void showList(String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<LinesEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<LinesEntity>> emitter) throws Exception {
                        emitter.onNext(dao.queryPath(path));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LinesEntity>>() {
                               @Override
                               public void accept(List<LinesEntity> ens) throws Exception {
                                   hideLoadingDialog();
                                   // The backing list is replaced rather than appended, so
                                   // reloading never duplicates rows.
                                   list.clear();
                                   list.addAll(ens);
                                   adapter.addAllAndClear(list);
                                   // An empty result shows the warning text instead of a blank
                                   // list.
                                   if (list.size() == 0) {
                                       binding.tvWarn.setVisibility(View.VISIBLE);
                                   } else {
                                       binding.tvWarn.setVisibility(View.GONE);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // On failure the dialog is still dismissed and the previous list
                                // stays on screen.
                                hideLoadingDialog();
                            }
                        });
    }

    @Override
    public void baseOnClick(View view, int position, Object obj) {
        // Only the con_create button opens the start popup; obj is expected to be the row's
        // LinesEntity.
        if (view.getId() == R.id.con_create) {
            start((LinesEntity) obj);
        }
    }

    /*
     * 弹窗：
     * 开始提词
     * 启动悬浮提词
     * 相机模式
     * */
    private void start(LinesEntity en) {
        // The popup reports its choice as a view id string. All three choices share one bundle
        // that carries the entity under "lines".
        pop.showLinesStart(binding.recycler, new PopupWindowBase.OnClickListener() {
            @Override
            public void onClick(Object returnObj) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("lines", en);
                if ("con_01".equals(returnObj.toString())) {
                    //开始提词
                    skipAct(StandardInscriptionActivity.class, bundle);
                } else if ("con_02".equals(returnObj.toString())) {
                    //启动悬浮提词
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(mContext)) {

                            // The "package:" URI opens the overlay setting for this app only, and
                            // the launcher above handles the return.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + mContext.getPackageName()));
                            launcher.launch(intent);
                        } else {
                            //启动悬浮
                            WindowView.getInstance().show(mContext);
                            WindowView.getInstance().setEn(en);
                        }
                    } else {
                        //启动悬浮
                        WindowView.getInstance().show(mContext);
                        WindowView.getInstance().setEn(en);
                    }

                } else if ("con_03".equals(returnObj.toString())) {
                    //相机模式
                    XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                                @Override
                                public void requestResult(boolean result) {
                                    // The camera screen opens only when the listener reports true
                                    // for the storage, camera and microphone permissions together.
                                    if (result) {
                                        //授权

                                        skipAct(CameraActivity.class, bundle);
                                    }
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA
                            , Manifest.permission.RECORD_AUDIO
                    );
                }

            }
        });
    }
}
