/*
 * Submits a password change and loads captcha images through the session manager's service client,
 * updating the change-password fragment given to the constructor. On success, changePassword
 * clears both password fields and then either requires a captcha, calling loadCaptcha through the
 * fragment's presenter field, or shows the result message with a button that closes the activity.
 * loadCaptcha decodes the raw response bytes into the captcha image. Both methods store their call
 * so cancelRequests can cancel it, and every outcome dismisses the loading dialog.
 */
package app.password;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.request.ChangePasswordRequestDto;
import com.sysabex.dssgate.client.dto.response.ChangePasswordResponseDto;
import com.sysabex.dssgate.flow.changePassword.ChangePasswordFragment;

import app.core.AppConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    /**
     * Each field keeps only the latest call of its kind and stays null until a request gets past
     * the client check; this is why cancelRequests tests for null.
     */
    public Call<ChangePasswordResponseDto> changePasswordCall;
    public Call<ResponseBody> captchaCall;

    /**
     * The constructor accepts only a ChangePasswordFragment, so the casts to
     * ChangePasswordFragment below hold for this field.
     */
    @NonNull
    public final ChangePasswordView view;


    /**
     * Registers this presenter in the fragment's presenter field, which the success callback uses to
     * call loadCaptcha.
     */
    public ChangePasswordPresenterImpl(@NonNull ChangePasswordFragment view) {
        this.view = view;
        view.presenter = this;
    }

    @Override
    public void changePassword(ChangePasswordRequestDto reqDto) {

        ChangePasswordView currentView = view;
        ((BaseLoginFragment) currentView).showLoadingDialog();

        // With no service client, show the generic error and return without creating a call.
        if (DGSessionManager.getInstance().dgService == null){
            ((ChangePasswordFragment) currentView).showErrorMessage(AppConfig.getUnknownErrorMessage());
            ((BaseLoginFragment) currentView).dismissLoading();
            return;
        }

        changePasswordCall = DGSessionManager.getInstance().dgService.changePassword(reqDto);
        changePasswordCall.enqueue(new r_2() {
            @Override
            public void onSuccess(Object o) {
                // The cast assumes the callback passes a ChangePasswordResponseDto; both
                // getShowCaptcha and getResultStatus are read from it.
                ChangePasswordResponseDto responseDto = (ChangePasswordResponseDto) o;
                ((BaseLoginFragment) view).dismissLoading();
                ChangePasswordFragment fragment = (ChangePasswordFragment) view;
                // Both new password inputs are cleared on every successful response, whether or not
                // a captcha follows.
                fragment.passwordEdit.setText(null);
                fragment.repeatPasswordEdit.setText(null);
                // Captcha path: require it, show its block and fetch a fresh image; otherwise show
                // the result message whose button closes the activity.
                if (responseDto.getShowCaptcha()) {
                    fragment.captchaRequired = true;
                    fragment.captchaContainer.setVisibility(View.VISIBLE);
                    // This goes through the fragment's presenter field, which the constructor
                    // pointed at this object, and it shows the loading dialog again right after
                    // this callback dismissed it.
                    fragment.presenter.loadCaptcha();
                } else {
                    // The popup's button finishes the host activity through CloseClickListener.
                    fragment.showInfoPopup(responseDto.getResultStatus().getResultMessage(), new CloseClickListener(fragment));
                }
            }

            @Override
            public void onError(String errorMessage) {
                ((BaseLoginFragment) view).dismissLoading();
                ((ChangePasswordFragment) view).showErrorMessage(errorMessage);
            }

            @Override
            public void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                ((BaseLoginFragment) view).finishWithSessionLost();
            }
        });
    }

    @Override
    public void loadCaptcha(){

        ChangePasswordView currentView = view;
        ((BaseLoginFragment) currentView).showLoadingDialog();

        // No client: unlike changePassword, no error is shown; loading is dismissed.
        if (DGSessionManager.getInstance().dgService == null){
            ((BaseLoginFragment) currentView).dismissLoading();
            return;
        }

        // captcha yields a raw ResponseBody rather than a DTO, so a plain Retrofit Callback is
        // used here instead of the three-hook callback used by changePassword.
        captchaCall = DGSessionManager.getInstance().dgService.captcha();
        captchaCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Every path, including an empty body, a non-2xx status and failure, dismisses
                // the loading dialog.
                if (response.isSuccessful()){

                    // A 2xx response can still have a null body, for example on a 204; in that
                    // case the current image is left unchanged.
                    if (response.body() == null) {
                        ((BaseLoginFragment) view).dismissLoading();
                        return;
                    }

                    // decodeStream returns null when the bytes are not a decodable image, and
                    // setImageBitmap(null) then clears the captcha image.
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    // The stream is fully read by decoding before the body is closed, which
                    // releases the connection.
                    response.body().close();
                    ((ChangePasswordFragment) view).captchaImage.setImageBitmap(bitmap);
                    ((BaseLoginFragment) view).dismissLoading();
                }
                else {
                    ((BaseLoginFragment) view).dismissLoading();
                }
            }

            // Network errors and cancellation both arrive here; no error is shown, and the
            // previous captcha image stays.
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                ((BaseLoginFragment) view).dismissLoading();
            }
        });
    }

    @Override
    public void cancelRequests() {
        if (changePasswordCall != null) changePasswordCall.cancel();
        if (captchaCall != null) captchaCall.cancel();
    }
}
