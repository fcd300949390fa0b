package digitalid;

/** The digital identity screen as its presenter sees it; the presenter works on the fragment itself. */
public interface DigitalIdView {
}
