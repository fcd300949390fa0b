/*
 * Shows the signed-in user's profile: the header is bound to the user at once, then one API call
 * fills the chart, three counters and a list of unanswered questions. Tiles open the friends,
 * badges and rewards screens. changeImage offers camera, gallery or delete; camera and gallery
 * results return through onActivityResult, which turns them into a file path kept in
 * shareImagePath and uploads it. Upload and delete both end the same way, storing the returned
 * image on the current user and refreshing the header. profilePage is only set after the load
 * succeeds, and startFriendsActivity reads it.
 */
package com.meltemex.gnc2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.Session;
import com.meltemex.gnc2.models.InfoUpdateResponse;
import com.meltemex.gnc2.models.ProfilePage;
import com.meltemex.gnc2.utils.CommonMethods;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.ProfileChartView;
import com.meltemex.gnc2.views.ProfileHeaderView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ProfileActivity extends BaseMenuActivity {

	@InjectView(R.id.backIv) ImageView mBackIv;
	@InjectView(R.id.gncIv) ImageView mGncIv;
	@InjectView(R.id.headerTv) FontTextView mHeaderTv;
	
	@InjectView(R.id.gencaverIv) ImageView mGencaverIv;

	@InjectView(R.id.headerView) ProfileHeaderView profileHeaderView;
	
	@InjectView(R.id.chartView) ProfileChartView mChartView;
	
	@InjectView(R.id.friendsCountTv) FontTextView mFriendsCountTv;
	@InjectView(R.id.badgeCountTv) FontTextView mBadgeCountTv;
	@InjectView(R.id.benefitCountTv) FontTextView mBenefitCountTv;

	@InjectView(R.id.unansweredQuestsTv) FontTextView mUnansweredQuestsTv;
	@InjectView(R.id.unansweredQuestsLl) LinearLayout mUnansweredQuestsLl;

	@InjectView(R.id.friendsLl) LinearLayout mFriendsLl;
	
	/**
	 * Null until the profile request succeeds; it is never cleared afterwards.
	 */
	private ProfilePage profilePage;
	
	@Override
	protected void onCreate(Bundle savedOnIstance) {
		super.onCreate(savedOnIstance);

		profileHeaderView.bind(user, true);

		((BaseActivity) getContext()).showProgressDialog();
		// The progress dialog shown above is dismissed in both callbacks, so a failed request does
		// not leave it on screen.
		gncApiRequest.profilePage(new Callback<ProfilePage>() {

			@Override
			public void success(ProfilePage profilePage, Response response) {
				ProfileActivity.this.profilePage = profilePage;
				ProfileActivity.this.dismissProgressDialog();
				
				ProfileActivity.this.mChartView.bind(profilePage);
				
				ProfileActivity.this.mFriendsCountTv.setText(profilePage.getFriendCount()+"");
				ProfileActivity.this.mBadgeCountTv.setText(profilePage.getBadgeCount()+"");
				ProfileActivity.this.mBenefitCountTv.setText(profilePage.getTrophyCount()+"");
				
				// A null or empty list hides both the label and its container rather than showing
				// an empty section.
				if(profilePage.getUnansweredQuotes() == null || profilePage.getUnansweredQuotes().isEmpty()) {
					mUnansweredQuestsLl.setVisibility(View.GONE);
					mUnansweredQuestsTv.setVisibility(View.GONE);
				}else {
					// Earlier rows are cleared first, so binding again does not append duplicate
					// questions.
					mUnansweredQuestsLl.removeAllViews();
					mUnansweredQuestsLl.setVisibility(View.VISIBLE);
					mUnansweredQuestsTv.setVisibility(View.VISIBLE);
					
					// One listener serves every row and ignores which row was tapped; every
					// question opens the same community screen.
					OnClickListener listener = new QuestClickListener();
					for(String question: profilePage.getUnansweredQuotes()) {
						// Inflating with a null parent leaves the item root without layout params;
						// addView then gives it the container's defaults.
						TextView questTv = (TextView) getLayoutInflater().inflate(R.layout.view_quest_item, null);
						questTv.setText(question);
						questTv.setOnClickListener(listener);
						mUnansweredQuestsLl.addView(questTv);
					}
				}
			}
			
			@Override
			public void failure(RetrofitError retrofitError) {
				ProfileActivity.this.dismissProgressDialog();
			}
		});
		
		
	}
	
	class QuestClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
		    startActivity(new Intent(getContext(), CommunityMenuActivity.class));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The result goes to the active Session first, so a login flow started from this screen
		// can finish before the photo handling below runs.
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
		
		Uri Selected_Image_Uri;
		Bitmap selectedImage;
		// Any exception, including one from a null data intent, skips the upload and shows an
		// error popup.
		try {
			// Only camera and gallery results are handled, and they take the same path.
			if (resultCode == RESULT_OK && (requestCode == CAMERA_REQUEST || requestCode == GALLERY_REQUEST)) {
				// With extras and a data URI the path comes from MediaStore; with extras but no
				// URI the thumbnail bitmap in "data" is written to a cache file. Without extras
				// only the URI case is handled; otherwise shareImagePath keeps whatever value it
				// held before, and a null there makes new File throw into the catch.
				Bundle extras = data.getExtras();
				if (extras != null) {
				    getWindowManager().getDefaultDisplay();
				    Selected_Image_Uri = data.getData();
					if (Selected_Image_Uri != null) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 2;
						shareImagePath = GetImagePath_FromUri(Selected_Image_Uri);
						// The decoded bitmap is not kept; the call matters here only because an
						// exception from it reaches the catch and skips the upload.
						getImageFromPath(shareImagePath);
						
					} else {
					    selectedImage = (Bitmap)extras.getParcelable("data");
						// getImageUri returns null when writing fails, and the File built from it
						// below then throws into the catch.
						shareImagePath = getImageUri(getContext(), selectedImage);
					}
				} else {
					Selected_Image_Uri = data.getData();
					if (Selected_Image_Uri != null) {
					    getWindowManager().getDefaultDisplay();
					    shareImagePath = GetImagePath_FromUri(Selected_Image_Uri);
					    BitmapFactory.Options options = new BitmapFactory.Options();
					    options.inSampleSize = 2;
					    getImageFromPath(shareImagePath);
						
					}

				}
				
				showProgressDialog();
				// Uploads whatever file shareImagePath names, sent as image/jpeg.
				gncApiRequest.updateImage(new TypedFile("image/jpeg", new File(shareImagePath)), new Callback<InfoUpdateResponse>() {

					@Override
					public void success(InfoUpdateResponse infoUpdateResponse, Response response) {
						dismissProgressDialog();
						((BaseActivity) getContext()).dismissProgressDialog();
						// The user is read again, given the returned image, saved back, and only
						// then shown in the header.
						user = gnc2.getCurrentUser();
						user.setImage(infoUpdateResponse.getImage());
						gnc2.setUser(user);
						profileHeaderView.updateProfileImage(infoUpdateResponse.getImage());
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						dismissProgressDialog();
					}
				});
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			dismissProgressDialog();
			CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, "Fotograf yuklenemedi", getContext(), null);
		}

	}
	
	String shareImagePath;
	/**
	 * Passed to startActivityForResult in changeImage and matched in onActivityResult, which
	 * treats both codes the same way.
	 */
	private static final int CAMERA_REQUEST = 1888;
	private static final int GALLERY_REQUEST = 1889;
	/**
	 * Resolves a MediaStore URI to a file path by reading the DATA column of the first row. A null
	 * cursor or a result with no rows makes these calls throw, which onActivityResult catches.
	 */
	protected final String GetImagePath_FromUri(Uri uri) {
		String[] Projection = { MediaStore.Images.ImageColumns.DATA };
		Cursor mCursor = managedQuery(uri, Projection, null, null, null);
		int ColumnIndex_Data = mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
		mCursor.moveToFirst();
		return mCursor.getString(ColumnIndex_Data);
	}
	
	/**
	 * Decodes in two passes: the first reads only the size, the second decodes at a sample size
	 * aimed at a 90 dp square, and the result is then rotated to match the file's EXIF
	 * orientation.
	 */
	public Bitmap getImageFromPath(String selectedImagePath) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(selectedImagePath,options);

		options.inJustDecodeBounds = false;
		options.inDither = false;

		options.inScaled = false;

		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		int px = CommonMethods.dpToPx(90, getContext());
		
		options.inSampleSize = calculateInSampleSize(options, px, px);
		Bitmap bm = BitmapFactory.decodeFile(selectedImagePath, options);

		// This orientation string is only printed; the rotation actually applied comes from
		// rotationForImage below.
		ExifInterface ei = new ExifInterface(selectedImagePath);
		String orientString = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
		System.out.println("Orientation>>>>>>>>>>>>>>>>>>>>" + orientString);
		Matrix m = new Matrix();

		// A file URI is built from the path, so rotationForImage takes its EXIF branch rather than
		// the MediaStore query.
		Uri contentUri = Uri.fromFile(new File(selectedImagePath));
		float rotation = rotationForImage(getContext(), contentUri);
		if (rotation != 0f) {
			m.preRotate(rotation);
		}
		
		 // createBitmap returns a rotated copy, and the true flag filters pixels while
		 // transforming; with no rotation the matrix is the identity.
		 return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);

	}
	
	/**
	 * Writes the bitmap to one fixed cache file, share.jpg, so each call overwrites the last. The
	 * JPEG is written at quality 100, and any exception yields null instead of a path.
	 */
	public String getImageUri(Context inContext, Bitmap inImage) {
		   File f = null;
		try {
			f = new File(getContext().getCacheDir(), "share.jpg");
			f.createNewFile();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			inImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			byte[] bitmapdata = bos.toByteArray();

			FileOutputStream fos = new FileOutputStream(f);
			fos.write(bitmapdata);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	   return f.getAbsolutePath();
	}
	
	/**
	 * Doubles the sample size while both half-dimensions divided by it stay above the request, so
	 * the result is a power of two, or 1 when the image already fits. For a 3000x2000 image and a
	 * 180 px target: halves 1000 and 1500; 1000/1 and 1500/1 give 2, 500 and 750 give 4, 250 and
	 * 375 give 8; at 125 the loop stops, returning 8 and decoding to 375x250.
	 */
	public int calculateInSampleSize( 

		    BitmapFactory.Options options, int reqWidth, int reqHeight) {

		    // Raw height and width of image

		    final int height = options.outHeight;

		    final int width = options.outWidth;

		    int inSampleSize = 1;

		    if (height > reqHeight || width > reqWidth) {

		        final int halfHeight = height / 2;

		        final int halfWidth = width / 2;

		        while ((halfHeight / inSampleSize) > reqHeight

		                && (halfWidth / inSampleSize) > reqWidth) {

		            inSampleSize *= 2;

		        }

		    }

		    return inSampleSize;

		}
	
	/**
	 * Content URIs read MediaStore's ORIENTATION column in degrees; file URIs read the EXIF tag
	 * and map it. An empty cursor, an exception or any other scheme returns 0.
	 */
	public float rotationForImage(Context context, Uri uri)

	{
		if(uri.getScheme().equals("content")) {
	       String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
	       Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
	       if (c.moveToFirst()) {
	           return c.getInt(0);
	       }
		} else if(uri.getScheme().equals("file")) {
	       try {
	           ExifInterface exif = new ExifInterface(uri.getPath());
	           int rotation = (int)exifOrientationToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
	           return rotation;
	       } catch (IOException e) {
	           e.printStackTrace();
	       } catch(Exception e) {
	           e.printStackTrace();
	       }
		}
	   return 0f;
	}
	
	/**
	 * Only the three plain rotation tags map to degrees; normal, flipped and transposed values all
	 * give 0.
	 */
	private static float exifOrientationToDegrees(int exifOrientation)

	{
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)

		{
			return 90;

		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)

		{
			return 180;

		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)

		{
			return 270;

		}

		return 0f;
	}
	
	
	/**
	 * Returns the activity itself, so the casts to BaseActivity in this class resolve to this same
	 * instance.
	 */
	@Override
	public Context getContext() {
		return this;
	}
	
	@Override
	protected int getContentViewId() {
		return R.layout.activity_profile;
	}
	
	@Override
	String getActivityName() {
		return "profile";
	}

	/**
	 * If the profile has not loaded, profilePage is null and the first putExtra throws; the catch
	 * then starts the screen without any of the four extras, including DESC_KEY.
	 */
	@OnClick(R.id.friendsLl) void startFriendsActivity() {
		Intent intent = new Intent(getContext(), FriendsActivity.class);
		try {
			intent.putExtra("EMAIL_TITLE_KEY", profilePage.getInviteEmailSubject());
			intent.putExtra("EMAIL_BODY_KEY", profilePage.getInviteEmailBody());
			intent.putExtra("SMS_BODY_KEY", profilePage.getInviteSmsBody());
			intent.putExtra("DESC_KEY", getString(R.string.invite_friends_desc));
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		
	    startActivity(intent);
	}
	

	@OnClick(R.id.badgesLl) void startBadgesActivity() {
	    startActivity(new Intent(getContext(), BadgesMenuActivity.class));
	}
	
	@OnClick(R.id.rewardsLl) void startRewardsActivity() {
		startActivity(new Intent(getContext(), RewardsMenuActivity.class));
	}
	
	/**
	 * Builds a four-option dialog. Camera and gallery start activities for result and close the
	 * dialog; delete closes it, calls removeImage and applies the returned image the same way a
	 * successful upload does.
	 */
	public void changeImage() {
		dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_change_photo);
		View galleryTv = dialog.findViewById(R.id.galleryTv);
		View newPhotoTv = dialog.findViewById(R.id.newPhotoTv);
		View deletePhoto = dialog.findViewById(R.id.deletePhotoTv);
		View cancelView = dialog.findViewById(R.id.cancelTv);

		cancelView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		newPhotoTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
				startActivityForResult(cameraIntent, CAMERA_REQUEST);
				dialog.dismiss();
			}
		});
		
		galleryTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent pickPhoto = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pickPhoto, GALLERY_REQUEST);
				dialog.dismiss();
			}
		});
		
		deletePhoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showProgressDialog();
				dialog.dismiss();
				gncApiRequest.removeImage("", new Callback<InfoUpdateResponse>() {
					
					@Override
					public void success(InfoUpdateResponse infoUpdateResponse, Response response) {
						dismissProgressDialog();
						((BaseActivity) getContext()).dismissProgressDialog();
						user = gnc2.getCurrentUser();
						user.setImage(infoUpdateResponse.getImage());
						gnc2.setUser(user);
						profileHeaderView.updateProfileImage(infoUpdateResponse.getImage());					
					}
					
					@Override
					public void failure(RetrofitError retrofitError) {
						dismissProgressDialog();
					}
				});
			}
		});
		
		dialog.show();
		dialog.show();
		
	} 
}
