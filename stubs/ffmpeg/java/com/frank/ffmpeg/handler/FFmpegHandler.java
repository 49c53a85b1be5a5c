// Stand-in for FFmpegAndroid (not served by any registry): runs the command with the ffmpeg found on PATH.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FFmpegHandler {

    public FFmpegHandler(Handler handler) {
    }

    // Blocks until ffmpeg exits; onEnd gets its exit code (-1 if it could not run) and last line.
    public void executeSync(String[] cmd, OnHandleListener listener) {
        listener.onBegin();
        int code = -1;
        String last = "";
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                last = line;
                listener.onMsg(line);
            }
            code = process.waitFor();
        } catch (IOException | InterruptedException e) {
            last = e.toString();
        }
        listener.onEnd(code, last);
    }
}
