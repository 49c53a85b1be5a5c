/*
 * Lets the user pick a document from shared storage and returns it to the calling screen. initView
 * sets up the RecyclerView and WordAdapder over the list field, then showList queries MediaStore
 * on an IO thread for paths ending in .doc, .txt, .pdf, .xlsx or .docx, builds WordItem objects
 * and hands them to the main thread to fill the adapter. bindEvent relies on the adapter that
 * initView creates. Tapping an item asks for confirmation, then finishes with RESULT_OK and the
 * chosen WordItem under the "word" extra; the scan's subscription is kept so onDestroy can cancel
 * it.
 */
package com.belvevia.teleprompter.ui.mime.extract;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.ActivityWordListBinding;
import com.belvevia.teleprompter.entitys.WordItem;
import com.belvevia.teleprompter.ui.adapter.WordAdapder;
import com.belvevia.teleprompter.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WordListActivity extends WrapperBaseActivity<ActivityWordListBinding, BasePresenter> {

    private WordAdapder adapter;
    /**
     * Collects the scan results and is the list the adapter was built with.
     */
    private List<WordItem> list;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_word_list);
    }

    @Override
    public void initView() {
        initToolBar("请选择文档");
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new WordAdapder(mContext, list, R.layout.item_word);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WordItem>() {
            @Override
            public void onItemClick(View view, int position, WordItem wordItem) {
                // Nothing is returned until the user confirms; cancelling keeps the screen open
                // with the list unchanged.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否选择" + wordItem.getName(), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent();
                        // putExtra takes an object only as Serializable or Parcelable, so WordItem
                        // is one of these; the caller reads it back under the key "word".
                        intent.putExtra("word",wordItem);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }


    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A scan still running when the screen closes must not reach its views.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void showList() {
        showLoadingDialog();
        disposable = Observable
                .create(new ObservableOnSubscribe<List<WordItem>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<WordItem>> emitter) throws Exception {
                        List<WordItem> dataList = new ArrayList<>();
                        Cursor cursor = null;
                        try {
                            Uri fileUri = MediaStore.Files.getContentUri("external");
                            // SQLite LIKE ignores ASCII case by default, so a path such as
                            // /docs/report.PDF also matches the pattern '%.pdf'.
                            cursor = mContext.getContentResolver().query(fileUri, null,
                                    "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.doc'"
                                            + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.txt'"
                                            + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf'"
                                            + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.xlsx'"
                                            + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.docx')"
                                    , null, null);
                            while (cursor.moveToNext()) {
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)); //路径
                                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)); //id
                                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));//大小
                                // The File is used only for its name and timestamp; lastModified
                                // gives 0 if the file no longer exists at that path.
                                File file = new File(path);                                             //通过路径得到文件
                                String fileName = file.getName();                                       //文件名称有后缀
                                WordItem wordItem = new WordItem();
                                wordItem.setLastModified(file.lastModified());
                                wordItem.setId(id);
                                wordItem.setPath(path);
                                wordItem.setName(VTBStringUtils.toUtf8(fileName));
                                wordItem.setSize(size);
                                // endsWith is case-sensitive, so a row matched case-insensitively
                                // falls through to the last branch: "/docs/report.PDF" gets type
                                // "PDF", taken after the last dot.
                                String type = path.endsWith(".doc") ? "doc" : path.endsWith(".docx")
                                        ? "docx" : path.endsWith(".txt") ? "txt" : path.endsWith(".pdf") ? "pdf" : path.endsWith(".docx")
                                        ? "docx" : path.substring(path.lastIndexOf(".") + 1);   //获取不同类型的文件
                                wordItem.setType(type);
                                dataList.add(wordItem);
                            }
                        } catch (Exception e) {
                            // A failure part way through ends the scan, but rows already collected
                            // are still emitted below.
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // Exactly one list is emitted, which may be empty, so the loading dialog
                        // is always dismissed by the consumer.
                        emitter.onNext(dataList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordItem>>() {
                               @Override
                               public void accept(List<WordItem> s) throws Exception {
                                   hideLoadingDialog();
                                   // The results are appended to the field and handed to the
                                   // adapter; tvWarn is shown only when the scan found nothing.
                                   list.addAll(s);
                                   adapter.addAllAndClear(list);
                                   if (list.size() > 0) {
                                       binding.tvWarn.setVisibility(View.GONE);
                                   } else {
                                       binding.tvWarn.setVisibility(View.VISIBLE);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Throwable {
                                   // On error only the dialog is hidden, so the list stays empty
                                   // and tvWarn keeps its earlier visibility.
                                   hideLoadingDialog();
                               }
                           }
                );
    }
}
