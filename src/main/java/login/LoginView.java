package login;

/** The login page as its presenter sees it; the presenter casts it to LoginPageFragment. */
public interface LoginView {
}
