/*
 * Mutable holder for three request strings: a transfer token, a tckn and a eulaId. Nothing here
 * validates them, so each stays null until set.
 */
package com.meltemex.gnc2.model.galrator;

public class UpdateUserInfoRequest {

    private String transferToken;
    private String tckn;
    private String eulaId;

    public String getTransferToken() {
        return transferToken;
    }

    public void setTransferToken(String transferToken) {
        this.transferToken = transferToken;
    }

    public String getTckn() {
        return tckn;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public String getEulaId() {
        return eulaId;
    }

    public void setEulaId(String eulaId) {
        this.eulaId = eulaId;
    }
}
