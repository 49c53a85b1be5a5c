/*
 * Pairs the extract screen with its presenter: the presenter turns an audio file path into text
 * segments, and an image path plus token into recognized words, and reports back through the
 * matching View methods getTextSuccess and requestBitmapSuccessOnGeneral.
 */
package com.belvevia.teleprompter.ui.mime.extract;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.belvevia.teleprompter.entitys.WordsEntity;

import java.util.List;

public interface ExtractContract {
    interface View extends BaseView {
        void getTextSuccess(boolean success, String msg, List<String> result);

        void requestBitmapSuccessOnGeneral(List<WordsEntity> result);
    }

    interface Presenter extends BasePresenter {
        void getText(Context context, String path);

        void requestBitmap(Context context, String imgPath, String token);
    }
}
