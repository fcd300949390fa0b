/*
 * Callback for one confirm-click event, with a flag passed as onCancel.
 */
package sg.torneto.common.callback;

public interface ConfirmListener {
    void onConfirmClick(boolean onCancel);
}
