/*
 * Runs the settings screen for SettingsFragment. It replaces the profile photo from the camera or
 * the gallery, switches push notifications on and off, links and unlinks Facebook and Twitter, and
 * logs out. The photo flow is spread over several callbacks: updateProfilePhoto, then a runtime
 * permission check, then an external camera or picker activity, then a square crop. The host calls
 * onPermissonResult and onActivityResult to resume each step. photoFile and photoURI carry the
 * target file between those callbacks, and onActivityCreated can put them back. Social-account
 * changes send the current user through NetworkService, show a progress indicator until the reply,
 * and store the returned user in GncApplication.
 */
package com.meltemex.gnc2.presenter.layer;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.ProfilePictureView;
import com.obsalio.Obsalio;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.model.appmodel.ActionResult;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.SettingsPresenterInteractor;
import com.meltemex.gnc2.utils.BitmapUtils;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.AwareOpportunitiesActivity;
import com.meltemex.gnc2.view.fragment.myaccountfragments.SettingsFragment;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SettingsPresenterLayer implements SettingsPresenterInteractor {

    private NetworkService service;
    private GncApplication gncApplication;
    SettingsFragment fragment;
    /**
     * Starts false, so the first toggle click opens the permission screen unless a caller sets it.
     * It becomes true only after that screen returns RESULT_OK, and false only after the user
     * confirms disabling.
     */
    public boolean isSysabexNotificationToogleOn;
    /**
     * photoFile is where the final cropped JPEG is written, and photoURI is where the camera saves
     * its full-size shot. They are set only when a photo flow starts, so both are null until then.
     */
    File photoFile;
    Uri photoURI;

    public File getPhotoFile() {
        return photoFile;
    }

    public Uri getPhotoURI() {
        return photoURI;
    }

    /**
     * These request codes tell the result and permission callbacks which step they belong to.
     * REQUEST_PERMISSION_STORAGE_FOR_CAMERA has the same value 1004 as the take-photo code, so a
     * permission result of 1004 is always handled as take-photo.
     */
    private static final int SELECT_FILE = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_PERMISSION_STORAGE_FOR_CHOOSE_PHOTO = 1003;
    private static final int REQUEST_PERMISSION_STORAGE_FOR_TAKE_PHOTO = 1004;
    private static final int REQUEST_PERMISSION_STORAGE_FOR_CAMERA = 1004;

    Subscription subscribe;

    public SettingsPresenterLayer(SettingsFragment fragment, GncApplication gncApplication) {
        this.fragment = fragment;
        this.gncApplication = gncApplication;
        service = gncApplication.getNetworkService();
    }

    @Override
    public void updateProfilePhoto() {
        // onClick matches the chosen item by its label text, so a label changed here must also be
        // changed in the comparisons below.
        final CharSequence[] items = { "Fotoğraf Çek", "Galeriden Seç", "İptal" };
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle("GNC");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("Fotoğraf Çek")) {
                    onTakePhotoClick();
                } else if (items[which].equals("Galeriden Seç")) {
                    onChooseFromGalleryClick();
                } else if (items[which].equals("İptal")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void onTakePhotoClick() {
        // Below API 23, permissions are granted at install time, so the runtime check is skipped.
        // When permission is missing, the answer arrives in onPermissonResult, which calls this
        // method again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    REQUEST_PERMISSION_STORAGE_FOR_TAKE_PHOTO);
        } else {
            dispatchTakePictureIntent();
        }
    }

    private void dispatchTakePictureIntent() {
        // The file is created before the camera starts because its URI must go in EXTRA_OUTPUT. If
        // creation returns null, or no camera app resolves the intent, the method returns without
        // starting anything.
        photoFile = Utils.createProfileImageFile(fragment.getContext(), gncApplication.getCurrentUser().getMsisdn());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(fragment.getContext(),
                            "com.meltemex.gnc2.fileprovider",
                            photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);

                fragment.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    private void onChooseFromGalleryClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    REQUEST_PERMISSION_STORAGE_FOR_CHOOSE_PHOTO);
        } else {
            // photoFile is created here even though the picker returns its own URI, because the
            // crop step later writes its output into this file.
            photoFile = Utils.createProfileImageFile(fragment.getContext(), gncApplication.getCurrentUser().getMsisdn());
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            fragment.startActivityForResult(Intent.createChooser(intent, "Dosya Seç"), SELECT_FILE);
        }
    }

    /**
     * After a grant, this re-enters the same click handler, which checks the permission again and
     * then proceeds. A denial, an empty result array, or any other request code does nothing.
     */
    public void onPermissonResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE_FOR_CHOOSE_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onChooseFromGalleryClick();
                }
                break;
            case REQUEST_PERMISSION_STORAGE_FOR_TAKE_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onTakePhotoClick();
                }
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This Facebook check runs regardless of resultCode and does not return. The branches
        // below still run, but only on RESULT_OK, so a cancelled camera, picker or crop leaves
        // photoFile unchanged.
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            fragment.onFacebookRequestResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The camera wrote the full image to photoURI. It is decoded, passed through
                // BitmapUtils.rotateIfNeeded with the file path, and written back over photoFile
                // as quality-100 JPEG before cropping. Each IOException is only printed.
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(fragment.getContext().getContentResolver(),
                            photoURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null && photoFile != null) {
                    try {
                        bitmap = BitmapUtils.rotateIfNeeded(bitmap, photoFile.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        FileOutputStream stream = new FileOutputStream(photoFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Cropping starts even if decoding failed, because it reads photoURI again on its
                // own. The 1:1 ratio forces a square image, and the crop result comes back here
                // with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(photoURI)
                        .setAspectRatio(1, 1)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropMenuCropButtonTitle("KIRP")
                        .start(fragment.getContext(), fragment);
            } else if (requestCode == SELECT_FILE && data != null && data.getData() != null) {
                // Gallery images go straight to cropping, without rotation or guidelines. If data
                // or its URI is null, nothing happens.
                CropImage.activity(data.getData())
                        .setAspectRatio(1, 1)
                        .start(fragment.getContext(), fragment);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The cropper's output file is decoded and saved again as JPEG into photoFile, so
                // both camera and gallery flows end in the same file, which the fragment then
                // shows. If the image can't be decoded or no flow created photoFile, only a debug
                // log is written.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Bitmap bitmap = BitmapFactory.decodeFile(result.getUri().getPath());
                if (bitmap != null && photoFile != null) {
                    try {
                        FileOutputStream stream = new FileOutputStream(photoFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fragment.showImage(bitmap);
                } else {
                    Log.d("ProfilePictureView", "bitmap or file returns null");
                }
            } else if (requestCode == AwareOpportunitiesActivity.Companion.getREQUEST_CODE_OPEN_NOTIFICATION_PERMISSION()) {
                // An OK result from the notification-permission screen updates the switch in the
                // UI, enables push in the Obsalio SDK, and records the new state.
                fragment.turnOnNotificationToggle();
                Obsalio.enablePush();
                isSysabexNotificationToogleOn = true;
            }
        }
    }

    /**
     * Replaces both fields. The REQUEST_CAMERA branch reads them, so they must be restored if this
     * presenter is rebuilt between starting the camera and receiving its result.
     */
    public void onActivityCreated(File photoFile, Uri photoURI) {
        this.photoFile = photoFile;
        this.photoURI = photoURI;
    }

    /**
     * Turning off goes through a confirm dialog whose action disables push. Turning on opens
     * AwareOpportunitiesActivity, and its OK result arrives in onActivityResult. The dialog uses
     * the parameter's context, while the confirm action updates the field fragment.
     */
    public void onSysabexNotificationsToggleClick(SettingsFragment fragment) {
        if (isSysabexNotificationToogleOn) {
            UtilsDialog.showPopupGeneral("EMİN MİSİN?",
                    "Bildirim ayarlarını seni kampanyalardan haberdar etmek İçİn kullanıyoruz.",
                    "İptal",
                    "Devam",
                    () -> {
                        Obsalio.disablePush();
                        isSysabexNotificationToogleOn = false;
                        this.fragment.turnOffNotificationToggle();
                    },
                    fragment.getContext());
        } else {
            AwareOpportunitiesActivity.Companion.newIntent(fragment, true);
        }
    }

    /**
     * The cached current user is changed in place before it is sent, so the new Facebook id and
     * token stay on the local object even if the request fails. On success the server's copy
     * replaces it. The progress indicator is dismissed in both onError and onNext.
     */
    public void updateFbToken(String fbAccessToken, String fbId) {
        fragment.showRxInProcess();
        AppUser user = gncApplication.getCurrentUser();
        user.setFbId(fbId);
        user.setFbAccessToken(fbAccessToken);
        Observable<AppUser> call = service.getAPI().updateUser(gncApplication.getToken(), user);
        service.getPreparedObservable(call, AppUser.class, true, true)
                .subscribe(new Observer<AppUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        fragment.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(AppUser result) {
                        fragment.dismissRxInProcess();
                        if (result != null) {
                            gncApplication.setUser(result);
                        }
                    }
                });
    }

    /**
     * The local Facebook session is logged out before the server call, so it stays logged out even
     * if the call fails. Any reply refreshes the social checkboxes, and the ActionResult content
     * is never inspected.
     */
    public void removeFacebookPermission() {
        fragment.showRxInProcess();
        LoginManager.getInstance().logOut();
        Observable<ActionResult> call = service.getAPI().removeFacebookPermission(gncApplication.getToken());
        service.getPreparedObservable(call, ActionResult.class, true, true)
                .subscribe(new Observer<ActionResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        fragment.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(ActionResult result) {
                        fragment.dismissRxInProcess();
                        fragment.checkSocialCheckBoxes();
                    }
                });
    }

    /**
     * This follows the Facebook removal pattern but has no local logout step.
     */
    public void removeTwitterPermission() {
        fragment.showRxInProcess();
        Observable<ActionResult> call = service.getAPI().removeTwitterPermission(gncApplication.getToken());
        service.getPreparedObservable(call, ActionResult.class, true, true)
                .subscribe(new Observer<ActionResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        fragment.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(ActionResult result) {
                        fragment.dismissRxInProcess();
                        fragment.checkSocialCheckBoxes();
                    }
                });
    }

    /**
     * twitterId is sent as its decimal string, so 12345L becomes "12345". The user is updated in
     * place and replaced on success, as in updateFbToken.
     */
    public void updateTwitterToken(String twitterToken, long twitterId) {
        fragment.showRxInProcess();
        AppUser user = gncApplication.getCurrentUser();
        user.setTwitterId(String.valueOf(twitterId));
        user.setTwitterToken(twitterToken);
        Observable<AppUser> call = service.getAPI().updateUser(gncApplication.getToken(), user);
        service.getPreparedObservable(call, AppUser.class, true, true)
                .subscribe(new Observer<AppUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        fragment.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(AppUser result) {
                        fragment.dismissRxInProcess();
                        if (result != null) {
                            gncApplication.setUser(result);
                        }
                    }
                });
    }

    public void logout() {
        // Both flags are passed as true; what they select is decided inside LoginUtils.logout.
        LoginUtils.logout(fragment.getActivity(), true, true);
    }
}
