package com.meltemex.gnc2.utils;

/**
 * Progress of a file upload (ProgressRequestBody).
 */
public interface UploadProgressCallbacks {
    void onProgressUpdate(int percentage);

    void onError();

    void onFinish();
}
