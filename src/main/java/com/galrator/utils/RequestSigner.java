/*
 * Computes a request signature. Device fields and transaction fields from an init request are
 * joined with the optional extra and forward-id text and the connection type. A Base64 SHA-256
 * control key, taken from the app's hex secure code and the application name, is appended to that.
 * The Base64 SHA-256 of the whole string is returned. Each call also stores its request, header
 * and extra on the instance.
 */
package com.galrator.utils;

import com.galrator.ElteTraApp;
import com.galrator.remote.model.base.RequestHeader;
import com.galrator.remote.model.init.InitRequest;

public final class RequestSigner {

    public InitRequest initRequest;
    public RequestHeader requestHeader;
    public String extra;

    public final String sign(InitRequest initRequest, String extra) {
        this.initRequest = initRequest;
        this.requestHeader = this.initRequest.getRequestHeader();
        this.extra = extra;
        // A null extra or forward id adds nothing, but any other getter is concatenated as is, so
        // a null one appears as the text null.
        String plainText
                = this.requestHeader.getDeviceInfo().getDeviceId()
                + this.requestHeader.getDeviceInfo().getDeviceModel()
                + this.requestHeader.getDeviceInfo().getDeviceManufacturer()
                + this.requestHeader.getDeviceInfo().getDeviceOs()
                + this.requestHeader.getDeviceInfo().getDeviceOsVersion()
                + this.requestHeader.getTransactionInfo().getApplicationVersion()
                + this.requestHeader.getTransactionInfo().getApplication()
                + (this.extra != null ? this.extra : "")
                + (this.initRequest.getForwardId() != null ? this.initRequest.getForwardId() : "")
                + this.initRequest.getConnectionType();

        // Stays empty when no secure code is set, which leaves the key part as just the
        // application name.
        byte[] skBytes = new byte[0];
        String secureCode = ElteTraApp.secureCode;

        if (secureCode != null) {
            // Two hex characters make one byte, so an odd trailing character is ignored. Non-hex
            // text throws NumberFormatException.
            skBytes = new byte[secureCode.length() / 2];
            for (int i = 0; i < skBytes.length; i++) {
                String v = secureCode.substring(i * 2, i * 2 + 2);
                // Parse the hex substring into a byte value
                byte b = (byte) Integer.parseInt(v, 16);
                skBytes[i] = b;
            }
        }

        // String representation of bytes
        String secureKeyText = new String(skBytes);

        // Key part: secure code text followed by the application name
        StringBuilder keyPart = new StringBuilder();
        keyPart.append(secureKeyText);
        keyPart.append(this.requestHeader.getTransactionInfo().getApplication());

        // SHA-256 of the key part
        String controlKeyBase64 = HashUtils.sha256Base64(keyPart.toString());

        // Build the final message
        String message = plainText + controlKeyBase64;

        // SHA-256(message) and return as base64
        return HashUtils.sha256Base64(message);
    }
}
