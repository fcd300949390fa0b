/*
 * Declares the competition's video steps: starting a session, uploading from a Uri and path,
 * reading video info, getting an upload token, uploading with it and posting an UploadVideo.
 */
package com.meltemex.gnc2.presenter.interactor;

import android.net.Uri;

import com.meltemex.gnc2.model.appmodel.UploadVideo;

public interface MusicCompetitionPresenterInteractor extends BasePresenterInteractor {

    void startSession();

    void uploadVideo(Uri videoFileUri, String filePath);

    void getVideoInfo();

    void getUploadTokenId();

    void upVideo(String token);

    void postVideo(UploadVideo uploadVideo);
}
