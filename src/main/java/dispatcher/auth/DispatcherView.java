package dispatcher.auth;

/** The dispatcher screen as its auth flow sees it. */
public interface DispatcherView {

    void onShowLoading();

    void onHideLoading();

    void onSessionLost();
}
