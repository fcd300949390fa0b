/*
 * Drives a video upload to a media service through chained requests that share state in fields.
 * startSession stores a session key in sessionKS. getUploadTokenId uses that key to store an
 * upload token id in tokenId. uploadVideo sends the file as multipart with both values and, on
 * success, calls upVideo(name) to register an entry whose id lands in uploadedVideoId. postVideo
 * and getVideoInfo use a second upload service for the form data and for lookups by phone number.
 * Each request reads these fields when it is built, so the calls have to run in that order, and
 * each must wait for the previous response. Outcomes reach MusicCompetitionView, and byte progress
 * reaches the UploadProgressCallbacks listener.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.meltemex.gnc2.model.KalturaMediaEntry;
import com.meltemex.gnc2.model.UploadToken;
import com.meltemex.gnc2.model.appmodel.MedianovaReponse;
import com.meltemex.gnc2.model.appmodel.UploadVideo;
import com.meltemex.gnc2.model.utilmodel.ProgressRequestBody;
import com.meltemex.gnc2.network.UploadApiRequest;
import com.meltemex.gnc2.presenter.interactor.MusicCompetitionPresenterInteractor;
import com.meltemex.gnc2.utils.UploadProgressCallbacks;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.view.viewinterface.MusicCompetitionView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;

public class MusicCompetitionPresenterLayer extends BasePresenterLayer implements MusicCompetitionPresenterInteractor {

    private UploadApiRequest service;
    private UploadApiRequest serviceBySysabex;
    /**
     * Starts true, so the first getUploadTokenId call sends a request. It is cleared when that
     * request completes and set again after a successful file upload, which permits one new token
     * request per upload.
     */
    private boolean         uploadTokenIsSent = true;
    /**
     * Empty until a startSession response arrives. Requests built before then send the empty
     * string.
     */
    private String          sessionKS         = "";
    /**
     * Empty until a getUploadTokenId response arrives.
     */
    private String          tokenId           = "";
    Context context;
    private MusicCompetitionView musicCompetitionView;

    private String medianovaId;
    private String uploadedVideoId;
    /**
     * Stays null when there is no current user or the user has no msisdn, and getVideoInfo then
     * sends null.
     */
    private String gsmNo;
    private UploadProgressCallbacks listener;


    public MusicCompetitionPresenterLayer(Context context, UploadProgressCallbacks listener, MusicCompetitionView musicCompetitionView) {
        super(context);
        this.service = gncApplication.getUploadService();
        this.serviceBySysabex = gncApplication.getUploadServiceBySysabex();
        this.context = context;
        this.listener = listener;

        this.musicCompetitionView = musicCompetitionView;
        if (gncApplication.getCurrentUser() != null && gncApplication.getCurrentUser().getMsisdn() != null) {
            gsmNo = gncApplication.getCurrentUser().getMsisdn();
        }

    }


    @Override
    public void uploadVideo(Uri uri, final String name) {

        // Both values are copied into request parts here. A session or token response that arrives
        // later does not change this request. The local tokenId shadows the field.
        RequestBody KS = createPartFromString(getSessionKS());
        RequestBody tokenId = createPartFromString(getTokenId());


        // upVideo(uri) resolves the Uri to a file path through the content resolver before the
        // request is built.
        service.getPreparedObservable(service.getService().uploadVideo(tokenId, KS, upVideo(uri)), MedianovaReponse.class, true, true).
                subscribe(new Observer<MedianovaReponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("TAG", "upvideo OK");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG", "upvideo error" + e.getLocalizedMessage());
                        musicCompetitionView.onSuccessUploadVideo(false);
                    }

                    @Override
                    public void onNext(MedianovaReponse medianovaReponse) {


                        // After the file is accepted, the entry is registered under the given name
                        // using the current sessionKS and tokenId fields. The response id is then
                        // kept, and the token flag is re-armed.
                        upVideo(name);
                        medianovaId = medianovaReponse.getId();

                        setUploadTokenIsSent(true);

                    }
                });

    }


    @Override
    public void startSession() {
        // The user secret comes from the upload service object. The response string is taken as
        // the session key.
        service.getPreparedObservable(service.getService().startSession(service.getUserSecret(), 501), String.class, true, true)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d("TAG", "onCompleted: uploadTokenId");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG", "onError: uploadTokenId" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(String uploadTokenId) {
                        Log.d("TAG", "onNext: uploadTokenId: " + uploadTokenId);
                        sessionKS = uploadTokenId;
                    }
                });
    }


    @Override
    public void getUploadTokenId() {

        // While the flag is false, the call does nothing until a successful upload sets it again.
        // A failed token request leaves the flag true, so the next call retries.
        if (uploadTokenIsSent) {

            service.getPreparedObservable(service.getService().getUploadTokenId(getSessionKS()), UploadToken.class, true, true)
                    .subscribe(new Observer<UploadToken>() {
                        @Override
                        public void onCompleted() {
                            // The flag is cleared in onCompleted, after onNext has stored the id.
                            uploadTokenIsSent = false;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(UploadToken uploadToken) {
                            tokenId = uploadToken.getId();

                        }
                    });

        }

    }

    @Override
    public void postVideo(UploadVideo uploadVideo) {

        // The form values are sent in this order, and the request uses the Sysabex service, not
        // the upload service.
        serviceBySysabex.getPreparedObservable(serviceBySysabex.getServiceBySysabex().postVideo(uploadVideo.getName()
                        , uploadVideo.getEducationStatus()
                        , uploadVideo.getEducationDetail()
                        , uploadVideo.getExplanation()
                        , uploadVideo.getMedianovaID()
                        , uploadVideo.getUserMsisdn()
                        , uploadVideo.getMsisdn()), UploadVideo.class, true, true)
                .subscribe(new Observer<UploadVideo>() {
                    @Override
                    public void onCompleted() {
                        // Success is reported from onCompleted, so the view hears true only after
                        // the stream ends without an error.
                        musicCompetitionView.onSuccessUploadVideo(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        musicCompetitionView.onSuccessUploadVideo(false);
                    }

                    @Override
                    public void onNext(UploadVideo uploadVideo) {
                        Log.d("LOYER", "success");
                    }
                });
    }


    @Override
    public void getVideoInfo() {
        // Errors are dropped here, and the view is called only when a response arrives.
        serviceBySysabex.getPreparedObservable(serviceBySysabex.getServiceBySysabex().getVideoInfo(gsmNo), UploadVideo.class, true, true)
                .subscribe(new Observer<UploadVideo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UploadVideo uploadVideo) {
                        musicCompetitionView.getVideoInfo(uploadVideo);
                    }
                });
    }

    /**
     * Checks run in order and return the first failing message, and an empty string means every
     * check passed. For example, a non-empty name with gsmNo "123456789" (nine digits) returns the
     * third message. selectedVideo and isChecked must be non-null once they are reached, because
     * unboxing null throws.
     */
    public String checkFields(String name, String gsmNo, Boolean selectedVideo, Boolean isChecked) {

        if (TextUtils.isEmpty(name)) {
            return "İsim giriniz" ;
        } else if (TextUtils.isEmpty(gsmNo)) {
            return "Numara giriniz";
        } else if (gsmNo.length() != 10) {
            return "Geçerli Numara giriniz";
        } else if (!selectedVideo) {
            return "Lütfen Video Seçiniz";
        } else if (!isChecked) {
            return "Lütfen Kutucuğu İşaretleyiniz";
        } else {
            return "";
        }
    }


    /**
     * Returns the DATA column of the first row for the Uri. The query must return a non-null
     * cursor with at least one row, or this method throws.
     */
    private String getPath(Uri uri) {

        String[] projection = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        cursor.moveToFirst();

        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

        long inSeconds = TimeUnit.MILLISECONDS.toSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));

        cursor.close();

        return path;

    }


    @Override
    public void upVideo(String name) {

        // This overload reads tokenId and sessionKS from the fields at call time, so it depends on
        // startSession and getUploadTokenId having finished.
        service.getPreparedObservable(service.getService().upVideo(getSessionKS(), tokenId, name, 1), KalturaMediaEntry.class, true, true)
                .subscribe(new Observer<KalturaMediaEntry>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        musicCompetitionView.onSuccessUploadVideo(false);
                    }

                    @Override
                    public void onNext(KalturaMediaEntry kalturaMediaEntry) {

                        uploadedVideoId = kalturaMediaEntry.getId();


                    }
                });
    }

    /**
     * Returns null for a null Uri or when no path is found for it.
     */
    private File getFile(Uri uri) {

        if (uri != null) {
            File file = null;
            String path = getPath(uri);
            if (path != null) {
                file = new File(path);
            }
            return file;
        } else {

            return null;
        }

    }

    private MultipartBody.Part upVideo(Uri uri) {
        File file = getFile(uri);

        // The file is wrapped in a ProgressRequestBody with the "video" type and the listener, so
        // upload progress is reported while the "fileData" part is sent.
        return Utils.retrofitMultipartVideo("fileData", new ProgressRequestBody(file, "video", listener));
    }


    private RequestBody createPartFromString(String string) {

        // Builds a plain form part whose body is the string itself.
        return RequestBody.create(MultipartBody.FORM, string);
    }

    public String getSessionKS() {
        return sessionKS;
    }

    public String getTokenId() {

        return tokenId;
    }


    public boolean isUploadTokenIsSent() {
        return uploadTokenIsSent;
    }

    public void setUploadTokenIsSent(boolean uploadTokenIsSent) {
        this.uploadTokenIsSent = uploadTokenIsSent;
    }

    public String getMedianovaId() {
        return medianovaId;
    }

    public void setMedianovaId(String medianovaId) {
        this.medianovaId = medianovaId;
    }

    public String getGsmNo() {
        return gsmNo;
    }

    public String getUploadedVideoId() {
        return uploadedVideoId;
    }

    public void setUploadedVideoId(String uploadedVideoId) {
        this.uploadedVideoId = uploadedVideoId;
    }
}
