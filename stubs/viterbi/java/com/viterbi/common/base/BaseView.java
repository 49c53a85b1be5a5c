// Stand-in for the maker's com.viterbi.common library (not served by any registry): view side of a presenter.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
