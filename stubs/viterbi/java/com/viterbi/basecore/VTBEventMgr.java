// Stand-in for the maker's com.viterbi.basecore ad and statistics service (not served by any registry): sends nothing.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventTab(Activity activity, String tab) {
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    public void statEventPersonalType(Activity activity, boolean personal) {
    }

    public void statEventActivity(Activity activity) {
    }

    // No ad is shown, so the action goes on at once.
    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }
}
