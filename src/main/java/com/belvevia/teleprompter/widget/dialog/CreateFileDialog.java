/*
 * Asks for a new file name in a dialog the user can leave only through its two buttons, and
 * reports the outcome through Callback. Confirm trims the input and keeps the dialog open if the
 * name is empty or the file DAO already holds a record for it. Otherwise confirm dismisses and
 * passes the name to onYes, while cancel dismisses and calls onNo.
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

import com.viterbi.common.utils.ToastUtils;
import com.belvevia.teleprompter.R;
import com.belvevia.teleprompter.dao.DatabaseManager;

//新建文件
public class CreateFileDialog extends AppCompatDialog {
    private Callback callback;
    EditText tvEdit;
    private Context context;

    public interface Callback {
        void onNo();

        void onYes(String str);
    }

    public CreateFileDialog(Context context, Callback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_file);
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
                // The trimmed value is used for both checks and for the callback, so "  notes " is
                // looked up and delivered as "notes", and input of only spaces counts as empty.
                String text = tvEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_LONG).show();
                    return;
                }
                // A non-null query result means a record with this name exists, so the user is
                // told and the dialog stays up for another name.
                if (DatabaseManager.getInstance(context).getFileDao().query(text) != null) {
                    ToastUtils.showShort("此文件夹已创建");
                    return;
                }
                dismiss();
                callback.onYes(text);
            }
        });
        setCanceledOnTouchOutside(false);
        // Outside touches and the back key are both ignored, so closing goes through one of the
        // buttons and its callback.
        setCancelable(false);
    }

    public void setText(String text) {
        // tvEdit is assigned only in onCreate, so a call made before the dialog is first shown is
        // silently dropped.
        if(tvEdit != null){
            tvEdit.setText(text);
        }
    }
}
