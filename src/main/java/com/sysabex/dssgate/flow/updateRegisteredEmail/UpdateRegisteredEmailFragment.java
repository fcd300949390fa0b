/*
 * Shows one email field and a submit button, and sends the entered address through the presenter.
 * bindViews finds the views, sets localized texts, installs the click handler and then fills the
 * field from the "bundle.key.item" argument. initViews only applies theme styling. On submit, the
 * text is either rejected with an error popup or wrapped in an UpdateRegisteredEmailRequestDto and
 * passed to updateEmailPresenter, which onDestroy releases.
 */
package com.sysabex.dssgate.flow.updateRegisteredEmail;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.gnc2.ui.appSettingList.EmailValidator;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.dialog.PlainOneButtonDialog;
import com.sysabex.dssgate.client.dto.request.UpdateRegisteredEmailRequestDto;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import app.core.ThemeStyler;

import updateemail.UpdateEmailPresenter;

import updateemail.UpdateEmailView;

public class UpdateRegisteredEmailFragment extends BaseLoginFragment implements UpdateEmailView {
	    public UpdateEmailPresenter updateEmailPresenter;

	    public DGTextView titleView;
	    public DGTextView descriptionView;
	    public DGEditText emailField;
	    public TextInputLayout emailWrapper;
	    public DGButton submitButton;
	    public PlainOneButtonDialog preferenceHelper;
	    /**
	     * Email received through the arguments. Resubmitting it unchanged skips format validation.
	     */
	    public String initialEmail;

	    @Override
	    public final int getLayoutId() {
	        return R.layout.dg_fragment_updateregisteredemail;
	    }

	    @Override
	    public final void bindViews(View root) {
	        titleView = root.findViewById(R.id.textViewTitle);
	        descriptionView = root.findViewById(R.id.textViewDescription);
	        emailWrapper = root.findViewById(R.id.textInputLayoutEmailWrapper);
	        emailField = root.findViewById(R.id.editTextEmail);
	        submitButton = root.findViewById(R.id.buttonBottom);

	        titleView.setText(localize("resendmailpage.title"));
	        descriptionView.setText(localize("resendmailpage.description"));
	        emailWrapper.setHint(localize("subtitle.email"));

	        submitButton.setText(localize("resendmail.button.text"));
	        submitButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public final void onClick(View v) {
	            	String errorText;
	                // Empty input is checked first, so it gets the empty-fields message rather
	                // than the invalid-email one.
	                if (TextUtils.isEmpty(emailField.getText())) {
	                	errorText = localize("fields.are.empty");
	                } 
	                else if (emailField.getText().toString().equals(initialEmail) || EmailValidator.isValidEmail(emailField.getText())) {
	                	UpdateRegisteredEmailRequestDto req = new UpdateRegisteredEmailRequestDto();
	                	req.setEmail(emailField.getText().toString());
	                	// updateEmailPresenter must be set before the first valid submit. The
	                	// return skips the error popup below.
	                	updateEmailPresenter.updateRegisteredEmail(req);
	                	return;
	                }
	                else {
	                	errorText = localize("email.is.not.valid");
	                }
	                
	                showErrorPopup(errorText);
	            }
	        });
	        
	        // Read after the listener is installed, but the listener reads initialEmail only when
	        // clicked, so it sees this value.
	        initialEmail = (String) getArgument("bundle.key.item");
	        if(!TextUtils.isEmpty(initialEmail)) {
	        	emailField.setText(initialEmail);
	        }
	    }

	    @Override
	    public final void initViews(ThemeStyler themeManager) {
	    	themeManager.applyTitleColor(titleView);
	        themeManager.applyDescriptionColor(descriptionView);
	        themeManager.tintInputLayout(emailWrapper);
	        themeManager.applyPositiveStyle(submitButton);
	    }

	    @Override
	    public final String getScreenName() {
	        return "Kayıtlı E-mail güncelleme ekranı";
	    }

	    @Override
	    public final void onDestroy() {
	    	// The null check lets the fragment be destroyed even when no presenter was attached.
	    	// The presenter is released before super.onDestroy runs.
	    	if(updateEmailPresenter != null) {
	    		updateEmailPresenter.destroy();
	    	}
	        super.onDestroy();
	    }
	}
