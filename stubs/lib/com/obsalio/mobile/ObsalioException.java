/* Stand-in for the first push SDK API (com.obsalio.mobile, not in the tree; the oldest version calls it). */
package com.obsalio.mobile;

public class ObsalioException extends Exception {
    public ObsalioException(String message) {
        super(message);
    }
}
