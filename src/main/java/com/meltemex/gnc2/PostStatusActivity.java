/*
 * Lets the user share their answer to a WhatUrDoing question to Facebook and/or Twitter, with
 * editable tag text and an optional image. onCreate reads the question and the chosen option from
 * the intent, fills the tag, answer and background, and wires the listeners. Checking the camera
 * box opens a dialog that starts a camera or gallery activity. onActivityResult turns the returned
 * image into a file path in shareImagePath and shows a preview. send() then calls
 * gncApiRequest.statusShare, using the variant with a JPEG part only when shareImagePath is set.
 */
package com.meltemex.gnc2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.Session;
import com.meltemex.gnc2.models.Tag;
import com.meltemex.gnc2.models.WhatUrDoing;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.views.FontCheckBox;
import com.meltemex.gnc2.views.FontEdittext;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.WhatOthersDoingChartView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class PostStatusActivity extends BaseMenuActivity {

    /**
     * Intent extra that must hold a Serializable WhatUrDoing; onCreate uses it without a null
     * check.
     */
    public static final String OBJECT_KEY = "OBJECT_KEY";

    /**
     * Intent extra holding the chosen option as an int; 1 to 4 select an answer in onCreate.
     */
    public static final String CHOICE_KEY = "CHOICE_KEY";

    @InjectView(R.id.whatOthersDoingView)
    WhatOthersDoingChartView mWhatOthersDoingView;

    @InjectView(R.id.tagEt)
    FontEdittext mTagEt;

    @InjectView(R.id.locationCb)
    CheckBox mLocationCb;

    @InjectView(R.id.cameraCb)
    CheckBox mCameraCb;

    @InjectView(R.id.galleryCb)
    CheckBox mGalleryCb;

    @InjectView(R.id.counterTv)
    FontTextView mCounterTv;

    @InjectView(R.id.facebookCb)
    FontCheckBox mFacebookCb;

    @InjectView(R.id.twitterCb)
    FontCheckBox mTwitterCb;

    @InjectView(R.id.sendIv)
    FontTextView mSendIv;

    @InjectView(R.id.statusTv)
    FontTextView mStatusTv;

    /**
     * These request codes mark camera and gallery results in onActivityResult; results with other
     * codes skip the image handling there.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int GALLERY_REQUEST = 1889;

    @InjectView(R.id.shareImageIv)
    ImageView mShareImageIv;

    @InjectView(R.id.removeImageIv)
    ImageView mRemoveImageIv;

    @InjectView(R.id.imageFl)
    FrameLayout mImageFl;

    /**
     * Uses the smaller of the two factors so the result fits inside width x height and keeps its
     * aspect ratio. For example, a 400x200 bitmap into 100x100 gives factorH 0.5 and factorW 0.25,
     * so 0.25 is used and the result is 100x50; fractions are truncated by the int casts.
     */
    public static Bitmap scaleToFill(Bitmap b, int width, int height) {
        float factorH = height / (float) b.getHeight();
        float factorW = width / (float) b.getWidth();
        float factorToUse = (factorH > factorW) ? factorW : factorH;
        return Bitmap.createScaledBitmap(b, (int) (b.getWidth() * factorToUse),
                (int) (b.getHeight() * factorToUse), false);
    }

    /**
     * Returns null when the URL's extension cannot be mapped to a MIME type.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Question loaded in onCreate; its question id is sent with every share request.
     */
    WhatUrDoing whatUrDoing;

    /**
     * File path of the image to upload. Null means a text-only share. It is set in
     * onActivityResult and cleared when the camera box is unchecked.
     */
    String shareImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // user is an inherited field; here it supplies the initial state of the Facebook and
        // Twitter boxes.
        user = gnc2.getCurrentUser();

        whatUrDoing = (WhatUrDoing) getIntent().getSerializableExtra(OBJECT_KEY);

        mWhatOthersDoingView.bind(whatUrDoing);

        // Defaults to 0 when the extra is absent. In that case no tag matches below and the switch
        // leaves answer null.
        choice = getIntent().getIntExtra(CHOICE_KEY, 0);

        String tagString = "";
        // The first tag whose option order equals choice supplies the initial text; the text stays
        // empty if none matches.
        for (Tag tag : whatUrDoing.getTags()) {
            if (tag.getOptionOrder() == choice) {
                tagString = tag.getName();
                break;
            }
        }
        mTagEt.setText(tagString);
        // Moves the cursor to the end so typing appends to the prefilled tag.
        mTagEt.setSelection(mTagEt.getText().length());

        String answer = null;

        int statusBgId = 0;
        // Values 1 to 4 each select one answer and one background drawable. Any other value leaves
        // answer null and statusBgId 0, and setBackgroundResource(0) then removes the background.
        switch (choice) {
            case 1:
                answer = whatUrDoing.getAnswer1();
                statusBgId = R.drawable.mavi_oklu;
                break;
            case 2:
                answer = whatUrDoing.getAnswer2();
                statusBgId = R.drawable.pembe_oklu;
                break;
            case 3:
                answer = whatUrDoing.getAnswer3();
                statusBgId = R.drawable.mor_oklu;
                break;
            case 4:
                answer = whatUrDoing.getAnswer4();
                statusBgId = R.drawable.sari_oklu;
                break;
        }

        mStatusTv.setText(answer);
        mStatusTv.setBackgroundResource(statusBgId);


        // Shows the current length against 140, for example "12/140"; this code only displays the
        // count and does not enforce the limit.
        mCounterTv.setText(mTagEt.getText().length() + "/140");
        mTagEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the field's full text on every change, so pasted or deleted text
                // is counted the same way.
                mCounterTv.setText(mTagEt.getText().length() + "/140");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Unchecking the camera box also fires its listener, which clears shareImagePath, so
        // removing the preview makes the next send text-only.
        mRemoveImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageFl.setVisibility(View.GONE);
                mCameraCb.setChecked(false);
            }
        });

        mCameraCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Stored in the inherited dialog field so the two click handlers below can
                    // dismiss it.
                    dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_share_image);

                    View newPhotoTv = dialog.findViewById(R.id.newPhotoTv);
                    View galleryTv = dialog.findViewById(R.id.gallertTv);

                    newPhotoTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
                            // The result comes back to onActivityResult under CAMERA_REQUEST.
                            startActivityForResult(intent, CAMERA_REQUEST);
                            dialog.dismiss();
                        }
                    });

                    galleryTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // The gallery picker's result comes back to onActivityResult under
                            // GALLERY_REQUEST.
                            startActivityForResult(pickPhoto, GALLERY_REQUEST);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();


                } else {
                    // Dropping the path here makes send() choose the text-only request.
                    mImageFl.setVisibility(View.GONE);
                    shareImagePath = null;
                }
            }
        });

        // These are set before the listeners are attached, so the initial state never opens a
        // connect prompt.
        mFacebookCb.setChecked(user.isFacebookConnected());
        mTwitterCb.setChecked(user.isTwitterConnected());

        mFacebookCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The current user is read again here instead of the cached user, so an
                    // account linked after onCreate counts. The negative button unchecks the box;
                    // the positive button starts the connect flow and leaves the box checked.
                    if (!gnc2.getCurrentUser().isFacebookConnected()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Uyarı");
                        builder.setMessage(getContext().getString(R.string.facebookConnectMessage));
                        builder.setNegativeButton("Sonra Bağla!", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFacebookCb.setChecked(false);
                            }
                        });
                        builder.setPositiveButton("Şimdi Bağla!", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((BaseMenuActivity) getContext()).connectFacebook(null);
                            }
                        });
                        builder.show();
                    }
                }
            }
        });

        mTwitterCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Same flow as Facebook: unchecked again on "later", connectTwitter on "now",
                    // and no prompt when the account is already connected.
                    if (!gnc2.getCurrentUser().isTwitterConnected()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Uyarı");
                        builder.setMessage(getContext().getString(R.string.twitterConnectMessage));
                        builder.setNegativeButton("Sonra Bağla!", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTwitterCb.setChecked(false);
                            }
                        });
                        builder.setPositiveButton("Şimdi Bağla!", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((BaseMenuActivity) getContext()).connectTwitter(null);
                            }
                        });
                        builder.show();
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is also forwarded to the active Facebook session, so a login started by
        // connectFacebook can finish.
        super.onActivityResult(requestCode, resultCode, data);
        if (Session.getActiveSession() != null) {
            Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
        }
        try {
            // -1 is Activity.RESULT_OK. Any other result, or a request other than camera or
            // gallery, leaves the current image and path untouched.
            if (resultCode == -1 && (requestCode == CAMERA_REQUEST || requestCode == GALLERY_REQUEST)) {
                Uri Selected_Image_Uri;
                Bitmap selectedImage = null;
                // With extras present, a data URI points to a stored image to decode from its
                // path. Without a URI, the camera thumbnail in the "data" extra is used instead.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Display currentDisplay = getWindowManager().getDefaultDisplay();
                    Selected_Image_Uri = data.getData();
                    if (Selected_Image_Uri != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        String picked_path = GetImagePath_FromUri(Selected_Image_Uri);
                        selectedImage = getImageFromPath(picked_path);
                        shareImagePath = picked_path;
                    } else {
                        // Camera thumbnail: store it in the cache so it can be uploaded
                        selectedImage = (Bitmap) extras.getParcelable("data");
                        // The thumbnail has no file of its own, so it is written to the cache and
                        // that path is uploaded.
                        shareImagePath = getImageUri(getContext(), selectedImage);
                    }

                } else {
                    // A gallery pick can return only a URI with no extras; the image is then read
                    // from the URI's file path.
                    Selected_Image_Uri = data.getData();
                    if (Selected_Image_Uri != null) {
                        Display currentDisplay = getWindowManager().getDefaultDisplay();
                        String file_path = GetImagePath_FromUri(Selected_Image_Uri);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        selectedImage = getImageFromPath(file_path);
                        shareImagePath = file_path;
                    }
                }
                // Shows the preview frame with the decoded bitmap.
                mImageFl.setVisibility(View.VISIBLE);
                mShareImageIv.setImageBitmap(selectedImage);
            }
        } catch (Exception e1) {
            // Any exception here is logged and not rethrown, so it never reaches the caller.
            e1.printStackTrace();
        }
    }

    /**
     * Looks up the MediaStore DATA column for the URI and reads it from the first row. This gives
     * a file-system path; getColumnIndexOrThrow throws when the column is absent.
     */
    protected final String GetImagePath_FromUri(Uri uri) {
        String filenamepath = null;
        String[] Projection = {MediaStore.Images.Media.DATA};
        android.database.Cursor mCursor = managedQuery(uri, Projection, null, null, null);
        int column_index = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        mCursor.moveToFirst();
        filenamepath = mCursor.getString(column_index);
        return filenamepath;
    }

    /**
     * Decodes the image downsampled and rotated according to its orientation.
     */
    public Bitmap getImageFromPath(String path)
            throws IOException {

        final BitmapFactory.Options options;
        options = new BitmapFactory.Options();
        // The first decode reads only the image bounds, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        final int[] wh = new int[2];
        // The target is half the source width, so the loop halves once. For example, width 4000
        // gives a target of 2000; one pass sets inSampleSize 2, and the next test, 1000 >= 2000,
        // fails. Any width of 2 or more ends at 2, and narrower widths end at 1.
        wh[0] = srcWidth / 2;
        wh[1] = wh[0] * srcHeight / srcWidth;
        int inSampleSize = 1;
        while (wh[0] > 0 && srcWidth / 2 >= wh[0]) {
            srcWidth /= 2;
            srcHeight /= 2;
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inSampleSize = inSampleSize;
        options.inScaled = false;
        // Decodes in full 32-bit color with no density scaling, so the size depends only on
        // inSampleSize.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap sampledSrcBitmap = BitmapFactory.decodeFile(path, options);
        ExifInterface ei = new ExifInterface(path);

        String orientString = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
        System.out.println("Orientation>>>>>>>>>>>>>>>>>>>>" + orientString);

        Matrix matrix = new Matrix();
        // A file URI makes rotationForImage take its EXIF branch.
        float rotation = rotationForImage(getContext(), Uri.fromFile(new File(path)));
        if (rotation != 0f) {
            matrix.preRotate(rotation);
        }
        // The matrix applies the rotation, if any, to the sampled bitmap; filtering is on to
        // smooth the rotated pixels.
        return Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a single cache file, share.jpg, so every camera
     * thumbnail replaces the previous one. Returns its absolute path, or null when writing fails.
     */
    public String getImageUri(Context inContext, Bitmap inImage) {
        File file = null;
        try {
            file = new File(getContext().getCacheDir(), "share.jpg");
            file.createNewFile();
            // The image is compressed into memory first, then written in one call; the finally
            // block closes the stream even when the write fails.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(bitmapdata);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * For content URIs, the MediaStore ORIENTATION column is read from the first row. For file
     * URIs, the EXIF orientation tag is converted to degrees. Other schemes, an empty query result
     * or an exception while reading EXIF give 0.
     */
    public float rotationForImage(Context context, Uri uri) {
        if (uri.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
            if (c.moveToFirst()) {
                return c.getInt(0);
            }
        } else if (uri.getScheme().equals("file")) {
            try {
                int exifOrientation = new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                return (int) exifOrientationToDegrees(exifOrientation);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0f;
    }

    /**
     * Only the 90, 180 and 270 rotation codes map to degrees. Normal, undefined and the mirrored
     * orientations all give 0, so no rotation is applied for them.
     */
    private static float exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90f;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180f;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270f;
        }
        return 0f;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the casts to BaseMenuActivity and BaseActivity elsewhere
        // in this class hold.
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_post_status;
    }

    @Override
    String getActivityName() {
        return "WhatUrDoing";
    }

    /**
     * Option number read from CHOICE_KEY in onCreate.
     */
    int choice;

    @OnClick(R.id.sendIv)
    void send() {

        // At least one network must be checked. Otherwise an error popup is shown and no request
        // is made.
        if (!mTwitterCb.isChecked() && !mFacebookCb.isChecked()) {
            CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, "Facebook yada Twitter alanını seçmeniz gerekiyor", getContext(), null);
            return;
        }

        // Both branches show the progress dialog before the request, and both callbacks dismiss it
        // on success or failure.
        if (shareImagePath == null) {
            ((BaseActivity) getContext()).showProgressDialog();
            // Fields sent, in order: tag text, Twitter flag, Facebook flag and question id; the
            // flags go as the strings "true" or "false".
            gncApiRequest.statusShare(
                    new TypedString(mTagEt.getText().toString()),
                    new TypedString(Boolean.toString(mTwitterCb.isChecked())),
                    new TypedString(Boolean.toString(mFacebookCb.isChecked())),
                    new TypedString(whatUrDoing.getQuestionId()),
                    new retrofit.Callback<Response>() {
                        @Override
                        public void success(Response response, Response rawResponse) {
                            ((BaseActivity) getContext()).dismissProgressDialog();
                            Toast.makeText(getContext(), "Paylaşım başarılı", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            ((BaseActivity) getContext()).dismissProgressDialog();
                            Toast.makeText(getContext(), "Paylaşım hatası, lütfen daha sonra tekrar deneyin", Toast.LENGTH_LONG).show();
                        }
                    }
            );
        } else {
            ((BaseActivity) getContext()).showProgressDialog();
            gncApiRequest.statusShare(
                    new TypedString(mTagEt.getText().toString()),
                    new TypedFile("image/jpeg", new File(shareImagePath)),
                    new TypedString(Boolean.toString(mTwitterCb.isChecked())),
                    new TypedString(Boolean.toString(mFacebookCb.isChecked())),
                    new TypedString(whatUrDoing.getQuestionId()),
                    new retrofit.Callback<Response>() {
                        @Override
                        public void success(Response response, Response rawResponse) {
                            ((BaseActivity) getContext()).dismissProgressDialog();
                            Toast.makeText(getContext(), "Paylaşım başarılı", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Only this image branch logs the error before hiding the progress
                            // dialog.
                            error.printStackTrace();
                            ((BaseActivity) getContext()).dismissProgressDialog();
                            Toast.makeText(getContext(), "Paylaşım hatası, lütfen daha sonra tekrar deneyin", Toast.LENGTH_LONG).show();
                        }
                    }
            );
        }
    }

    /**
     * Runs the same MediaStore DATA query as GetImagePath_FromUri and returns the path from the
     * first row.
     */
    public String getPasth(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

}
