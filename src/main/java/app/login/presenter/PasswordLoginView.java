package app.login.presenter;

/** The screen of this presenter; the presenter casts it to the fragment to update it. */
public interface PasswordLoginView {
}
