// Stand-in for Google Sign-In (play-services-auth), which cannot be had here (it needs Google's
// servers). The device has one account, DEVICE_ACCOUNT; the sign-in intent carries it and what the
// options request, and since no sign-in UI exists here the host returns that same intent as the result
// data. The id token is "stub-google-id-token:<email>", the form the backend stand-in accepts. Tasks
// and ApiException are the real play-services ones.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val DEVICE_ACCOUNT = "user@valvovan.local"
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.takeIf { it.action == ACTION_SIGN_IN }?.getStringExtra("account")
            ?: return Tasks.forException(ApiException(Status.RESULT_INTERNAL_ERROR))
        return Tasks.forResult(GoogleSignInAccount(email.takeIf { data.getBooleanExtra("email", false) },
            "stub-google-id-token:$email".takeIf { data.getBooleanExtra("id_token", false) }))
    }
}

class GoogleSignInAccount(val email: String?, val idToken: String?)

class GoogleSignInOptions private constructor(val idToken: Boolean, val email: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var idToken = options.idToken
        private var email = options.email
        fun requestIdToken(serverClientId: String) = apply { idToken = true }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(idToken, email)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(idToken = false, email = false)
    }
}

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("account", GoogleSignIn.DEVICE_ACCOUNT)
            .putExtra("email", options.email).putExtra("id_token", options.idToken)

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
