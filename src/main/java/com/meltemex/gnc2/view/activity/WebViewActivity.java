/*
 * Shows the web page named in the launching intent inside an in-app browser, with back, forward
 * and refresh buttons. It adds a custom_id header from the current user to the first load and to
 * every link followed. When a page asks for a file, the chrome client opens a chooser for stored
 * or camera-recorded video and keeps the WebView's callback in a field. onActivityResult later
 * passes the chosen video to that callback and clears it. The newer onShowFileChooser path and the
 * older openFileChooser path each use their own callback and capture fields.
 */
package com.meltemex.gnc2.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.AppUser;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class WebViewActivity extends BaseActivity {


    WebView webView;
    ImageView imageViewBack;
    ImageView imageViewNext;
    ImageView imageViewRefresh;
    ConstraintLayout ll_buttons_root;

    /**
     * Extra key shared by newIntent, which writes the URL, and onCreate, which reads it.
     */
    private static final String INTENT_KEY_WEBVIEW_URL = "INTENT_KEY_WEBVIEW_URL";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // From Android 6.0 on, storage and camera are runtime permissions; if either is not yet
        // granted, both are requested together with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        }

        String url = getIntent().getStringExtra(INTENT_KEY_WEBVIEW_URL);

        // Filled once here and reused by the first load and by every link the WebView client
        // reloads; it stays empty when there is no current user.
        Map<String, String> extraHeaders = new ArrayMap<>();

        AppUser user = gncApplication.getCurrentUser();

        if (user != null)
            extraHeaders.put("custom_id", user.getMsisdn());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);


        webView.setWebViewClient(new WebViewClient() {
            // Loads every link in this same WebView with the extra headers; returning true tells
            // the WebView the load is handled here, so it does not also load the link itself
            // without them.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url, extraHeaders);
                return true;
            }

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        webView.loadUrl(url, extraHeaders);
        webView.setWebChromeClient(new WebChromeClient() {
            private File createVideoFile() throws IOException {
                // The timestamp forms the name prefix, and createTempFile adds a unique part
                // before the .mp4 suffix, in the public Pictures directory.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                return File.createTempFile("VIDEO_" + timeStamp + "_", ".mp4", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            }

            @TargetApi(21)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier callback that is still waiting is answered with null, meaning
                // cancelled, before the new one is kept, so that page is not left waiting for
                // ever.
                if (WebViewActivity.this.mFilePathCallback != null) {
                    WebViewActivity.this.mFilePathCallback.onReceiveValue(null);
                }
                WebViewActivity.this.mFilePathCallback = filePathCallback;
                Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // The output file is created only when some app can handle video capture.
                if (takeVideoIntent.resolveActivity(WebViewActivity.this.getPackageManager()) != null) {
                    File videoFile = null;
                    try {
                        videoFile = createVideoFile();
                        takeVideoIntent.putExtra("VideoPath", "file:" + videoFile.getAbsolutePath());
                    } catch (IOException ex) {
                        Log.e(WebViewActivity.TAG, "Unable to create Video File", ex);
                    }
                    if (videoFile != null) {
                        // Kept as a file: URI string because onActivityResult falls back to it
                        // when the camera app returns no data.
                        WebViewActivity.this.mCameraVideoPath = "file:" + videoFile.getAbsolutePath();
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
                    } else {
                        // With no file to write to, the camera entry is dropped and only picking
                        // existing video is offered.
                        takeVideoIntent = null;
                    }
                }
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("video/*");
                Intent[] intentArray = takeVideoIntent != null ? new Intent[]{takeVideoIntent} : new Intent[0];
                // The chooser offers the video picker as its main choice, with any camera intent
                // added as an extra initial entry.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Video Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                WebViewActivity.this.startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                return true;
            }

            // Older WebViews call this method instead of onShowFileChooser; it keeps the
            // single-URI callback and records where the camera should write its video.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AndroidExampleFolder");
                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdirs();
                }
                // The current time in milliseconds gives each capture its own name; only the URI
                // is made here, not the file.
                File file = new File(imageStorageDir + File.separator + "VIDEO_" + String.valueOf(System.currentTimeMillis()) + ".mp4");
                mCapturedVideoURI = Uri.fromFile(file);
                final Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedVideoURI);
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("video/*");
                Intent chooserIntent = Intent.createChooser(i, "Video Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
                startActivityForResult(chooserIntent, WebViewActivity.FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType,
                                        String capture) {
                openFileChooser(uploadMsg, acceptType);
            }
        });
        // Back steps through page history first and leaves the activity only when there is none.
        imageViewBack.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onBackPressed();
            }
        });
        imageViewNext.setOnClickListener(view -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        imageViewRefresh.setOnClickListener(view -> webView.reload());
    }

    public static void newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(INTENT_KEY_WEBVIEW_URL, url);
        context.startActivity(intent);
    }

    /**
     * Pending callback for the older chooser path, answered and cleared in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Where the older camera path asked the camera to write; used when the result carries no data.
     */
    private Uri mCapturedVideoURI = null;
    private String mCameraVideoPath;
    /**
     * Pending callback for the Lollipop-and-later chooser; non-null means a page is waiting for a
     * file.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Both request codes equal 1, so the SDK-version branch in onActivityResult, not the code,
     * decides which callback gets a result.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private static final int INPUT_FILE_REQUEST_CODE = 1;

    @TargetApi(21)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] videoUris;
        // for 5.0 later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Results for other requests, or those arriving when no page is waiting, get the
            // default handling.
            if (requestCode != INPUT_FILE_REQUEST_CODE || this.mFilePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            videoUris = null;
            // A cancelled pick leaves videoUris null, which the WebView reads as no file chosen.
            if (resultCode == RESULT_OK) {
                // Camera apps that write to EXTRA_OUTPUT may return no intent, so the recorded
                // file path is used instead.
                if (intent == null) {
                    if (this.mCameraVideoPath != null) {
                        videoUris = new Uri[]{Uri.parse(this.mCameraVideoPath)};
                    }
                } else {
                    // A picked file comes back as the data URI; without one, the camera path is
                    // the fallback.
                    String videoString = intent.getDataString();
                    if (videoString != null) {
                        videoUris = new Uri[]{Uri.parse(videoString)};
                    } else if (this.mCameraVideoPath != null) {
                        videoUris = new Uri[]{Uri.parse(this.mCameraVideoPath)};
                    }
                }
            }
            this.mFilePathCallback.onReceiveValue(videoUris);
            // Cleared so the next chooser request does not answer this already-used callback
            // again.
            this.mFilePathCallback = null;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
                Uri result = null;
                try {
                    if (resultCode != RESULT_OK) {
                        result = null;
                    } else {
                        // retrieve from the private variable if the intent is null
                        result = intent == null ? mCapturedVideoURI : intent.getData();
                    }
                } catch (Exception e) {
                    // Any exception while reading the result is shown as a toast, and the callback
                    // still receives null.
                    Toast.makeText(getApplicationContext(), "activity :" + e,
                            Toast.LENGTH_LONG).show();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }


    /**
     * Bound to the ib_backButton click; it behaves like the system back key.
     */
    void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    Context getContext() {
        return this;
    }

    private static final String TAG = WebViewActivity.class.getSimpleName();
}
