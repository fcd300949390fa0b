package presenter;

import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;

/** A screen that shows the outcome of a LoginPresenter. */
public interface LoginView {

    void setPresenter(LoginPresenter presenter);

    void showLoading();

    void hideLoading();

    void showErrorMessage(String errorMessage);

    void onSessionLost();

    void handleLoginResult(McLoginResultResponseDto response);
}
