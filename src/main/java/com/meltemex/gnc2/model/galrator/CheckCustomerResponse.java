package com.meltemex.gnc2.model.galrator;

/**
 * Whether the receiver of a transfer must still give an id number or accept the user agreement.
 */
public class CheckCustomerResponse {
    private boolean success;
    private String message;
    private CheckCustomerResponse.Customer data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public CheckCustomerResponse.Customer getData() {
        return data;
    }

    public static class Customer {
        private boolean waitingTCKNX;
        private EulaInfo eulaInfoX;

        public boolean isWaitingTCKNX() {
            return waitingTCKNX;
        }

        public EulaInfo getEulaInfoX() {
            return eulaInfoX;
        }
    }
}
