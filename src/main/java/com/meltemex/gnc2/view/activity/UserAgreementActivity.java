/*
 * Shows the terms and conditions carried by a user upsert response and records the user's
 * acceptance. newIntent packs the response and an optional follow-up Intent into extras, and
 * onCreate reads them back. onCreate then renders the HTML terms, labels the agreement checkbox,
 * and shows the optional consent row when the response asks for it. accept sends both checkbox
 * states to the server, and on success, success opens the next screen and clears the task.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.ActionResult;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.TTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class UserAgreementActivity extends BaseActivity {

    ImageView ivToolbarLeft;
    Toolbar toolbar;
    TTextView chooseProfilePhotoLabel;
    WebView webView;
    CheckBox chckCustom;
    TTextView checkbox1TextView;
    LinearLayout checkbox1Layout;
    CheckBox chckUa;
    LinearLayout IHaveReadAndAcceptCheckboxLayout;
    TTextView tvContinue;
    RelativeLayout activityUserAgreement;
    TTextView tvUa;


    UpsertUserResponse upsertUserResponse;
    /**
     * Holds the follow-up Intent to launch after acceptance; when it is null, success falls back
     * to the welcome screen.
     */
    Intent intentParams;
    static final String UPSERT_USER_RESPONSE = "upsertUserResponse";
    static final String INTENT = "intent";

    public static void newIntent(Context context, UpsertUserResponse urr, Intent i) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra(UPSERT_USER_RESPONSE, urr);
        intent.putExtra(INTENT, i);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // getExtras must be non-null here, so this activity has to be opened through newIntent or
        // with both extras present.
        intentParams = (Intent) getIntent().getExtras().get(INTENT);
        upsertUserResponse = (UpsertUserResponse) getIntent().getExtras().get(UPSERT_USER_RESPONSE);

        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        // A null base URL makes the WebView load the HTML against about:blank.
        webView.loadDataWithBaseURL(null, upsertUserResponse.getGncTermsAndConditionsText(), "text/html", "UTF-8", null);


        tvUa.setText(upsertUserResponse.getGncTermsAndConditionsCheckbox());

        chckUa.setOnCheckedChangeListener(listener);
        // The response flag controls only the row's visibility; setEtkSpannable still styles its
        // text either way.
        if (upsertUserResponse.isShowEtkCheckbox())
            checkbox1Layout.setVisibility(View.VISIBLE);
        else
            checkbox1Layout.setVisibility(View.GONE);
        setEtkSpannable();

    }


    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_user_agreement;

    }

    @Override
    String viewName() {
        return null;
    }

    public void onBackIconClick() {
        onBackPressed();
    }

    public void accept() {

        // If the agreement box is unchecked, nothing is sent and only a validation popup appears.
        if (chckUa.isChecked()) {
            NetworkService service = gncApplication.getNetworkService();
            showProgress();
            // The request carries the token and the optional consent choice. A result without
            // success just dismisses the progress and leaves the user on this screen.
            service.getPreparedObservable(service.getAPI().acceptPermission(gncApplication.getToken(),chckCustom.isChecked()), ActionResult.class, false, false).subscribe(new Observer<ActionResult>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    dismissProgress();
                }

                @Override
                public void onNext(ActionResult actionResult) {
                    if (actionResult.getSuccess())
                        success();
                    dismissProgress();

                }
            });

        }else  UtilsDialog.showPopupInformation(getString(R.string.validation_dialog_title_text),
                getString(R.string.validation_dialog_accept_terms_conditions_message),
                getString(R.string.ok_button_text), null, this);

    }

    /**
     * finishAffinity closes this activity and those below it in the task, so back from the next
     * screen cannot return here.
     */
    private void success() {
        if (intentParams != null) {
            startActivity(intentParams);
        } else
            WelcomeActivity.newIntent(getContext());

        finishAffinity();
    }

    /**
     * Yellow with black text marks continue as active, and soft gray with white text marks it as
     * inactive. onCreate never calls this listener, so the colours change only after the first
     * toggle.
     */
    CompoundButton.OnCheckedChangeListener listener= new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (chckUa.isChecked()) {
                tvContinue.setBackgroundResource(R.color.app_yellow);
                tvContinue.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            } else {
                tvContinue.setBackgroundResource(R.color.soft_gray);
                tvContinue.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            }
        }
    };

    private void setEtkSpannable() {
        // When the text is null, the consent label keeps its layout text and gets no click
        // handler.
        if(upsertUserResponse.getEtkText()==null)
            return;
        String userString=upsertUserResponse.getEtkText().trim();
        catchParentheses(userString);

    }

    // Replaces each "{text}" with "text  " (same length) and styles it as a link
    private void catchParentheses(String targetString) {
        // The matcher runs on the original string, which works because each replacement has the
        // same length. For "See {terms}." the match spans 4..11 and becomes "terms  ". Blue then
        // covers 4..11, and the underline covers 4..9, which is just the word without the two
        // padding spaces.
        SpannableStringBuilder sb = new SpannableStringBuilder(targetString);
        Pattern regex = Pattern.compile("\\{(.*?)\\}");
        Matcher match = regex.matcher(targetString);
        while (match.find()) {
            sb.replace(match.start(), match.end(), ((match.group(1)) + "  "));
            sb.setSpan(new ForegroundColorSpan(Color.BLUE), match.start(), match.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new UnderlineSpan(), match.start(), match.end() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        checkbox1TextView.setText(sb);
        // Tapping anywhere on the label ticks the consent box and opens EtkActivity with the whole
        // response under "etk_text".
        checkbox1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chckCustom.setChecked(true);
                Intent intent = new Intent(getContext(), EtkActivity.class);
                intent.putExtra("etk_text", upsertUserResponse);
                startActivity(intent);
            }
        });
    }


}
