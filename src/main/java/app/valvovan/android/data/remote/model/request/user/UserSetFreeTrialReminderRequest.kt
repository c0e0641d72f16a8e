/*
 * Request body holding the single transaction id the free-trial reminder is set for.
 */
package app.valvovan.android.data.remote.model.request.user

import com.google.gson.annotations.SerializedName

data class UserSetFreeTrialReminderRequest(
    @field:SerializedName("transactionId")
    val transactionId: String
)
