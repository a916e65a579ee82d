package com.teldavex.converter.liverate.exchange.Utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class RatingAndReview {

    var context: Context? = null

    /* This function will display the rating and review pop up of the app.*/

    fun displayRatingAndReviewPopUp(context: Activity){

        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(context, reviewInfo!!)
                flow.addOnCompleteListener { _ ->
                }
            } else {
                // There was some problem, log the error.
                println("We got Error "+task.exception!!)
            }
        }

    }
}
