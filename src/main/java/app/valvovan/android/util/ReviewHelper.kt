/*
 * Runs the Google Play in-app review: it requests a ReviewInfo, and if that succeeds it launches
 * the review flow over the given activity and calls complete once the flow finishes.
 */
package app.valvovan.android.util

import android.app.Activity
import android.content.Context

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewHelper(val context: Context) {

  var reviewManager: ReviewManager? = null
  var reviewInfo: ReviewInfo? = null
  fun startReview(activity: Activity, complete: () -> Unit) {
    val manager = ReviewManagerFactory.create(context)
    reviewManager = manager
    val requestFlow = manager.requestReviewFlow()
    requestFlow.addOnCompleteListener { request ->
      if (request.isSuccessful) {
        reviewInfo = request.result
        val flow = reviewManager!!.launchReviewFlow(activity, reviewInfo!!)
        flow.addOnCompleteListener {
          gloRunIfDebug { }
          // complete runs only on this success path; if the request fails, the failure is just
          // logged and the callback is never called.
          complete()
        }
      } else {
        // There was some problem, continue regardless of the result.
        logI("In App ReviewFlow failed to start")
      }
    }
  }
}
