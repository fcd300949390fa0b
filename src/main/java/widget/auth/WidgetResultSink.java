package widget.auth;

/** Where the widget auth flow reports its outcome (WidgetResultSender). */
public interface WidgetResultSink {
}
