/*
 * Settings screen that shows the current user's name, email, photo and account switches, and sends
 * each change to the server through gncApiRequest. setView reads the user from gnc2, fills the
 * views and attaches the checkbox and photo listeners. It runs again after every server reply, so
 * the screen always shows the stored user rather than what was typed or picked. A photo change
 * starts in changeImage, which launches the camera or the gallery for a result. onActivityResult
 * then turns the result into a file path in shareImagePath, shows a downsampled and rotated
 * preview, and uploads that file.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;

import butterknife.InjectView;
import com.meltemex.gnc2.views.ProfileHeaderView;
import butterknife.OnClick;

import com.meltemex.gnc2.models.InfoUpdateResponse;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.views.FontCheckBox;
import com.meltemex.gnc2.views.FontEdittext;
import com.meltemex.gnc2.views.FontTextView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class SettingsActivity extends BaseMenuActivity {
	
	/** The profile header that opened this screen; it is bound again after a Facebook connect. */
	public static ProfileHeaderView mProfileHeaderView;
	/**
	 * Bound by the generated injector; every field in this group is set to null again by its
	 * reset.
	 */
	@InjectView(R.id.backIv)ImageView mBackIv;
	@InjectView(R.id.gncIv)ImageView mGncIv;
	@InjectView(R.id.headerTv)FontTextView mHeaderTv;
	@InjectView(R.id.gencaverIv)ImageView mGencaverIv;
	@InjectView(R.id.frameIv)ImageView mFrameIv;
	@InjectView(R.id.settingsProfileIv)ImageView mProfileIv;
	@InjectView(R.id.nameEt)FontEdittext mNameEt;
	@InjectView(R.id.emailEt)FontEdittext mEmailEt;
	@InjectView(R.id.saveTv)FontTextView mSaveTv;
	@InjectView(R.id.appSettingsHeader)FontTextView mAppSettingsHeader;
	@InjectView(R.id.notificationsCb)FontCheckBox mNotificationsCb;
	@InjectView(R.id.socialHeader)FontTextView mSocialHeader;
	@InjectView(R.id.facebookcb)FontCheckBox mFacebookcb;
	@InjectView(R.id.twitterCb)FontCheckBox mTwitterCb;
	
	/**
	 * Path of the image most recently chosen in onActivityResult; it is also the file sent to
	 * updateImage.
	 */
	String shareImagePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// setView uses the injected views and the user from gnc2, so it can only run after
		// super.onCreate has returned.
		setView();
		
		FontTextView view = (FontTextView)findViewById(R.id.termsTv);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	/**
	 * Both request codes go down the same decoding and upload path in onActivityResult; they only
	 * keep these results apart from results for other requests.
	 */
	private static final int CAMERA_REQUEST = 1888; 
	private static final int GALLERY_REQUEST = 1889; 
	
	/**
	 * Results with another request code or a non-OK result code are ignored. Any exception while
	 * resolving the path, decoding or starting the upload is caught at the end, which refreshes
	 * the screen and shows an error popup.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        try {
			if (resultCode == Activity.RESULT_OK && (requestCode == CAMERA_REQUEST || requestCode == GALLERY_REQUEST)) {
	            Bitmap selectedImage = null;
	            // A camera capture that returns a small bitmap puts it under the "data" extra; a
	            // gallery pick usually returns only a URI and no extras.
	            Bundle extras = data.getExtras(); 
	            if(extras != null)
	            {
	                Display currentDisplay = getWindowManager().getDefaultDisplay();
	                Uri Selected_Image_Uri = data.getData();
	        	
	        	    // A data URI means a media-store item whose file path can be looked up and
	        	    // decoded at reduced size.
	        	    if (Selected_Image_Uri != null) 
	        		{
	        	    	Options bmpFactoryOptions = new Options();
	        	    	bmpFactoryOptions.inSampleSize = 2;
	                    shareImagePath = GetImagePath_FromUri(Selected_Image_Uri);
	                    selectedImage = getImageFromPath(shareImagePath);
	                } 
	        	    else 
	        		{
	        	    	// camera thumbnail only: write it to a cache file for upload
	        	    	selectedImage = (Bitmap)extras.getParcelable("data");
	        	    	// Only a bitmap is available here, so it is written to a cache file to
	        	    	// give the upload a path; a null path from a failed write makes the File
	        	    	// constructor throw, which lands in the catch below.
	        	    	shareImagePath = getImageUri(getContext(), selectedImage);
	                }
	                
	                
	            }
	            else
	            {
	                Uri Selected_Image_Uri = data.getData();
		        	
	        	    if (Selected_Image_Uri != null) 
	        		{
	        	    	Display currentDisplay = getWindowManager().getDefaultDisplay();
	                    shareImagePath = GetImagePath_FromUri(Selected_Image_Uri);
	                    Options bmpFactoryOptions = new Options();
	                    bmpFactoryOptions.inSampleSize = 2;
	                    selectedImage = getImageFromPath(shareImagePath);
	                }
	            }
	            
	            // The local bitmap is shown at once as a preview; the next setView replaces it
	            // with the image the server stores.
	            mProfileIv.setImageBitmap(selectedImage);
	            showProgressDialog();
	            // On success the returned image URL is saved on the cached user before refreshing.
	            // On failure setView reloads the old image, which discards the preview.
	            gncApiRequest.updateImage(new TypedFile("image/jpeg", new File(shareImagePath)), new Callback<InfoUpdateResponse>() {

					@Override
					public void success(InfoUpdateResponse infoUpdateResponse, Response response) {
						dismissProgressDialog();
						((BaseActivity)getContext()).dismissProgressDialog();
						user = gnc2.getCurrentUser();
						user.setImage(infoUpdateResponse.getImage());
						gnc2.setUser(user);
						
						setView();
					}
					
					@Override
					public void failure(RetrofitError error) {
						dismissProgressDialog();
						setView();
					}
				});
	        }
        }
        catch (Exception e) {
			// Errors are logged, the progress dialog is closed and the screen is reloaded from the
			// stored user, so no partial state stays visible.
			e.printStackTrace();
			dismissProgressDialog();
			setView();
			CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, "Fotograf yuklenemedi", getContext(), null);
		}
    }
	
	@Override
	protected int getContentViewId() {
		return R.layout.activity_settings;
	}
	
	@Override
	public Context getContext() {
		return this;
	}
	
	@Override
	String getActivityName() {
		return "settings";
	}
	
	/**
	 * Called at creation and after each server reply. Each call attaches new listeners, which
	 * replace the ones from the previous call.
	 */
	private void setView() {
		user = gnc2.getCurrentUser();
		
		// First and last name are shown joined by a space and normalised by capitalizeString, so
		// the name field may differ from what the server returned.
		mNameEt.setText(capitalizeString(user.getFirstName() + " " + user.getLastName()));
		mEmailEt.setText(user.getEmail());
		
		Picasso.with(getContext()).load(user.getImage()).into(mProfileIv);
		
		// A connected account is shown checked and disabled, so the user cannot start a disconnect
		// from here.
		if(user.isFacebookConnected()){
			mFacebookcb.setChecked(true);
			mFacebookcb.setEnabled(false);
		}
		else{
			// Only checking the box starts a connect; unchecking it does nothing.
			mFacebookcb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						// Runs after the Facebook connect to refresh this screen and the static
						// header; it relies on mProfileHeaderView having been set before this
						// screen was opened.
						Runnable runnable = new Runnable() {			
							@Override
							public void run() {
								setView();
								mProfileHeaderView.bind(user);
							}
						};
						
						connectFacebook(runnable);
					}
				}
			});		
		}
		
		if(user.isTwitterConnected()){
			mTwitterCb.setChecked(true);
			mTwitterCb.setEnabled(false);
		}
		else{
			mTwitterCb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Connects Twitter with no follow-up action, so this screen is not refreshed
					// by this call.
					if(isChecked)
						connectTwitter(null);
				}
			});
		}
		
		// The stored value is applied before the listener is attached, so loading the screen does
		// not send a request.
		mNotificationsCb.setChecked(user.isNotificationEnabled());
		mNotificationsCb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				showProgressDialog();
				
				// On success the server's value is stored, not isChecked, so the cached user
				// follows the server.
				gncApiRequest.setNotificationEnabled(isChecked, new Callback<InfoUpdateResponse>() {
					
					@Override
					public void success(InfoUpdateResponse infoUpdateResponse, Response response) {
						dismissProgressDialog();
						user.setNotificationEnabled(infoUpdateResponse.isNotificationEnabled());
						gnc2.setUser(user);
					}
					
					@Override
					public void failure(RetrofitError error) {
						dismissProgressDialog();
						// The listener is removed before setView so that resetting the checkbox to
						// the stored value does not fire it and send another request.
						mNotificationsCb.setOnCheckedChangeListener(null);
						setView();
					}
				});
			}
		});
		
		mFrameIv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				changeImage();
			}
		});
		
		mProfileIv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				changeImage();
			}
		});
	}
	
	/**
	 * Lowercases the whole string, then uppercases the first letter at the start and the first
	 * letter after each whitespace, '.' or apostrophe. For example "hELLO wORLD it's 3rd" becomes
	 * "Hello World It'S 3Rd": the apostrophe resets the flag before 's', and '3' is not a letter,
	 * so the flag stays false until 'r'.
	 */
	public String capitalizeString(String string) {
		char[] chars = string.toLowerCase().toCharArray();
		boolean found = false;
		for (int i = 0; i < chars.length; i++) {
			if (!found && Character.isLetter(chars[i])) {
				chars[i] = Character.toUpperCase(chars[i]);
				found = true;
			} else if (Character.isWhitespace(chars[i]) || chars[i]=='.' || chars[i]=='\'') { // You can add other chars here
				found = false;
			}
		}
		return String.valueOf(chars);
	}
	
	/**
	 * Sends the name and email text as typed. On success the first and last names come from the
	 * response, but the email comes from the edit text. On failure the edits stay on screen
	 * unsaved.
	 */
	@OnClick(R.id.saveTv)void save(){
		((BaseActivity)getContext()).showProgressDialog();
		
		gncApiRequest.updateInfo(mNameEt.getText().toString(), mEmailEt.getText().toString(),  new Callback<InfoUpdateResponse>() {
			
			@Override
			public void success(InfoUpdateResponse infoUpdateResponse, Response response) {
				((BaseActivity)getContext()).dismissProgressDialog();
				user = gnc2.getCurrentUser();
				user.setFirstName(infoUpdateResponse.getFirstName());
				user.setLastName(infoUpdateResponse.getLastName());
				user.setEmail(mEmailEt.getText().toString());
				gnc2.setUser(user);
				setView();
			}
			
			@Override
			public void failure(RetrofitError error) {
				error.printStackTrace();
				((BaseActivity)getContext()).dismissProgressDialog();
			}
		});
	}
	
	/**
	 * Opens the terms page in the app's web activity with a localized title.
	 */
	@OnClick(R.id.hizmet_sartlari)void terms(){
		startWebActivity("http://www.operator.example/tr/gizlilik-ve-guvenlik?gnc=true&nativeapp=true", getString(R.string.label_terms));
	}
	
	/**
	 * Opens the about page in the app's web activity with a localized title.
	 */
	@OnClick(R.id.aboutTv)void about(){
		startWebActivity("http://www.operator.example/gnc/tr/gnc-dunyasi?nativeapp=true", getString(R.string.label_about_gnc));
	}
	
	/**
	 * The dialog goes into the inherited dialog field so that each option's handler can dismiss
	 * it. Camera and gallery hand off to onActivityResult, delete calls the server directly, and
	 * cancel only closes the dialog.
	 */
	void changeImage() {
		dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_change_photo);
		
		View galleryTv = dialog.findViewById(R.id.galleryTv);
		View newPhotoTv = dialog.findViewById(R.id.newPhotoTv);
		View deletePhoto = dialog.findViewById(R.id.deletePhotoTv);
		View cancelView = dialog.findViewById(R.id.cancelTv);
		
		cancelView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		newPhotoTv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The capture result returns to onActivityResult under CAMERA_REQUEST.
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Images.Media.EXTERNAL_CONTENT_URI.toString());
				startActivityForResult(intent, CAMERA_REQUEST);
				dialog.dismiss();
			}
		});
		
		galleryTv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The pick result returns to onActivityResult under GALLERY_REQUEST with the
				// chosen item's URI.
				Intent pickPhoto = new Intent(Intent.ACTION_PICK,
						Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pickPhoto , GALLERY_REQUEST);
				dialog.dismiss();
			}
		});
		
		deletePhoto.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showProgressDialog();
				dialog.dismiss();
				// On success the image value from the response is stored on the cached user and
				// the screen is refreshed. On failure only the progress dialog is closed.
				gncApiRequest.removeImage("", new Callback<InfoUpdateResponse>() {
					
					@Override
					public void success(InfoUpdateResponse infoUpdateResponse, Response response) {
						dismissProgressDialog();
						((BaseActivity)getContext()).dismissProgressDialog();
						user = gnc2.getCurrentUser();
						user.setImage(infoUpdateResponse.getImage());
						gnc2.setUser(user);
						
						setView();
					}
					
					@Override
					public void failure(RetrofitError error) {
						dismissProgressDialog();
					}
				});
			}
		});
		
		dialog.show();
	}
	
	/**
	 * Queries the media DATA column for the URI and returns the file path from the first row. The
	 * cursor is managed by the activity. An empty result makes getString throw, which the caller's
	 * catch handles.
	 */
	protected final String GetImagePath_FromUri(Uri uri) {
		String[] Projection = new String[] { Images.Media.DATA };
		android.database.Cursor mCursor = managedQuery(uri, Projection, null, null, null);
		int column_index = mCursor.getColumnIndexOrThrow(Images.Media.DATA);
		mCursor.moveToFirst();
		return mCursor.getString(column_index);
	}
	
	/**
	 * Maps EXIF orientation codes to clockwise degrees; normal, flipped, transposed or unknown
	 * codes all give 0.
	 */
	private static float exifOrientationToDegrees(int exifOrientation)
	{
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
		{
			return 90;
		}
		else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
		{
			return 180;
		}
		else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
		{
			return 270;
		}
		return 0;
	}
	
    /**
     * Decodes the file at reduced size and rotates it upright. Throws IOException when the bounds
     * cannot be read.
     */
    public Bitmap getImageFromPath(String pathName) throws IOException {

        //Decode image size only
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(pathName, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Image could not be decoded: " + pathName);
        }
        // The target width is half the original. The loop therefore halves once for any width of
        // at least 2: width 4000 gives target 2000, one pass makes width 2000 and sampleSize 2,
        // and then 1000 < 2000 stops it. A width of 1 gives target 0, so sampleSize stays 1.
        int[] newDimension = {width / 2, 0};
        newDimension[1] = (newDimension[0] * height) / width;
        int sampleSize = 1;
        while (newDimension[0] > 0 && width / 2 >= newDimension[0]) {
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inSampleSize = sampleSize;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decodes the pixels at the chosen sample size with ARGB_8888 and no density scaling.
        Bitmap sampledSrcBitmap = BitmapFactory.decodeFile(pathName, options);

        ExifInterface exif = new ExifInterface(pathName);
        String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        System.out.println("Orientation>>>>>>>>>>>>>>>>>>>>"+orientString);

        Matrix matrix = new Matrix();
        // The path is wrapped as a file URI so that rotationForImage takes its EXIF branch.
        Uri uri = Uri.fromFile(new File(pathName));
        float rotation = rotationForImage(getContext(), uri);

        if (rotation != 0f) {
            matrix.preRotate(rotation);
        }

        // Always returns a new bitmap built through the matrix, with filtering on; it is rotated
        // when the EXIF orientation is nonzero.
        return Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
    }
	
	/**
	 * Despite the name, returns a file path. Every call overwrites the same share.jpg in the cache
	 * directory at full JPEG quality. If writing fails, null is returned.
	 */
	public String getImageUri(Context inContext, Bitmap inImage) {
		File f = null;
		try {
			f = new File(getContext().getCacheDir(), "share.jpg");
			f.createNewFile();

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// JPEG quality 100 keeps the thumbnail as close to the camera bitmap as the format
			// allows before upload.
			inImage.compress(CompressFormat.JPEG, 100, bos);
			byte[] bitmapdata = bos.toByteArray();
    		
			FileOutputStream fos = new FileOutputStream(f);
			fos.write(bitmapdata);
			fos.close();
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return f.getAbsolutePath();
	}
	
    /**
     * Content URIs use the media-store ORIENTATION column, which already holds degrees. File URIs
     * read the EXIF tag, with a missing tag treated as normal. Other schemes, an empty cursor or
     * an EXIF read error give 0.
     */
    public float rotationForImage(Context context, Uri uri) {
        if (uri.getScheme().equals("content")) {
            String[] projection = {Images.ImageColumns.ORIENTATION};
            Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
            if (c.moveToFirst()) {
                return c.getInt(0);
            }
        } else if (uri.getScheme().equals("file")) {
            try {
                ExifInterface exif = new ExifInterface(uri.getPath());
                int rotation = (int)exifOrientationToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                return rotation;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0f;
    }
}
