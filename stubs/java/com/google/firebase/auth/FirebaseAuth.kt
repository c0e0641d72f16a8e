// Stand-in for Firebase Authentication, which cannot be had here (it needs Google's servers): no
// Firebase session exists here, so there is no current user and signing out has nothing to end.
package com.google.firebase.auth

class FirebaseUser private constructor()

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? = null

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance() = instance
    }
}
