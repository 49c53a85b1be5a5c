// Stand-in for CameraX 1.0 (not served at this version by any registry): no sensor here, so a recording is
// ffmpeg's test pattern written in real time at the builder's size, frame rate and bit rate until stopRecording.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Runs one ffmpeg process per recording, reads its output on a separate thread, and reports the
 * outcome through the caller's executor. Unbinding stops the process through stopRecording.
 */
public class VideoCapture extends UseCase {
    private final int bitRate, frameRate;
    private final Size size;
    private Process process;

    private VideoCapture(Builder b) {
        bitRate = b.bitRate;
        frameRate = b.frameRate;
        size = b.size;
    }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        ProcessBuilder pb = new ProcessBuilder("ffmpeg", "-y", "-nostats", "-loglevel", "error", "-re",
                "-f", "lavfi", "-i", "testsrc=size=" + size.getWidth() + "x" + size.getHeight() + ":rate=" + frameRate,
                "-c:v", "mpeg4", "-b:v", String.valueOf(bitRate), "-pix_fmt", "yuv420p", options.file.getPath());
        try {
            // A second call while a recording runs starts another ffmpeg and replaces the held
            // process, whereas CameraX reports ERROR_RECORDING_IN_PROGRESS.
            process = pb.redirectErrorStream(true).start();
        } catch (IOException e) {
            executor.execute(() -> callback.onError(-1, e.toString(), e));
            return;
        }
        Process p = process;
        new Thread(() -> {
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            int code;
            try (InputStream in = p.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    log.write(buf, 0, n);
                }
                code = p.waitFor();
            } catch (IOException | InterruptedException e) {
                code = -1;
            }
            if (code == 0) {
                executor.execute(() -> callback.onVideoSaved(new OutputFileResults(Uri.fromFile(options.file))));
            } else {
                int c = code;
                // The code passed here is ffmpeg's exit code, or -1 on a failed read, rather than
                // one of CameraX's VideoCapture.ERROR_ constants. The message is ffmpeg's own
                // output.
                executor.execute(() -> callback.onError(c, log.toString(), null));
            }
        }).start();
    }

    // Sends "q" to ffmpeg, which then finishes the file; the callback follows from the recording thread.
    public void stopRecording() {
        if (process == null) {
            return;
        }
        try (OutputStream out = process.getOutputStream()) {
            out.write('q');
        } catch (IOException ignored) {
        }
        process = null;
    }

    @Override
    public void bind(CameraSelector selector) {
        super.bind(selector);
        if (selector == null) {
            stopRecording();
        }
    }

    public static class Builder {
        private int bitRate = 8000000, frameRate = 30;
        private Size size = new Size(1920, 1080);

        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public Builder setVideoFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setTargetResolution(Size size) {
            this.size = size;
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture(this);
        }
    }

    public static class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
