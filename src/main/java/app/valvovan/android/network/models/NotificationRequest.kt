/*
 * Carries a single token string as a BaseRequest subclass.
 */
package app.valvovan.android.network.models

import app.valvovan.android.base.BaseRequest

data class NotificationRequest (val token: String): BaseRequest()
