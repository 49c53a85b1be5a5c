/*
 * Asks the user for a URL in a dialog that closes only through its two buttons, and reports the
 * outcome through Callback. Confirm passes the text unchanged to onYes after dismissing, or stays
 * open if the field is empty. Cancel dismisses and calls onNo.
 */
package com.belvevia.teleprompter.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.belvevia.teleprompter.R;

//URL 输入
public class UrlInputDialog extends AppCompatDialog {
    private Callback callback;
    EditText tvEdit;

    public interface Callback {
        void onNo();

        void onYes(String str);
    }

    public UrlInputDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_url_input);
        tvEdit = findViewById(R.id.et_filename);
        TextView tvCancel = findViewById(R.id.tv_no);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onNo();
            }
        });
        TextView tvConfirm = findViewById(R.id.tv_yes);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so input of only spaces passes the emptiness check and
                // reaches onYes as typed. Nothing here checks that it forms a valid URL.
                String text = tvEdit.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_LONG).show();
                    return;
                }
                dismiss();
                callback.onYes(text);
            }
        });
        setCanceledOnTouchOutside(false);
        // Outside touches and the back key are ignored, so closing goes through a button and its
        // callback.
        setCancelable(false);
    }

}
