package sg.torneto.tgasdk.module.pay.google;

/**
 * Events of a store payment: 10 store ready, 11 product found (arg2: its details), 12 paid (arg1: order id, arg2:
 * purchase token), 13 consumed; status 1 is success.
 */
public interface GooglePayListener {
    void onGooglePayEvent(int event, int status, Object arg1, Object arg2);
}
