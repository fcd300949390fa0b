package app.password;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.client.dto.request.ChangePasswordRequestDto;
import com.sysabex.dssgate.client.dto.response.ChangePasswordResponseDto;

import app.core.AppConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    public Call<ChangePasswordResponseDto> changePasswordCall;
    public Call<ResponseBody> captchaCall;

    @NonNull
    public final ChangePasswordView view;


    /**
     * Registers this presenter in the fragment's f field, which the success callback uses to call
     * loadCaptcha.
     */
    public ChangePasswordPresenterImpl(@NonNull com.sysabex.dssgate.flow.changePassword.b_2 view) {
        this.view = view;
        view.f = this;
    }

    @Override
    public void changePassword(ChangePasswordRequestDto reqDto) {

        ChangePasswordView currentView = view;
        ((com.sysabex.dssgate.b_2) currentView).p();

        // With no client in e_3, show the generic error and return without creating a call.
        if (com.sysabex.dssgate.c.b().e_3 == null){
            ((com.sysabex.dssgate.flow.changePassword.b_2) currentView).f(AppConfig.getUnknownErrorMessage());
            ((com.sysabex.dssgate.b_2) currentView).r();
            return;
        }

        changePasswordCall = com.sysabex.dssgate.c.b().e_3.changePassword(reqDto);
        changePasswordCall.enqueue(new r_2() {
            @Override
            public void a(Object o) {
                ChangePasswordResponseDto responseDto = (ChangePasswordResponseDto) o;
                ((com.sysabex.dssgate.b_2) view).r();
                com.sysabex.dssgate.flow.changePassword.b_2 fragment = (com.sysabex.dssgate.flow.changePassword.b_2) view;
                // Both inputs are cleared on every successful response, whether or not a captcha
                // follows.
                fragment.o.setText(null);
                fragment.r.setText(null);
                // Captcha path: set z, show u and fetch a fresh image; otherwise show the result
                // message whose button closes the activity.
                if (responseDto.getShowCaptcha()) {
                    fragment.z = true;
                    fragment.u.setVisibility(View.VISIBLE);
                    fragment.f.loadCaptcha();
                } else {
                    fragment.m(responseDto.getResultStatus().getResultMessage(), new CloseClickListener(fragment));
                }
            }

            @Override
            public void b(String errorMessage) {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.flow.changePassword.b_2) view).f(errorMessage);
            }

            @Override
            public void c() {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.b_2) view).s();
            }
        });
    }

    @Override
    public void loadCaptcha(){

        ChangePasswordView currentView = view;
        ((com.sysabex.dssgate.b_2) currentView).p();

        // No client: unlike changePassword, no error is shown, only r().
        if (com.sysabex.dssgate.c.b().e_3 == null){
            ((com.sysabex.dssgate.b_2) currentView).r();
            return;
        }

        captchaCall = com.sysabex.dssgate.c.b().e_3.captcha();
        captchaCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Every path, including an empty body, a non-2xx status and failure, ends with
                // r().
                if (response.isSuccessful()){

                    if (response.body() == null) {
                        ((com.sysabex.dssgate.b_2) view).r();
                        return;
                    }

                    // decodeStream returns null for data it cannot decode, and
                    // setImageBitmap(null) then clears the image.
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    ((com.sysabex.dssgate.flow.changePassword.b_2) view).x.setImageBitmap(bitmap);
                    ((com.sysabex.dssgate.b_2) view).r();
                }
                else {
                    ((com.sysabex.dssgate.b_2) view).r();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                ((com.sysabex.dssgate.b_2) view).r();
            }
        });
    }

    @Override
    public void cancelAll() {
        if (changePasswordCall != null) changePasswordCall.cancel();
        if (captchaCall != null) captchaCall.cancel();
    }
}
