/*
 * Request body holding the single transaction id the free-trial reminder is set for.
 */
package app.valvovan.android.data.remote.model.request.user

import com.google.gson.annotations.SerializedName as b_2

data class UserSetFreeTrialReminderRequest(
    @field:b_2("transactionId")
    val transactionId: String
)
