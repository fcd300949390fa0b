package updateemail;

/** The registered e-mail update screen as its presenter sees it; the presenter works on the fragment itself. */
public interface UpdateEmailView {
}
