// Stand-in for the maker's com.viterbi.common library (not served by any registry): base of the app's popup windows.
package com.viterbi.common.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowBase {
    protected Context mContext;

    public PopupWindowBase(Context context) {
        mContext = context;
    }

    public interface OnClickListener {
        void onClick(Object o);
    }

    // Focusable; a touch outside dismisses it.
    protected PopupWindow createPopupWindow(View contentView, int width, int height) {
        PopupWindow pop = new PopupWindow(contentView, width, height, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        return pop;
    }
}
