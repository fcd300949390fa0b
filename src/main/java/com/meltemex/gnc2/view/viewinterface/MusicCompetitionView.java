/*
 * Does not extend BaseView: it has only an upload success flag and an UploadVideo info callback.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.appmodel.UploadVideo;

public interface MusicCompetitionView {

    void onSuccessUploadVideo(boolean b);

    void getVideoInfo(UploadVideo uploadVideo);
}
