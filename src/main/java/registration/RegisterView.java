package registration;

/** The register screen as its presenter sees it; the presenter works on the fragment itself. */
public interface RegisterView {
}
