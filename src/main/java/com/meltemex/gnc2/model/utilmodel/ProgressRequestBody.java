package com.meltemex.gnc2.model.utilmodel;

import android.os.Handler;
import android.os.Looper;

import com.meltemex.gnc2.utils.UploadProgressCallbacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports its progress in percent on the main thread.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final String contentType;
    private final UploadProgressCallbacks listener;

    /** contentType: the media type's top-level name, e.g. "video" for a video/* file. */
    public ProgressRequestBody(File file, String contentType, UploadProgressCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    public File getFile() {
        return file;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType + "/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        Handler handler = new Handler(Looper.getMainLooper());
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Integer percent of bytes written: 16384 of 20000 bytes gives 1638400 / 20000 =
                // 81. Multiplying before dividing keeps the fraction, and the long arithmetic
                // keeps 100 * uploaded from overflowing. The zero check guards the division when
                // the length is 0.
                int percentage = total == 0 ? 100 : (int) (100 * uploaded / total);
                // percentage is a new local on each pass, so each posted lambda carries that
                // pass's value, and posting keeps the callback off the thread that runs writeTo.
                handler.post(() -> listener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            handler.post(listener::onError);
            // The error is posted and then rethrown so that the request still fails. onFinish is
            // not posted on this path.
            throw e;
        }
        handler.post(listener::onFinish);
    }
}
