/*
 * Generated ButterKnife binder for MusicCompetitionActivity. bind looks up each view by resource
 * id in source, casts it to the type of the matching target field and stores it there. Four views
 * also get click listeners that forward to the activity's handler methods. unbind clears the same
 * fields again. The activity calls ButterKnife.bind(this) in onCreate before it touches any view
 * field, so every field is filled by then.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class MusicCompetitionActivity$$ViewBinder<T extends MusicCompetitionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each listener captures target, not view, so reassigning
    // view later does not change which handler runs.
    View view;
    // findRequiredView fails with an exception carrying the description string when the id is
    // missing from source. castView fails when the found view does not match the field type. A
    // wrong layout therefore breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_mail_address, "field 'etMailAddress'");
    target.etMailAddress = finder.castView(view, R.id.et_mail_address, "field 'etMailAddress'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.toolbar_back_icon, "field 'toolbarBackIcon' and method 'onBackIconClicked'");
    target.toolbarBackIcon = finder.castView(view, R.id.toolbar_back_icon, "field 'toolbarBackIcon'");
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a fast
    // double tap calls onBackIconClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onSendClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The send handler runs validation and posting in the activity, so debouncing here keeps a
    // double tap from posting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upload_music, "field 'llUploadMusic' and method 'onUploadMusicClicked'");
    target.llUploadMusic = finder.castView(view, R.id.ll_upload_music, "field 'llUploadMusic'");
    // Forwards to onUploadMusicClicked, which starts the storage-permission check and then the
    // gallery picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadMusicClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.prg_upload_video, "field 'prgUploadVideo'");
    target.prgUploadVideo = finder.castView(view, R.id.prg_upload_video, "field 'prgUploadVideo'");
    view = finder.findRequiredView(source, R.id.tv_upload_progress_count, "field 'tvUploadProgressCount'");
    target.tvUploadProgressCount = finder.castView(view, R.id.tv_upload_progress_count, "field 'tvUploadProgressCount'");
    view = finder.findRequiredView(source, R.id.tv_successful, "field 'tvSuccessful'");
    target.tvSuccessful = finder.castView(view, R.id.tv_successful, "field 'tvSuccessful'");
    // The progress-area container is itself clickable. Its handler, onViewClicked, reopens the
    // gallery so the user can replace the uploaded video.
    view = finder.findRequiredView(source, R.id.cl_progress_update_it, "field 'clProgressUpdateIt' and method 'onViewClicked'");
    target.clProgressUpdateIt = finder.castView(view, R.id.cl_progress_update_it, "field 'clProgressUpdateIt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_upload_progress_bar, "field 'rlUploadProgressBar'");
    target.rlUploadProgressBar = finder.castView(view, R.id.rl_upload_progress_bar, "field 'rlUploadProgressBar'");
    view = finder.findRequiredView(source, R.id.checked, "field 'checked'");
    target.checked = finder.castView(view, R.id.checked, "field 'checked'");
    view = finder.findRequiredView(source, R.id.tv_music_competition_toolbar, "field 'tvToolbar'");
    target.tvToolbar = finder.castView(view, R.id.tv_music_competition_toolbar, "field 'tvToolbar'");
    view = finder.findRequiredView(source, R.id.tv_music_competition_title, "field 'tvMusicCompetititonTitle'");
    target.tvMusicCompetititonTitle = finder.castView(view, R.id.tv_music_competition_title, "field 'tvMusicCompetititonTitle'");
    view = finder.findRequiredView(source, R.id.tv_description_title, "field 'tvDescTitle'");
    target.tvDescTitle = finder.castView(view, R.id.tv_description_title, "field 'tvDescTitle'");
    view = finder.findRequiredView(source, R.id.tv_upload_type, "field 'tvUploadType'");
    target.tvUploadType = finder.castView(view, R.id.tv_upload_type, "field 'tvUploadType'");
    view = finder.findRequiredView(source, R.id.tv_upload_music, "field 'tvUploadMusic'");
    target.tvUploadMusic = finder.castView(view, R.id.tv_upload_music, "field 'tvUploadMusic'");
    view = finder.findRequiredView(source, R.id.tv_update_video, "field 'tvUpdateVideo'");
    target.tvUpdateVideo = finder.castView(view, R.id.tv_update_video, "field 'tvUpdateVideo'");
    view = finder.findRequiredView(source, R.id.cb_upload, "field 'cbUpload'");
    target.cbUpload = finder.castView(view, R.id.cb_upload, "field 'cbUpload'");
    // Tapping the agreement text opens the agreement dialog. Ticking the box is a separate
    // control, cbUpload.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClickAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgreement();
      }
    });
  }

  /**
   * Clears only the field references. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.etMailAddress = null;
    target.etCity = null;
    target.toolbarBackIcon = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.etDescription = null;
    target.tvSend = null;
    target.llUploadMusic = null;
    target.prgUploadVideo = null;
    target.tvUploadProgressCount = null;
    target.tvSuccessful = null;
    target.clProgressUpdateIt = null;
    target.rlUploadProgressBar = null;
    target.checked = null;
    target.tvToolbar = null;
    target.tvMusicCompetititonTitle = null;
    target.tvDescTitle = null;
    target.tvUploadType = null;
    target.tvUploadMusic = null;
    target.tvUpdateVideo = null;
    target.cbUpload = null;
    target.tvAgreement = null;
  }
}
