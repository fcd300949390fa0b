/*
 * Single-method callback through which a title string is handed to its listener.
 */
package sg.torneto.common.callback;

public interface WebGameFragmentListener {
    void setTitle(final String title);
}
