// Stand-in for the maker's com.viterbi.common library (not served by any registry): holds the confirm dialog's listener.
package com.viterbi.common.widget.dialog;

public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
