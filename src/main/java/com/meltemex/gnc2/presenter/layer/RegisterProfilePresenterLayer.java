/*
 * Drives the profile step of registration: name and surname fields, a profile photo from the
 * camera or gallery, and the update request. Edits to either field call checkReady. openCamera
 * offers capture or gallery, and each path first checks storage permission. If permission has to
 * be requested, onPermissonResult reruns that path once it is granted. In onActivityResult, a
 * camera shot is rotated and rewritten into photoFile. Both sources then go through a square crop,
 * whose output is saved to photoFile, stored Base64-encoded in shared preferences, and shown.
 * photoFile and photoURI survive recreation through the save and restore methods.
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
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.RegisterProfilePresenterInteractor;
import com.meltemex.gnc2.utils.BitmapUtils;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.view.viewinterface.RegisterProfileView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class RegisterProfilePresenterLayer extends BasePresenterLayer implements RegisterProfilePresenterInteractor {

    /**
     * These request codes route onActivityResult and onPermissonResult, so they must stay distinct
     * from each other and from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private static final String TAG = "RegisterProfileActivity";
    private static final int SELECT_FILE = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_PERMISSION_STORAGE_FOR_CHOOSE_PHOTO = 1003;
    private static final int REQUEST_PERMISSION_STORAGE_FOR_TAKE_PHOTO = 1004;

    private RegisterProfileView view;
    private NetworkService service;
    private Subscription subscription;
    EditText etName, etSurname;
    Activity activity;

    String imageUrl;
    File photoFile;
    Uri photoURI;

    boolean ready;

    AppUser updateProfileInfoReq=new AppUser();
    UpsertUserResponse upsertUserResponse;
    Intent intentParams;

    /**
     * One watcher is shared by both fields, so an edit in either re-evaluates readiness for both.
     */
    TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkReady();
        }
    };

    public RegisterProfilePresenterLayer(Activity activity, UpsertUserResponse upsertUserResponse, RegisterProfileView view, EditText etName, EditText etSurname, Intent intentParams) {
        super(activity);
        this.view = view;
        service = gncApplication.getNetworkService();
        this.activity=activity;
        this.etName = etName;
        this.etSurname = etSurname;
        this.upsertUserResponse = upsertUserResponse;
        this.intentParams = intentParams;


        etName.addTextChangedListener(textWatcher);
        etSurname.addTextChangedListener(textWatcher);
    }


    @Override
    public void openCamera() {
        // setup the alert builder
        final CharSequence[] items = {"Fotoğraf Çek", "Galeriden Seç", "İptal"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("GNC");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Choices are matched by their label text, so the strings in items and in these
                // comparisons must stay identical; the third label only dismisses the dialog.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, which leaves photoFile and any image already shown
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // photoURI was set by dispatchTakePictureIntent before the camera started, or restored
            // by onRestoreInstanceState if the activity was recreated while the camera was open.
            if (requestCode == REQUEST_CAMERA) {

                Bitmap bm = null;
                try {
                    bm = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), photoURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if(bm!=null && photoFile!=null) {
                    try {
                        // The bitmap and photoFile's path go to BitmapUtils.rotateIfNeeded, and
                        // the result is then written back over photoFile at JPEG quality 100, so
                        // the crop below reads the corrected image through photoURI.
                        bm = BitmapUtils.rotateIfNeeded(bm, photoFile.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        FileOutputStream out = new FileOutputStream(photoFile);
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The crop starts from photoURI, not bm, so it is launched even when decoding or
                // rotation failed.
                CropImage.activity(photoURI)
                        .setAspectRatio(1, 1)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropMenuCropButtonTitle("KIRP")
                        .start(activity);


            } else if (requestCode == SELECT_FILE && data != null && data.getData() != null) {

                // Gallery picks are cropped straight from the picked content URI; the photoFile
                // created in onChooseFromGalleryClick is used only to receive the crop output in
                // the branch below.
                CropImage.activity(data.getData())
                        .setAspectRatio(1, 1)
                        .start(activity);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                Bitmap bitmap = null;
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // The cropped image is decoded from the path of the file the crop library returned
                // in its result.
                bitmap = BitmapFactory.decodeFile(result.getUri().getPath());

                // Both the decoded crop and photoFile are required; without either, the crop is
                // only logged and nothing is saved or shown.
                if(bitmap!=null && photoFile!=null) {
                    try {
                        FileOutputStream out = new FileOutputStream(photoFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The same bitmap is compressed a second time in memory to build the Base64
                    // string stored under the profile-image preference key.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    SharedPrefsUtils.setStringPreference(activity, activity.getString(R.string.shared_pref_key_profile_image_encode), encodedImage);

                    view.showImage(bitmap);
                }else{
                    Log.d(TAG, "bitmap or file returns null");
                }


            }
        }
    }

    @Override
    public void onPermissonResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE_FOR_CHOOSE_PHOTO:
                // One permission was requested, so only the first grant result is checked; on
                // denial nothing happens and the user must choose again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onChooseFromGalleryClick();
                }
                // The return stops the gallery case from falling through into the camera case.
                return;
            case REQUEST_PERMISSION_STORAGE_FOR_TAKE_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onTakePhotoClick();
                }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
            photoURI = savedInstanceState.getParcelable("photoURI");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys must match the ones read in onRestoreInstanceState, or a recreated activity
        // loses the pending capture target.
        savedInstanceState.putSerializable("photoFile", photoFile);
        savedInstanceState.putParcelable("photoURI", photoURI);
    }

    @Override
    public void profileUpdate(AppUser updateProfileInfoReq) {

        Observable<AppUser> observable = service.getAPI().updateUser(gncApplication.getToken(), updateProfileInfoReq);

        Observable<AppUser> preparedObservable=service.getPreparedObservable(observable, AppUser.class, true, true);


        // Progress is shown before subscribing; onNext or onError dismisses it.
        view.showRxInProcess();
        preparedObservable.subscribe(new Observer<AppUser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.dismissRxInProcess();
                Log.e(TAG, "profile update failed", e);
                Toast.makeText(activity, "Profil güncellenemedi", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(AppUser appUser) {

                view.dismissRxInProcess();
                // Both ask flags are cleared on the shared upsertUserResponse before
                // LoginUtils.loginStatus receives it.
                upsertUserResponse.setAskBirthday(false);
                upsertUserResponse.setAskNamePhoto(false);
                gncApplication.setUser(appUser);
                LoginUtils.loginStatus(upsertUserResponse, context, null);


            }
        });

    }


    private void onChooseFromGalleryClick() {


        // Below Android M, permissions are granted at install time, so the runtime check is
        // skipped.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))!= PackageManager.PERMISSION_GRANTED){
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_PERMISSION_STORAGE_FOR_CHOOSE_PHOTO);
        }else {
            // A new target file is created for each pick by Utils.createProfileImageFile from the
            // current user's msisdn, replacing any earlier photoFile.
            photoFile = Utils.createProfileImageFile(activity,gncApplication.getCurrentUser().getMsisdn());
            Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
        }
    }

    private void onTakePhotoClick(){

        // Writing the captured photo to shared storage needs this permission, so capture waits for
        // the grant handled in onPermissonResult.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)){

            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_PERMISSION_STORAGE_FOR_TAKE_PHOTO);
        }else{

            dispatchTakePictureIntent();
        }
    }

    private void dispatchTakePictureIntent(){
        photoFile = Utils.createProfileImageFile(activity,gncApplication.getCurrentUser().getMsisdn());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Capture starts only when an app can handle the intent and the file was created;
        // otherwise nothing launches and photoURI keeps its previous value.
        if(takePictureIntent.resolveActivity((activity.getPackageManager())) !=null && photoFile!=null ){

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(activity, "com.meltemex.gnc2.fileprovider", photoFile);

            } else {
                photoURI = Uri.fromFile(photoFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        }

    }
    public void checkReady(){
        // length() > 1 requires at least two characters in each field: "Al" passes, "A" does not.
        if (etName.length()>1 && etSurname.length()>1)
            view.isReady(true);
        else
            view.isReady(false);
    }

}
