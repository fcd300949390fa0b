/*
 * Builds an analytics event that carries a user id, a success value and a failure reason, each a
 * nullable string. Gson serializes the fields under short keys. Callers fill the fields through
 * the setters, and eventCode supplies the fixed code required by the ObsalioEvent base.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class AIPictureStatus : ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "twstz"
    }

    override fun eventCode(): String {
        return EVENT_CODE
    }

    @SerializedName("ea")
    private var userId: String? = null

    /**
     * Success is stored as text, so the caller decides how it is written.
     */
    @SerializedName("ee")
    private var success: String? = null

    @SerializedName("eb")
    private var failReason: String? = null

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setSuccess(success: String?) {
        this.success = success
    }

    fun setFailReason(failReason: String?) {
        this.failReason = failReason
    }
}
