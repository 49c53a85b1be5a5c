/*
 * Builds or edits a script (a LinesEntity) whose text can be typed, read from a doc, docx or txt
 * file, recognized from a photo by the presenter, recognized from audio that ffmpeg first converts
 * to raw PCM, or taken from the titles and links of a web page. initView reads the launch intent
 * to pick the first source, and bindEvent wires the clicks and a text watcher that keeps the byte
 * and time label current. Every source ends by writing into etInput, and saving inserts a new row
 * or updates the entity passed in for editing, then closes the screen. Background work runs on
 * RxJava io threads and returns to the main thread before touching views.
 */
package com.belvevia.teleprompter.ui.mime.extract;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.AudioListBaseActivity;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.dao.DatabaseManager;
import com.belvevia.teleprompter.databinding.ActivityExtractBinding;
import com.belvevia.teleprompter.entitys.LinesEntity;
import com.belvevia.teleprompter.entitys.TextEntity;
import com.belvevia.teleprompter.entitys.WordItem;
import com.belvevia.teleprompter.entitys.WordsEntity;
import com.belvevia.teleprompter.utils.GlideEngine;
import com.belvevia.teleprompter.utils.VTBStringUtils;
import com.belvevia.teleprompter.utils.VTBTimeUtils;
import com.belvevia.teleprompter.utils.WordUtil;
import com.belvevia.teleprompter.widget.dialog.UrlInputDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ExtractActivity extends WrapperBaseActivity<ActivityExtractBinding, ExtractContract.Presenter>
        implements ExtractContract.View {
    /**
     * Created in initView with a null argument and used only by the blocking executeSync call in
     * startFfmpegAudio.
     */
    private FFmpegHandler ffmpegHandler;
    private UrlInputDialog urlInputDialog;
    /**
     * Non-null only when the screen is opened with type "up"; while it is set, saveText updates
     * this row instead of inserting a new one.
     */
    private LinesEntity linesEn;
    /**
     * Set only for type "new"; it becomes the new entity's path, or "" when empty.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_extract);
    }


    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);

        initToolBar("创建台词本");
        getToolBar().setBackground(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);

        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_save);
        // The presenter has to exist before the intent dispatch below, because the "bitmap" and
        // "audio" branches call into it.
        createPresenter(new ExtractPresenter(this));


        // An external ACTION_VIEW open turns the data Uri into a file path and reads it as a
        // document; otherwise the "type" extra picks the source, and a missing or unknown type
        // leaves the form empty.
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            String filePath = VTBStringUtils.getRealPathFromUri(mContext, uri);
            LogUtil.e("----------------------", filePath);
            String word = wordStart(filePath);
            binding.etInput.setText(StringUtils.isEmpty(word) ? "" : word);
            showCount(word);
        } else {
            String type = getIntent().getStringExtra("type");
            String path = getIntent().getStringExtra("path");
            if ("word".equals(type)) {
                String word = wordStart(path);
                binding.etInput.setText(StringUtils.isEmpty(word) ? "" : word);
                showCount(word);
            } else if ("bitmap".equals(type)) {
                recognizeBitmap(path);
            } else if ("audio".equals(type)) {
                startFfmpegAudio(path);
            } else if ("web".equals(type)) {
                getUrl(path);
            } else if ("new".equals(type)) {
                filePath = getIntent().getStringExtra("path");

            } else if ("up".equals(type)) {
                // Editing an existing script: the fields are prefilled, and linesEn is kept so
                // that saving updates it.
                linesEn = (LinesEntity) getIntent().getSerializableExtra("lines");
                binding.etName.setText(linesEn.getName());
                binding.etInput.setText(linesEn.getContext());
                showCount(linesEn.getContext());
            } else if ("text".equals(type)) {
                // Prefills the form from a TextEntity, but linesEn stays null, so saving inserts a
                // new script.
                TextEntity text = (TextEntity) getIntent().getSerializableExtra("text");
                binding.etName.setText(text.getTitle());
                binding.etInput.setText(text.getContent());
                showCount(text.getContent());
            }
        }


        // Confirming a URL in this dialog runs the same page fetch as the "web" type.
        urlInputDialog = new UrlInputDialog(mContext, new UrlInputDialog.Callback() {
            @Override
            public void onYes(String url) {
                getUrl(url);
            }

            @Override
            public void onNo() {

            }
        });
        VTBEventMgr.getInstance().statEventActivity(this);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightImageOnClickListener();
        // Every setText on etInput, including those made by the launchers, the clear button and
        // the presenter callbacks, fires afterTextChanged, so the byte and time label follows all
        // content changes.
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.toString());
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks from the bound views and the right toolbar image arrive here. Each import button
        // first asks for permissions and goes on only when they are granted.
        switch (view.getId()) {
            case R.id.iv_title_right:
                // Both fields are trimmed before the check, so whitespace-only input counts as
                // empty, and the trimmed text is what gets saved.
                String name = binding.etName.getText().toString().trim();
                String con = binding.etInput.getText().toString().trim();
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(con)) {
                    ToastUtils.showShort("请输入标题或者内容");
                    return;
                }
                // name and con are captured at click time, so edits made while the dialog is open
                // are not saved.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确认开始保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // saveText runs only inside the event manager's eventFinish callback,
                        // after the user has confirmed.
                        VTBEventMgr.getInstance().statEventCommon(ExtractActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                saveText(name, con);
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });


                break;
            case R.id.tv_clear:
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定清除内容", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Clearing goes through setText, so the watcher resets the label to the
                        // zero state.
                        binding.etInput.setText("");
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            case R.id.tv_01:
                XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            // Opens the document list; the chosen WordItem comes back through
                            // wordLauncher.
                            Intent intent = new Intent(mContext, WordListActivity.class);
                            wordLauncher.launch(intent);
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

                break;

            case R.id.tv_02:
                XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            // Opens a single-photo album and sends the first selected path to
                            // recognition. The camera permission is requested along with storage.
                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("com.txjgytd.wntcq.fileProvider")
                                    .start(new SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                            String path = photos.get(0).path;
                                            recognizeBitmap(path);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");

                break;
            case R.id.tv_03:
                XXPermissionManager.requestPermissions(mContext, true, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            // Hands the bounds 30000 and 1000 to the audio list screen; the chosen
                            // item comes back through audioLauncher.
                            Intent intent = new Intent(mContext, AudioListBaseActivity.class);
                            intent.putExtra("maxtime", 30 * 1000);
                            intent.putExtra("mintime", 1 * 1000);
                            audioLauncher.launch(intent);
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");

                break;
            case R.id.tv_04:
                urlInputDialog.show();

                break;

        }
    }

    /**
     * The update path keeps the existing id and create time. The insert path builds the id by
     * appending one random digit from 0 to 8 to the create time, so a create time of 123 with a
     * draw of 4 gives "1234". The DAO is called directly, and the activity then finishes.
     */
    private void saveText(String name, String con) {
        if (linesEn != null) {
            linesEn.setContext(con);
            linesEn.setName(name);
            DatabaseManager.getInstance(mContext).getLinesDao().update(linesEn);
        } else {
            LinesEntity entity = new LinesEntity();
            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
            entity.setContext(con);
            entity.setName(name);
            entity.setLinesId(entity.getCreateTime() + "" + new Random().nextInt(9));
            entity.setPath(StringUtils.isEmpty(filePath) ? "" : filePath);
            DatabaseManager.getInstance(mContext).getLinesDao().insert(entity);
        }
        ToastUtils.showShort("保存成功");
        finish();
    }

    /**
     * The size shown is the UTF-8 byte count. The number of characters / 11 is passed to
     * formatTime2. For example, 110 characters gives 10. Integer division means fewer than 11
     * characters gives 0.
     */
    private void showCount(String con) {
        if (StringUtils.isEmpty(con)) {
            binding.tvTime.setText("共0字节 00:00:00");
        } else {
            binding.tvTime.setText("共" + con.getBytes(StandardCharsets.UTF_8).length + "字节 " + VTBStringUtils.formatTime2(con.length() / 11));
        }
    }

    /**
     * Picks a reader by the exact, case-sensitive suffix: "a.doc" uses readDoc, "a.docx" uses
     * readDocx and "a.txt" uses readTxt. Any other suffix, such as "A.DOC" or ".pdf", returns "".
     * path must be non-null because endsWith is called on it.
     */
    private String wordStart(String path) {
        String word = "";
        if (path.endsWith(".doc")) {
            word = WordUtil.readDoc(path);
        } else if (path.endsWith(".docx")) {
            word = WordUtil.readDocx(path);
        } else if (path.endsWith(".txt")) {
            word = WordUtil.readTxt(path);
        }
        return word;
    }


    /**
     * The launchers are registered as field initializers, before the activity starts, as AndroidX
     * requires. This one reads the "word" extra and loads that file's text, and a cancelled result
     * or a missing extra changes nothing.
     */
    private ActivityResultLauncher wordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                WordItem word = (WordItem) result.getData().getSerializableExtra("word");
                if (word != null) {
                    String text = wordStart(word.getPath());
                    binding.etInput.setText(StringUtils.isEmpty(text) ? "" : text);
                }
            }
        }
    });

    /**
     * Passes the chosen audio item's url to the ffmpeg conversion; a cancelled result or a missing
     * extra changes nothing.
     */
    private ActivityResultLauncher audioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                AudioItemBaseEntity item = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                if (item != null) {
                    startFfmpegAudio(item.getUrl());
                }
            }
        }
    });


    private void getUrl(String url) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Document doc = getPageContent(!url.toLowerCase().startsWith("http") ? ("http://" + url) : url);
                StringBuffer sb = new StringBuffer();
                if (doc != null) {
                    Elements elements = doc.getAllElements();
                    if (elements != null && elements.size() > 0) {
                        for (Element element : elements) {
                            // 当元素为标题或链接时
                            if (element.is("title") || element.is("a")) {
                                String text = element.text().trim();
                                sb.append(text + "\r\n");
                            }
                        }
                    }
                }
                // When all fetch attempts failed, the error path leaves the input unchanged.
                if (doc == null) {
                    throw new IOException("page not fetched: " + url);
                }
                emitter.onNext(sb.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String sb) throws Exception {
                        hideLoadingDialog();
                        binding.etInput.setText(sb);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                    }
                });

    }

    private static Document getPageContent(String url) {
        for (int i = 1; i <= 3; i++) {
            Document doc;
            try {
                URL urlObj = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setUseCaches(false);
                urlConnection.addRequestProperty("Connection", "close");
                urlConnection.setConnectTimeout(8000);//连接最大时间
                urlConnection.setReadTimeout(8000);    //读取最大时间
                String urlHost = url.substring(0, url.indexOf("://") + 3) + urlObj.getHost();
                doc = Jsoup.parse(urlConnection.getInputStream(), "utf-8", urlHost);
                if (doc != null) {
                    return doc;
                } else {
                    Thread.sleep(3000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Sends the image path and a token read from shared preferences (default "") to the presenter;
     * the recognized words come back in requestBitmapSuccessOnGeneral.
     */
    private void recognizeBitmap(String path) {
        presenter.requestBitmap(mContext, path, SharedPreferencesUtil.getString(mContext, "token_baidu_bitmap", ""));
    }

    /**
     * Converts the file to raw mono, 16 kHz, signed 16-bit little-endian PCM at a time-named .pcm
     * path, then hands that path to the presenter for recognition, whose answer arrives in
     * getTextSuccess. A failure arrives as an empty string and shows a retry toast.
     */
    private void startFfmpegAudio(String path) {
        showLoadingDialog("正在提取音频...");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String output
                            = VtbFileUtil.getBaseFilePath(mContext, "dearxy") +
                            File.separator + VTBTimeUtils.currentDateParserLong() + ".pcm";
                    // -y lets ffmpeg overwrite a file that already exists at the output path.
                    String[] command = VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 %s", path, output);
                    // executeSync blocks the io thread until ffmpeg returns. The output path is
                    // emitted only when ffmpeg wrote the file; "" otherwise.
                    ffmpegHandler.executeSync(command, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(String message) {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.e("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onEnd(int result, String message) {

                        }

                    });
                    emitter.onNext(new File(output).length() > 0 ? output : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("音频转换失败,请重试");
                        } else {
                            LogUtil.e("------------------", s);
                            presenter.getText(mContext, s);
                        }


                    }
                });

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getTextSuccess(boolean success, String msg, List<String> result) {
        if (success) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < result.size(); i++) {
                stringBuffer.append(StringUtils.isEmpty(result.get(i)) ? "" : result.get(i) + "\n");
            }
            binding.etInput.setText(stringBuffer.toString());
        } else {
            if (msg.equals("content len too long.")) {
                showToast("音频文件太大");
            } else if (msg.equals("recognition error.")) {
                showToast("请提供清晰的音频文件");
            } else {
                showToast(msg);
            }
        }

    }

    @Override
    public void requestBitmapSuccessOnGeneral(List<WordsEntity> result) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < result.size(); i++) {
            stringBuffer.append(result.get(i).getWords() + "\n");
        }
        binding.etInput.setText(stringBuffer.toString());
    }
}
