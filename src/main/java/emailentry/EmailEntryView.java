package emailentry;

/** The e-mail entry screen as its presenter sees it; the presenter works on the fragment itself. */
public interface EmailEntryView {
}
