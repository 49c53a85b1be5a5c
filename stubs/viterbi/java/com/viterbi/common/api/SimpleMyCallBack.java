// Stand-in for the maker's com.viterbi.common library (not served by any registry): result callback of a request.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public class SimpleMyCallBack {
    public void onNext(Object result) {
    }

    public void onError(APIException error) {
        ToastUtils.showShort(error.getMessage());
    }
}
