// Stand-in for FFmpegAndroid (not served by any registry): reports of a running ffmpeg command.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    void onMsg(String message);

    void onProgress(int progress, int duration);

    void onEnd(int resultCode, String resultMsg);
}
