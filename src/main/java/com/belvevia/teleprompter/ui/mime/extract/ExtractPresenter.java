/*
 * Turns a local audio file or image into recognized text for the extract screen by sending it to
 * remote recognition services and reporting the result to ExtractContract.View. getText reads the
 * whole audio file through getFileContent and getInputStreamContent, Base64-encodes it and posts
 * it with a token and device id kept in SharedPreferences; the reply becomes a list of strings.
 * requestBitmap compresses the image with Luban on an IO thread, posts its Base64 form with the
 * given token, and parses the JSON reply on the main thread into WordsEntity items. Both show the
 * loading dialog first; mApiWrapper and mGson come from BaseCommonPresenter.
 */
package com.belvevia.teleprompter.ui.mime.extract;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.belvevia.teleprompter.entitys.BaiduRespone;
import com.belvevia.teleprompter.entitys.RequestBaiduAudioEntity;
import com.belvevia.teleprompter.entitys.WordsEntity;
import com.belvevia.teleprompter.utils.Base64Util;
import com.belvevia.teleprompter.utils.HttpUtil;
import com.belvevia.teleprompter.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.List;

import top.zibin.luban.Luban;

public class ExtractPresenter extends BaseCommonPresenter<ExtractContract.View> implements ExtractContract.Presenter {

    public ExtractPresenter(ExtractContract.View view) {
        super(view);
    }


    @Override
    public void getText(Context context, String path) {
        view.showLoadingDialog();
        try {
            // The file is read on the calling thread; a missing or unreadable file throws here and
            // ends in the catch below before any request is sent.
            byte[] bytes = getFileContent(path);
            String speech = base64Encode(bytes);

            RequestBaiduAudioEntity entity = new RequestBaiduAudioEntity();
            entity.setFormat("pcm");
            entity.setRate(16000);
            entity.setDev_pid(1537);
            entity.setChannel(1);
            // Token and device id fall back to an empty string when nothing was stored, and the
            // request is still sent with those values.
            entity.setToken(SharedPreferencesUtil.getString(context,"token_baidu",""));
            entity.setCuid(SharedPreferencesUtil.getString(context,"uuid",""));
            // Len is the raw byte count, not the length of the encoded text: with standard padded
            // Base64, 3,200 bytes of audio give len 3200 but a speech string of 4,268 characters.
            entity.setLen(bytes.length);
            entity.setSpeech(speech);

            newMyConsumer(mApiWrapper.commonRequest_post_object("https://vop.baidu.com/server_api", entity), new SimpleMyCallBack() {
                @Override
                public void onNext(Object typeResponse) {
                    // The reply arrives as a plain Object, so it is written back to JSON and read
                    // again as BaiduRespone; the same round trip turns result into a List<String>.
                    BaiduRespone respone = mGson.fromJson(mGson.toJson(typeResponse), BaiduRespone.class);
                    // A null result is treated as failure and the service's err_msg is passed on
                    // to the view.
                    if (respone.getResult() != null) {
                        List<String> results = mGson.fromJson(mGson.toJson(respone.getResult()), new TypeToken<List<String>>() {
                        }.getType());
                        // A present but empty list is still reported as failure, with a "no data"
                        // message.
                        if (results != null && results.size()>0) {
                            view.getTextSuccess(true, "", results);
                        }else{
                            view.getTextSuccess(false, "无数据", null);
                        }
                    } else {
                        view.getTextSuccess(false,respone.getErr_msg(),null);
                    }
                }

                @Override
                public void onError(APIException error) {
                    super.onError(error);
                }
            });

        } catch (Exception e) {
            // This path covers failures while reading or encoding the file. The dialog is hidden
            // and the view is told of the failure.
            e.printStackTrace();
            view.hideLoading();
            view.getTextSuccess(false, "音频转换失败,请重试", null);
        }
    }

    /**
     * canRead is false both for a missing file and for one without read permission, so either case
     * throws before a stream is opened; the finally block closes the stream whether reading
     * succeeds or not, and a failed close is only printed.
     */
    private byte[] getFileContent(String filePath) throws Exception, IOException {
        File file = new File(filePath);
        if (!file.canRead()) {
            System.err.println("文件不存在或者不可读: " + file.getAbsolutePath());
            throw new Exception("file cannot read: " + file.getAbsolutePath());
        }
        FileInputStream fstream = null;
        try {
            fstream = new FileInputStream(file);
            return getInputStreamContent(fstream);
        } finally {
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取inputStream内容
     */
    public static byte[] getInputStreamContent(InputStream is) throws IOException {
        // Copies in 1024-byte chunks until read returns -1; only the first read bytes of each
        // chunk are written, so a short last read adds no stale bytes. The stream is left open for
        // the caller to close.
        byte[] buff = new byte[1024];
        int read = -1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((read = is.read(buff)) != -1) {
            baos.write(buff, 0, read);
        }
        return baos.toByteArray();
    }

    /**
     * The encoded bytes become a String using the platform default charset.
     */
    private String base64Encode(byte[] content) {
        return new String(Base64Util.encode(content));

    }

    @Override
    public void requestBitmap(Context context, String filePath, String token) {
        view.showLoadingDialog();
        // The body of subscribe runs on an IO thread and its single string result is handled on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // get() compresses synchronously, which is why it sits inside the
                        // IO-thread work.
                        List<File> files = Luban.with(context).load(filePath).get();
                        // An empty string is emitted instead of an error; Gson parses "" to null,
                        // so the consumer shows the failure toast.
                        if (null == files || files.size() == 0) {
                            emitter.onNext("");
                            return;
                        }
                        //发送请求
                        try {
                            // Only the first compressed file is sent, as a URL-encoded form field
                            // named image.
                            String params = "image="+ URLEncoder.encode(Base64Util.encodeToString(VTBStringUtils.readFileByBytes(new File(files.get(0).getPath()))), "UTF-8");
                            emitter.onNext(HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic", token, params));
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Failures here also emit "" so they reach the same failure toast; the
                            // error consumer below only gets errors that escape these catches,
                            // such as one thrown by Luban.
                            emitter.onNext("");
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                LogUtil.e("------------------",Thread.currentThread().getName() + "=="+ s);
                                view.hideLoading();
                                BaiduRespone baiduRespone = mGson.fromJson(s, BaiduRespone.class);
                                if (baiduRespone != null && baiduRespone.getWords_result() != null) {
                                    List<WordsEntity> wordsEntities = mGson.fromJson(mGson.toJson(baiduRespone.getWords_result()),new TypeToken<List<WordsEntity>>(){}.getType());
                                    // At least one recognized line is needed before the view is
                                    // called; otherwise only a toast is shown.
                                    if(wordsEntities.size() >= 1) {
                                        view.requestBitmapSuccessOnGeneral(wordsEntities);
                                    }else{
                                        ToastUtils.showShort("识别失败,请检查图片是否正确");
                                    }
                                }else {
                                    ToastUtils.showShort("识别失败,请检查图片是否正确");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // On error the dialog is hidden and nothing else is reported.
                                view.hideLoading();
                            }
                        }
                );
    }

}
