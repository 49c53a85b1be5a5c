/*
 * Opens the app's full-width bottom popups. Each show method inflates its binding, opens it
 * through show and wires its buttons. showLinesStart and showNext report the tapped view's
 * resource id name through report, which also closes the popup. showProportion instead acts
 * directly, resizing a camera preview from the tapped label. Cancel and close buttons only
 * dismiss.
 */
package com.belvevia.teleprompter.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvevia.teleprompter.databinding.PopLinesStartBinding;
import com.belvevia.teleprompter.databinding.PopNextBinding;
import com.belvevia.teleprompter.databinding.PopProportionBinding;
import com.belvevia.teleprompter.ui.mime.camera.CameraActivity;
import com.viterbi.common.widget.pop.PopupWindowBase;

// The app's bottom popups.
public class PopupWindowManager extends PopupWindowBase {
    public PopupWindowManager(Context context) {
        super(context);
    }

    /**
     * createPopupWindow comes from PopupWindowBase, sized MATCH_PARENT by WRAP_CONTENT.
     * Gravity.BOTTOM with offsets 0, 0 places it at the bottom of the anchor's window, and the
     * anchor supplies the window.
     */
    private PopupWindow show(View content, View anchor) {
        PopupWindow pop = createPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return pop;
    }

    // Closes the popup and reports the tapped view's id name.
    private View.OnClickListener report(PopupWindow pop, OnClickListener listener) {
        return v -> {
            // The popup is already closed when the listener runs, so the listener can open another
            // popup or screen.
            pop.dismiss();
            // getResourceEntryName returns the id as written in the layout, such as con_01.
            // Renaming an id in a layout therefore changes the string listeners compare against.
            listener.onClick(v.getResources().getResourceEntryName(v.getId()));
        };
    }

    // Start mode: "con_01" standard, "con_02" floating, "con_03" camera.
    public void showLinesStart(View anchor, OnClickListener listener) {
        PopLinesStartBinding b = PopLinesStartBinding.inflate(LayoutInflater.from(mContext));
        // show returns the PopupWindow so report can capture it; one listener is shared by all
        // three choices.
        View.OnClickListener click = report(show(b.getRoot(), anchor), listener);
        b.con01.setOnClickListener(click);
        b.con02.setOnClickListener(click);
        b.con03.setOnClickListener(click);
    }

    // Folder menu: "tv_edit" or "tv_delete".
    public void showNext(View anchor, OnClickListener listener) {
        PopNextBinding b = PopNextBinding.inflate(LayoutInflater.from(mContext));
        PopupWindow pop = show(b.getRoot(), anchor);
        View.OnClickListener click = report(pop, listener);
        b.tvEdit.setOnClickListener(click);
        b.tvDelete.setOnClickListener(click);
        // Cancel only closes the popup and reports nothing to the listener.
        b.tvCancle.setOnClickListener(v -> pop.dismiss());
    }

    // Ratio labels "W:H" resize the preview inside container to the container's width.
    public void showProportion(View container, int previewId) {
        PopProportionBinding b = PopProportionBinding.inflate(LayoutInflater.from(mContext));
        PopupWindow pop = show(b.getRoot(), container);
        View.OnClickListener click = v -> {
            // The label text is the data. For example, "16:9" splits into 16 and 9, and the
            // preview is sized for the container's current width at that ratio. A label without
            // ':' or with non-digits would throw NumberFormatException or
            // ArrayIndexOutOfBoundsException.
            String[] ratio = ((TextView) v).getText().toString().split(":");
            CameraActivity.setWidthHeightWithRatio(container.findViewById(previewId), container.getWidth(),
                    Integer.parseInt(ratio[0]), Integer.parseInt(ratio[1]));
            pop.dismiss();
        };
        // All eight ratio labels share one listener, because each label's own text tells it apart.
        for (TextView tv : new TextView[]{b.tv01, b.tv02, b.tv03, b.tv04, b.tv05, b.tv06, b.tv07, b.tv08}) {
            tv.setOnClickListener(click);
        }
        // Closing leaves the preview size unchanged.
        b.ivFinish.setOnClickListener(v -> pop.dismiss());
    }
}
