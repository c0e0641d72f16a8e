// Stand-in for Play In-App Review, which cannot be had here (no Play Store, no review UI). The request
// gives a ReviewInfo at once; the launched flow shows nothing (it logs) and completes, as the real one
// does whether or not a review was written. Tasks are the real play-services-tasks ones.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor()

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
        Log.i("ReviewManager", "review flow for ${activity.packageName}: no review UI here, completed")
        return Tasks.forResult(null)
    }
}

object ReviewManagerFactory {
    fun create(context: Context) = ReviewManager()
}
