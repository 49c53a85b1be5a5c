/*
 * Lists the entries that group lines by path, each with a count of how many lines share its path.
 * The list is reloaded in showList on every resume and after each rename or delete. The counting
 * runs on an IO thread, and the list and adapter are filled on the main thread. A row's menu icon
 * opens a popup. The edit choice stores the row in upFile before showing CreateFileDialog, whose
 * onYes reads it back. The delete choice asks for confirmation, then removes the entry's lines
 * before the entry itself. Tapping a row opens FileListActivity with that entry's path.
 */
package com.belvevia.teleprompter.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.dao.FileDao;
import com.belvevia.teleprompter.dao.LinesDao;
import com.belvevia.teleprompter.databinding.FraFileBinding;
import com.belvevia.teleprompter.entitys.FileEntity;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.ui.adapter.FileAdapder;
import com.belvevia.teleprompter.ui.mime.file.FileListActivity;
import com.belvevia.teleprompter.widget.dialog.CreateFileDialog;
import com.belvevia.teleprompter.widget.pop.PopupWindowManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FileFragment extends BaseFragment<FraFileBinding, BasePresenter> implements BaseAdapterOnClick {
    public static FileFragment newInstance() {
        return new FileFragment();
    }

    /**
     * Backing list shared with the adapter; showList clears and refills it in place on the main
     * thread rather than replacing it.
     */
    private List<FileEntity> list;
    private FileAdapder adapter;
    private PopupWindowManager pop;

    private FileDao dao;
    private LinesDao linesDao;

    private CreateFileDialog createFileDialog;
    /**
     * Entry picked for renaming; it is set in the edit branch of the menu just before the dialog
     * opens, and onYes relies on that order.
     */
    private FileEntity upFile;

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getFileDao();
        linesDao = DatabaseManager.getInstance(mContext).getLinesDao();
        createFileDialog = new CreateFileDialog(mContext, new CreateFileDialog.Callback() {
            @Override
            public void onYes(String fileName) {
                // The folder's lines move to the new name with it. Lines are looked up by path, so
                // the count is read again in showList.
                linesDao.movePath(upFile.getPath(), fileName);
                // setPath must follow movePath, which reads the old path from upFile as its
                // source; swapping the two lines would move lines from the new name onto itself.
                upFile.setPath(fileName);
                DatabaseManager.getInstance(mContext).getFileDao().update(upFile);
                showList();
            }

            @Override
            public void onNo() {

            }
        });

        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // Passing this as BaseAdapterOnClick routes clicks on views inside a row, such as the menu
        // icon, to baseOnClick, while whole-row taps go to the item listener in bindEvent.
        adapter = new FileAdapder(mContext, list, R.layout.item_file, this);
        binding.recycler.setAdapter(adapter);
        pop = new PopupWindowManager(mContext);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<FileEntity>() {
            @Override
            public void onItemClick(View view, int position, FileEntity item) {
                Bundle bundle = new Bundle();
                // The path is the key that ties an entry to its lines, so it is what the next
                // screen gets.
                bundle.putString("path", item.getPath());
                skipAct(FileListActivity.class, bundle);
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_file;
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Shows the loading dialog, then builds the list off the main thread; both the success and the
     * error consumer hide the dialog again.
     */
    public void showList() {
        //查询获取数据
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<FileEntity>>() {
            public void subscribe(ObservableEmitter<List<FileEntity>> emitter) throws Exception {
                List<FileEntity> list = dao.queryAll();
                // A null or empty result skips the counting loop and is emitted as it is.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        List<LinesEntity> linesList = linesDao.queryPath(list.get(i).getPath());
                        // The count is the size of the line query for that path, e.g. an entry
                        // whose path matches three lines gets count 3; it is set on the entity and
                        // not stored through the dao here.
                        list.get(i).setCount(linesList.size());
                    }
                }
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())  //在主线程显示结果
                .subscribe(new Consumer<List<FileEntity>>() {
                    @Override
                    public void accept(List<FileEntity> items) {
                        hideLoadingDialog();
                        list.clear();
                        list.addAll(items);
                        // The adapter gets the freshly filled list, so the rows show the new
                        // counts.
                        adapter.addAllAndClear(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure the list keeps its previous contents and only the loading
                        // dialog is closed.
                        hideLoadingDialog();
                    }
                });
    }


    @Override
    public void baseOnClick(View v, int position, Object obj) {
        // Only the menu icon is handled; clicks on any other view inside a row do nothing here.
        if (v.getId() == R.id.iv_menu) {
            pop.showNext(v, new PopupWindowBase.OnClickListener() {
                @Override
                public void onClick(Object o) {
                    // The popup reports the chosen item as an object whose string form is matched
                    // against fixed ids.
                    if ("tv_edit".equals(o.toString())) {
                        upFile = (FileEntity) obj;
                        createFileDialog.show();
                    } else if ("tv_delete".equals(o.toString())) {
                        DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否删除所有词条", new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                //删除所有词条
                                List<LinesEntity> list = DatabaseManager.getInstance(mContext).getLinesDao().queryPath(((FileEntity) obj).getPath());
                                // The delete call is made only when the path has lines; the entry
                                // itself is deleted either way.
                                if (list != null && list.size() > 0) {
                                    DatabaseManager.getInstance(mContext).getLinesDao().delete(list);
                                }
                                DatabaseManager.getInstance(mContext).getFileDao().delete((FileEntity) obj);
                                ToastUtils.showShort("删除成功");
                                showList();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps counts current after lines were added or removed on
        // other screens.
        showList();
    }
}
