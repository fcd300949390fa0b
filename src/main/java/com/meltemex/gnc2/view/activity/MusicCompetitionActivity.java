/*
 * Runs a form where the user enters a name, phone and optional details, picks a video from the
 * gallery and submits an application. MusicCompetitionPresenterLayer does the work: onCreate
 * starts its session and asks for any saved record, which comes back through getVideoInfo and
 * refills the form. Picking a video calls uploadVideo, whose progress, error and finish callbacks
 * drive the progress area. onSendClicked validates with checkFields and submits with postVideo,
 * and the result arrives in onSuccessUploadVideo. The flags isVideoSelected and
 * isUploadSuccessfull, plus the two-entry state list, decide the send button colour, the
 * back-press prompt and whether re-picking a video needs confirmation.
 */
package com.meltemex.gnc2.view.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.UploadVideo;
import com.meltemex.gnc2.presenter.layer.MusicCompetitionPresenterLayer;
import com.meltemex.gnc2.utils.UploadProgressCallbacks;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.customview.UploadVideoAgreement;
import com.meltemex.gnc2.view.viewinterface.MusicCompetitionView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MusicCompetitionActivity extends BaseActivity implements UploadProgressCallbacks,
        MusicCompetitionView {

    /**
     * Request code matched in onActivityResult to recognise the gallery pick.
     */
    private static final int RESULT_LOAD_VIDEO = 527;
    /**
     * Request code matched in onRequestPermissionsResult for the storage permission request.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    /**
     * Created in onCreate before any call that uses it; every button handler and upload callback
     * goes through this instance.
     */
    MusicCompetitionPresenterLayer musicCompetitionPresenterLayer;
    /**
     * Drawn on the progress bar once onFinish runs. uploadProgress and the error reset switch back
     * to baseProgress.
     */
    Drawable successfulProgress;
    Drawable baseProgress;
    /**
     * These view fields are assigned by the generated ViewBinder and set to null again by its
     * unbind.
     */
    EditText etMailAddress;
    EditText etCity;
    TextView toolbarBackIcon;
    EditText etName;
    EditText etPhoneNumber;
    EditText etDescription;
    TTextView tvSend;
    LinearLayout llUploadMusic;
    ProgressBar prgUploadVideo;
    TTextView tvUploadProgressCount;
    TTextView tvSuccessful;
    ConstraintLayout clProgressUpdateIt;
    RelativeLayout rlUploadProgressBar;
    ImageView checked;
    TTextView tvToolbar;
    TTextView tvMusicCompetititonTitle;
    TTextView tvDescTitle;
    TTextView tvUploadType;
    TTextView tvUploadMusic;
    TTextView tvUpdateVideo;
    CheckBox cbUpload;
    TTextView tvAgreement;
    /**
     * Set true when a picked URI looks like a video, or when the saved record already has a video
     * id; passed to checkFields as the video requirement.
     */
    private boolean isVideoSelected = false;
    /**
     * Index 0 tracks whether the name field is non-empty and index 1 the phone field. onCreate
     * adds both entries before listenText attaches watchers, because state.set on an empty list
     * would throw.
     */
    private List<Boolean> state = new ArrayList<>();
    /**
     * Set only in onFinish. Once true, it turns on the back-press prompt and the re-pick
     * confirmation, and it is one of the four conditions for the yellow send button.
     */
    private boolean isUploadSuccessfull = false;
    /**
     * Kept so the retry action in onError can upload the same video again.
     */
    private Uri uri;

    /**
     * Puts both extras that onCreate reads. A missing key falls back to "" there, but an intent
     * with no extras at all makes getExtras() return null.
     */
    public static void start(Context context, String descHtml, String title) {
        Intent starter = new Intent(context, MusicCompetitionActivity.class);
        starter.putExtra("descHtml", descHtml);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view field is used below, since the fields stay null until the
        // binder fills them.
        ButterKnife.bind(this);
        // Seeds the name and phone flags as empty; the TextWatchers from listenText only update
        // existing indices.
        state.add(false);
        state.add(false);
        String upDesc = getIntent().getExtras().getString("descHtml", "");
        String title = getIntent().getExtras().getString("title", "");
        // The description extra is HTML, so it is rendered with Html.fromHtml rather than set as
        // plain text.
        tvUploadType.setText(Html.fromHtml(upDesc));
        tvMusicCompetititonTitle.setText(title);
        tvToolbar.setText(title);
        setupTextByPageManager();
        musicCompetitionPresenterLayer = new MusicCompetitionPresenterLayer(getContext(), this, this);
        successfulProgress = getResources().getDrawable(R.drawable.custom_upload_progress_bar_succesfull);
        baseProgress = getResources().getDrawable(R.drawable.custom_upload_progress_bar);
        // The saved record requested below returns through getVideoInfo(UploadVideo), which calls
        // fillFields, and fillFields ends with dismissProgress for the indicator shown on the next
        // line.
        musicCompetitionPresenterLayer.startSession();
        listenText(etName, 0, state);
        listenText(etPhoneNumber, 1, state);
        // Ticking or unticking the agreement box recomputes the send button colour along with the
        // text flags.
        cbUpload.setOnCheckedChangeListener((compoundButton, isChecked) -> checkSendButtonColor(state));
        musicCompetitionPresenterLayer.getVideoInfo();
        showProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful gallery result that carries a URI; a cancelled pick leaves the
        // screen as it was.
        if (requestCode == RESULT_LOAD_VIDEO && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            uri = data.getData();
            if (uri.toString().toLowerCase().contains("video")) {
                isVideoSelected = true;
                uploadProgress(uri);
            } else {
                UtilsDialog.showPopupInformation("Hata", "lütfen video seçin", "Tamam",
                        null, MusicCompetitionActivity.this);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the storage request is handled. A grant opens the gallery straight away; a denial
        // or an empty result does nothing.
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectVideoFromGallery();
                }
                break;
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Posted to the UI thread so the views can be updated whichever thread reports progress.
        runOnUiThread(() -> {
            prgUploadVideo.setProgress(percentage);
            String loadingText = getCmsString("upload.loading", null);
            // The label shown is the CMS text, then " %", then percentage plus 2; for example, 50
            // shows as "%52" after the loading text while the bar itself is set to 50.
            loadingText += " %" + (percentage + 2);
            tvUploadProgressCount.setText(loadingText);
            tvSuccessful.setText("");
            // Hides the change-video link while an upload is running; onFinish shows it again.
            clProgressUpdateIt.setVisibility(View.GONE);
        });
    }

    @Override
    public void onError() {
        // Marking the token as sent makes the next gallery pick fetch a new one through
        // getUploadTokenId.
        musicCompetitionPresenterLayer.setUploadTokenIsSent(true);
        // One action retries the upload with the stored uri. The other clears the bar back to zero
        // with the base drawable, hides the whole progress area and shows the upload button again.
        UtilsDialog.showPopupGeneralTwoOptionNoDissmiss("Hata",
                "Bir hata meydana geldi, tekrar denemek ister misiniz?",
                "Hayır", "Evet",
                () -> uploadProgress(uri),
                () -> {
                    prgUploadVideo.setProgress(0);
                    prgUploadVideo.setProgressDrawable(baseProgress);
                    rlUploadProgressBar.setVisibility(View.GONE);
                    prgUploadVideo.setVisibility(View.GONE);
                    checked.setVisibility(View.GONE);
                    tvSuccessful.setVisibility(View.GONE);
                    clProgressUpdateIt.setVisibility(View.GONE);
                    tvUploadProgressCount.setVisibility(View.GONE);
                    llUploadMusic.setVisibility(View.VISIBLE);
                }, this
        );
    }

    @Override
    public void onFinish() {
        runOnUiThread(() -> {
            // Also called directly from fillFields when the saved record already holds a video, so
            // it puts the screen into the uploaded state whether or not an upload ran in this
            // session.
            prgUploadVideo.setProgress(100);
            prgUploadVideo.setProgressDrawable(successfulProgress);
            prgUploadVideo.setVisibility(View.VISIBLE);
            tvUploadProgressCount.setVisibility(View.GONE);
            tvSuccessful.setText(getCmsString("upload.video.success", null));
            checked.setVisibility(View.VISIBLE);
            clProgressUpdateIt.setVisibility(View.VISIBLE);
            tvSend.setClickable(true);
            // Set before checkSendButtonColor so the colour check already sees the upload as done.
            isUploadSuccessfull = true;
            checkSendButtonColor(state);
            musicCompetitionPresenterLayer.setUploadTokenIsSent(true);
        });
    }

    @Override
    public void onBackPressed() {
        // After a successful upload, leaving asks for confirmation; super.onBackPressed runs only
        // from the dialog's confirm action.
        if (isUploadSuccessfull) {
            UtilsDialog.showPopupGeneral("Emin Misin?",
                    "Çıkmak istediğine emin misin?",
                    "Vazgeç", "Çıkış Yap",
                    () -> super.onBackPressed(), getContext());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getVideoInfo(UploadVideo video) {
        fillFields(video);

    }

    @Override
    public void onSuccessUploadVideo(boolean isTrue) {
        // Only the success popup finishes the activity when dismissed; the failure popup leaves
        // the form open for another try.
        View.OnClickListener listener = view -> finish();
        if (isTrue) {
            UtilsDialog.showPopupInformation("TEBRİKLER!", "Başvurun alındı. Bizden haber bekle!",
                    "Tamam", listener, MusicCompetitionActivity.this);
        } else {
            UtilsDialog.showPopupInformation("Bilgi", "Hata meydana geldi", "Tamam",
                    null, MusicCompetitionActivity.this);
        }
    }

    public void onBackIconClicked() {
        onBackPressed();
    }

    public void onSendClicked() {
        // checkFields returns an empty string when the trimmed name, phone, video flag and
        // checkbox pass, or a message to show otherwise.
        String checkVerdict = musicCompetitionPresenterLayer
                .checkFields(
                        etName.getText().toString().trim(), etPhoneNumber.getText().toString().trim(),
                        isVideoSelected, cbUpload.isChecked()
                );
        if (!checkVerdict.equals("")) {
            Toast.makeText(MusicCompetitionActivity.this, checkVerdict, Toast.LENGTH_SHORT).show();
        } else {
            adjustEventTracking();
            musicCompetitionPresenterLayer.postVideo(prepareUploadRequestObj());
        }
    }

    public void onUploadMusicClicked() {
        requestPermission();
    }

    public void onViewClicked() {
        selectVideoFromGallery();
    }

    public void onClickAgreement() {
        UploadVideoAgreement uploadVideoAgreement = new UploadVideoAgreement();

        Bundle args = new Bundle();
        args.putString("agreement_details", getCmsString("upload.checkbox.text", null));
        uploadVideoAgreement.setArguments(args);

        uploadVideoAgreement.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Once a video has been uploaded, replacing it first asks for confirmation. Both paths fetch a
     * new upload token if the previous one was marked as sent, then open the gallery picker for
     * videos.
     */
    private void selectVideoFromGallery() {
        if (isUploadSuccessfull) {
            Runnable runnable = () -> {
                if (musicCompetitionPresenterLayer.isUploadTokenIsSent())
                    musicCompetitionPresenterLayer.getUploadTokenId();
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, RESULT_LOAD_VIDEO);
            };
            UtilsDialog.showPopupGeneral("Emin Misin?",
                    getCmsString("upload.update.text", null),
                    getCmsString("upload.update.no", null),
                    getCmsString("upload.update.yes", null),
                    runnable, getContext());
        } else {
            if (musicCompetitionPresenterLayer.isUploadTokenIsSent())
                musicCompetitionPresenterLayer.getUploadTokenId();
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, RESULT_LOAD_VIDEO);
        }
    }

    private void requestPermission() {
        // Runtime permission requests exist only from API 23 (M). Below that, the permission comes
        // from the manifest, so the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
            } else selectVideoFromGallery();
        } else {
            selectVideoFromGallery();
        }
    }

    /**
     * Watches one field and writes into the given state index whether it holds any text;
     * whitespace counts as text here. Each edit then recomputes the send button colour.
     */
    private void listenText(EditText etView, int place, List<Boolean> state) {
        etView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    state.set(place, true);
                } else {
                    state.set(place, false);
                }
                checkSendButtonColor(state);
            }
        });

    }

    /**
     * Only changes the colour. The button is yellow when name and phone are non-empty, an upload
     * has finished and the agreement box is ticked; for example, a filled form with the box
     * unticked stays grey. Validation on tap is left to checkFields.
     */
    private void checkSendButtonColor(List<Boolean> state) {
        if (state.get(0) && state.get(1) && isUploadSuccessfull && cbUpload.isChecked()) {
            tvSend.setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.app_yellow));
        } else {
            tvSend.setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.light_gray_music));
        }
    }

    /**
     * All labels and hints come from CMS keys through getCmsString. The checkbox title goes
     * through catchParentheses so its braced part becomes a link-styled span in tvAgreement.
     */
    private void setupTextByPageManager() {
        etName.setHint(getCmsString("upload.name.title", null));
        etPhoneNumber.setHint(getCmsString("upload.gsm.title", null));
        etMailAddress.setHint(getCmsString("upload.education.title", null));
        etCity.setHint(getCmsString("upload.university.itemlist", null));
        tvUploadMusic.setText(getCmsString("upload.videoupload.button", null));
        tvDescTitle.setText(getCmsString("upload.desc.title", null));
        etDescription.setHint(getCmsString("upload.max.desc.title", null));
        tvUpdateVideo.setText(getCmsString("upload.video.update", null));
        catchParentheses(getCmsString("upload.checkbox.title", null)
        );
    }

    /**
     * A null record only dismisses the progress indicator. A record with a video id also stores
     * that id in the presenter, marks the video as selected, shows the progress area and calls
     * onFinish, so send can be enabled without uploading again.
     */
    private void fillFields(UploadVideo video) {
        if (video != null) {
            etName.setText(video.getName());
            etPhoneNumber.setText(video.getMsisdn());
            etMailAddress.setText(video.getEducationStatus());
            etCity.setText(video.getEducationDetail());
            etDescription.setText(video.getExplanation());
            if (video.getMedianovaId() != null) {
                musicCompetitionPresenterLayer.setUploadedVideoId(video.getMedianovaId());
                isVideoSelected = true;
                llUploadMusic.setVisibility(View.GONE);
                rlUploadProgressBar.setVisibility(View.VISIBLE);
                tvUploadProgressCount.setVisibility(View.VISIBLE);
                tvSuccessful.setVisibility(View.VISIBLE);
                clProgressUpdateIt.setVisibility(View.VISIBLE);
                onFinish();
            }
        }
        dismissProgress();
    }

    /**
     * Optional fields fall back to a single space when getText() is null.
     */
    private UploadVideo prepareUploadRequestObj() {
        String name = etName.getText().toString();
        String gsm = etPhoneNumber.getText().toString();
        String mailAdress = etMailAddress.getText() != null ? etMailAddress.getText().toString() : " ";
        String education = etCity.getText() != null ? etCity.getText().toString() : " ";
        String description = etDescription.getText() != null ? etDescription.getText().toString() : " ";
        String uploadedMidiaNovaVideoId = musicCompetitionPresenterLayer.getUploadedVideoId();
        String tokenId = musicCompetitionPresenterLayer.getGsmNo();
        return new UploadVideo(gsm, name, uploadedMidiaNovaVideoId, mailAdress, education,
                description, tokenId);
    }

    /**
     * Resets the progress area to zero with the base drawable and empty labels before starting, so
     * leftovers from a previous or failed upload do not show.
     */
    private void uploadProgress(Uri uri) {
        llUploadMusic.setVisibility(View.GONE);
        rlUploadProgressBar.setVisibility(View.VISIBLE);
        tvUploadProgressCount.setVisibility(View.VISIBLE);
        tvSuccessful.setText("");
        tvSuccessful.setVisibility(View.VISIBLE);
        prgUploadVideo.setProgressDrawable(baseProgress);
        tvUploadProgressCount.setText("");
        tvUploadProgressCount.setVisibility(View.VISIBLE);
        prgUploadVideo.setProgress(0);
        checked.setVisibility(View.GONE);
        String upName = etName.getText() != null ? etName.getText().toString() : "";
        musicCompetitionPresenterLayer.uploadVideo(uri, upName);
    }

    // Replaces each "{text}" with "text" plus two spaces (same length) and colors/underlines it
    private void catchParentheses(String text) {
        // The matcher scans the original text while the builder is edited. This works because each
        // replacement has the same length as the match, so later match offsets still line up.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile("\\{(.*?)\\}");
        Matcher matcher = pattern.matcher(text);
        // The number of trailing spaces added to each replacement, kept out of the underline.
        int i = 2;
        while (matcher.find()) {
            spannableStringBuilder.replace(matcher.start(), matcher.end(), matcher.group(1)+ "  ");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // In that example, the colour covers 9 to 16, including the two spaces, while the
            // underline covers only 9 to 14, the word "terms".
            spannableStringBuilder.setSpan(new UnderlineSpan(), matcher.start(), matcher.end() - i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvAgreement.setText(spannableStringBuilder);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_music_competition;
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    String viewName() {
        return null;
    }
}
