/*
 * Shows one page of scripts parsed from a JSON array whose location is passed in through
 * newInstance. newInstance puts that path in the arguments, and onSetLayoutId reads it back into
 * the path field that showList uses. showList reads and parses the JSON on an IO thread and fills
 * listAda and the adapter on the main thread. Tapping a row opens ExtractActivity with type "text"
 * and the chosen TextEntity.
 */
package com.belvevia.teleprompter.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.databinding.FraTextBinding;
import com.belvevia.teleprompter.entitys.TextEntity;
import com.belvevia.teleprompter.ui.adapter.TextAdapder;
import com.belvevia.teleprompter.ui.mime.extract.ExtractActivity;
import com.belvevia.teleprompter.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TextFragment extends BaseFragment<FraTextBinding, BasePresenter> {
    private List<TextEntity> listAda;
    private TextAdapder adapter;
    /**
     * Filled from the arguments in onSetLayoutId; showList passes it to VTBStringUtils.getJson.
     */
    String path;

    public static TextFragment newInstance(String path) {
        TextFragment fragment = new TextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        path = getArguments().getString("path");
        return R.layout.fra_text;
    }

    @Override
    public void initView() {
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter is created with listAda, and showList later refills both.
        adapter = new TextAdapder(mContext, listAda, R.layout.item_text);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int pos, Object s) {


                Bundle bundle = new Bundle();
                bundle.putString("type", "text");

                // pos indexes listAda, which showList keeps in step with the adapter's contents.
                bundle.putSerializable("text", listAda.get(pos));
                skipAct(ExtractActivity.class, bundle);


            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<TextEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TextEntity>> emitter) throws Exception {
                List<TextEntity> list = new ArrayList<>();

                // Any failure in reading, parsing or a missing key ends the loop, but entries
                // parsed before it are kept; if the third object lacks a key, the first two still
                // appear.
                try {
                    String stringJson = VTBStringUtils.getJson(path, mContext);
                    JSONArray array = new JSONArray(stringJson);
                    for (int i = 0; i < array.length(); i++) {
                        TextEntity text = new TextEntity();
                        text.setTitle(array.getJSONObject(i).getString("标题"));
                        // The intro and body text are trimmed, but the title is stored as it is.
                        text.setIntroduce(array.getJSONObject(i).getString("简介").trim());
                        text.setContent(array.getJSONObject(i).getString("正文").trim());
                        list.add(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Emits a single list, which may be empty, and the subscriber on the main thread
                // fills the view from it.
                emitter.onNext(list);

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<TextEntity>>() {
            @Override
            public void accept(List<TextEntity> s) throws Exception {

                hideLoadingDialog();
                // listAda is replaced with the new items before being passed to the adapter, so
                // click positions match what is shown.
                listAda.clear();
                listAda.addAll(s);
                adapter.addAllAndClear(listAda);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On error the loading dialog is closed and the existing list stays as it was.
                hideLoadingDialog();
            }
        });
    }
}
