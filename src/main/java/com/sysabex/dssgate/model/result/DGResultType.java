package com.sysabex.dssgate.model.result;

/** Outcome of a login flow as handed back to the host in a DGResult. */
public enum DGResultType {
    SUCCESS_LOGIN("Giri\u015f ba\u015far\u0131l\u0131."),
    SUCCESS_NO_LOGIN("Giri\u015f yap\u0131lmad\u0131."),
    ERROR_APPLICATON("\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."),
    ERROR_SESSION_LOST("Oturumunuz sona erdi."),
    ERROR_USER_QUIT("\u0130\u015flem sonland\u0131r\u0131ld\u0131.");

    private final String resultMessage;

    DGResultType(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
