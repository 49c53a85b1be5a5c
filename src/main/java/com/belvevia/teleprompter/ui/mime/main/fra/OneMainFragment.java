/*
 * Home tab that sends the user's chosen source to ExtractActivity, packed by start() as a "path"
 * string plus a "type" tag. The sources are a blank script, a document returned by
 * WordListActivity, one picked photo, a recorded audio clip and a typed URL. Pickers and screens
 * that touch storage or the camera run only after XXPermissionManager reports every requested
 * permission granted. initView builds the URL and create-file dialogs first and then calls
 * initTabs, which hosts LinesFragment and FileFragment in a ViewPager2 with a TabLayout.
 * fileFragment is kept so a file created through the dialog shows up at once.
 */
package com.belvevia.teleprompter.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AudioListBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.XXPermissionManager;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.databinding.FraMainOneBinding;
import com.belvevia.teleprompter.entitys.FileEntity;
import com.belvevia.teleprompter.entitys.WordItem;
import com.belvevia.teleprompter.ui.mime.extract.ExtractActivity;
import com.belvevia.teleprompter.ui.mime.extract.WordListActivity;
import com.belvevia.teleprompter.utils.GlideEngine;
import com.belvevia.teleprompter.utils.VTBTimeUtils;
import com.belvevia.teleprompter.widget.dialog.CreateFileDialog;
import com.belvevia.teleprompter.widget.dialog.UrlInputDialog;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    /**
     * Created on the first initTabs call and reused afterwards; only its fragment list is rebuilt
     * on later calls.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a later initTabs call can detach the previous mediator before it attaches a new one.
     */
    private TabLayoutMediator mMediator;
    private LinesFragment linesFragment;
    /**
     * Read by the createFileDialog callback to refresh the list after an insert, so it must be set
     * before that dialog can be shown.
     */
    private FileFragment fileFragment;
    private CreateFileDialog createFileDialog;
    private UrlInputDialog urlInputDialog;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void initView() {
        binding.tvName.setText("万能提词器");
        // onYes passes the typed text unchanged as the path, tagged "web"; onNo closes without any
        // action.
        urlInputDialog = new UrlInputDialog(mContext, new UrlInputDialog.Callback() {
            @Override
            public void onYes(String content) {
                start(content, "web");
            }

            @Override
            public void onNo() {

            }
        });
        // Stores the entered text as the path of a new FileEntity, stamped with the current time.
        // It then reloads fileFragment so the new row appears at once. onYes can only fire after
        // show(), which is after initTabs has set fileFragment.
        createFileDialog = new CreateFileDialog(mContext, new CreateFileDialog.Callback() {
            @Override
            public void onYes(String content) {
                FileEntity f = new FileEntity();
                f.setCreateTime(VTBTimeUtils.currentDateParserLong());

                f.setPath(content);
                DatabaseManager.getInstance(mContext).getFileDao().insert(f);
                fileFragment.showList();
            }

            @Override
            public void onNo() {

            }
        });
        // Runs last so that both dialogs exist before the tabs and their fragments are built.
        initTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, not only the first creation, so each return to this tab is
        // counted.
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }

    @Override
    public void bindEvent() {
        // Every clickable view in the layout goes to onClickCallback, which dispatches on the view
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started; registering inside a click handler would throw.
     */
    private ActivityResultLauncher wordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled result, missing data or a missing "word" extra is ignored, so the user
            // simply stays on this screen.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                WordItem word = (WordItem) result.getData().getSerializableExtra("word");
                if (word != null) {
                    start(word.getPath(), "word");

                }
            }
        }
    });

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

        if (id == R.id.con_01) {//提文案
            // Starts with an empty path; the "new" tag alone tells ExtractActivity there is no
            // source content.
            start("", "new");

        } else if (id == R.id.con_02) {//提文件

            showCreate();
        } else if (id == R.id.tv_01) {//取文档提词
            // If any permission is denied the listener does nothing, so WordListActivity is opened
            // only once every permission is granted.
            XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isAllGranted) {

                    if (isAllGranted) {
                        Intent intent = new Intent(mContext, WordListActivity.class);
                        wordLauncher.launch(intent);

                    }
                }
            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        } else if (id == R.id.tv_02) {//拍摄提词
            XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isAllGranted) {

                    if (isAllGranted) {
                        // The picker is limited to one photo, so the callback reads index 0 and
                        // forwards that file path tagged "bitmap".
                        EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                .setCount(1)
                                .setFileProviderAuthority("com.txjgytd.wntcq.fileProvider")
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                                        String path = photos.get(0).path;
                                        start(path, "bitmap");

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }
            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);


        } else if (id == R.id.tv_03) {//取语音提词
            XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean isAllGranted) {

                    if (isAllGranted) {
                        Intent intent = new Intent(mContext, AudioListBaseActivity.class);
                        // Bounds passed to the audio list screen: 1000 * 30 = 30000 ms as the
                        // upper limit and 1000 ms as the lower one.
                        intent.putExtra("maxtime", 1000 * 30);//毫秒
                        intent.putExtra("mintime", 1000 * 1);//毫秒
                        audioLauncher.launch(intent);

                    }
                }
            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        } else if (id == R.id.tv_04) {//输入网址
            urlInputDialog.show();
        }

    }

    /**
     * Same contract as wordLauncher, but it reads the "audio" extra and passes its URL as the path.
     */
    private ActivityResultLauncher audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                AudioItemBaseEntity audio = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                if (audio != null) {
                    start(audio.getUrl(), "audio");

                }
            }
        }
    });

    /**
     * All entry points share this single Bundle shape, so ExtractActivity has to branch on "type"
     * to interpret "path", which may be a URL, a file path or an empty string.
     */
    public void start(String content, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("path", content);
        bundle.putString("type", type);
        skipAct(ExtractActivity.class, bundle);
    }

    public void showCreate() {

        // Guards calls made before initView has created the dialog.
        if (createFileDialog != null) {
            createFileDialog.show();
        }
    }

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(mContext);
            // A limit of 3 is above the two pages hosted here, so neither page is torn down when
            // the user switches tabs.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // The cast relies on onConfigureTab having installed a TextView as the tab's
                    // custom view; selection only swaps its colour between purple and grey.
                    TextView tabView = (TextView) tab.getCustomView();
                    tabView.setTextColor(getResources().getColor(R.color.colorPurple7B7, null));
                    tabView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabView = (TextView) tab.getCustomView();

                    tabView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                    tabView.setGravity(Gravity.CENTER);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Cleared before re-adding so a repeated call replaces the pages instead of appending
        // duplicates.
        v2Adapter.clearAllFragment();
        linesFragment = LinesFragment.newInstance();
        fileFragment = FileFragment.newInstance();
        // Titles are added in the same order as the fragments, so position 0 labels linesFragment
        // and position 1 labels fileFragment.
        List<String> mTitle = new ArrayList<>();
        mTitle.add("台词本");
        mTitle.add("文件夹");
        v2Adapter.addFragment(linesFragment);
        v2Adapter.addFragment(fileFragment);
        // Detaching the old mediator stops it from syncing tabs and pages once a new one takes
        // over.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String text = mTitle.get(position);

                // Every tab starts grey; the selection listener recolours the active one.
                TextView tabView = new TextView(mContext);
                tabView.setText(text);
                tabView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                tabView.setGravity(Gravity.CENTER);
                tab.setCustomView(tabView);

            }
        });
        mMediator.attach();
        // Tells the pager its fragment list changed so the rebuilt pages are shown.
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
