/*
 * Shows a short banner in its own window near the top of an activity, then fades it out and
 * removes it. show builds the view, fills the icon and message from a NotificationUIModel,
 * schedules remove after DISPLAY_DURATION and adds the view to the WindowManager. remove animates
 * alpha to zero and detaches the view when the animation ends. Callers may keep the returned view
 * to call remove earlier.
 */
package app.valvovan.android.ui.home.customView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.valvovan.android.databinding.LayoutNotificationBinding
import app.valvovan.android.util.logE
import app.valvovan.android.util.ext.showTextOrGone

class NotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        LayoutNotificationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Reading binding here forces the lazy inflation, so the layout is attached at
        // construction rather than on first access.
        binding
    }

    fun remove() {
        // Only a view that is currently shown is faded; otherwise the call does nothing.
        if (isShown) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator.duration = 200
            // Alpha falls from 1 to 0 over 200 ms.
            animator.addUpdateListener { valueAnimator -> alpha = valueAnimator.animatedValue as Float }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // removeView throws if the view is no longer attached to this window manager;
                    // the exception is logged instead of propagated.
                    try {
                        wm?.removeView(this@NotificationView)
                    } catch (e: Exception) {
                        e.logE()
                    }

                }
            })
            animator.start()
        }
    }

    companion object {
        private const val DISPLAY_DURATION = 2000L
        private const val TOOLBAR_HEIGHT = 56.0f

        fun show(uiModel: NotificationUIModel, activity: Activity): NotificationView {
            // The window spans the full width with a wrapped height. It sits as a panel over the
            // activity's window, and FLAG_NOT_FOCUSABLE leaves key input with the activity.
            val layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // The visible frame's top lies below the status bar, so the banner starts 25 px under
            // it; for example, rect.top 72 gives y 97.
            layoutParams.y = rect.top + 25

            val notificationView = NotificationView(activity)
            notificationView.binding.message.showTextOrGone(uiModel.message)
            notificationView.binding.image.setImageResource(uiModel.type.bg)
            // Auto-dismiss is queued 2000 ms ahead, after which the 200 ms fade runs.
            notificationView.postDelayed({ notificationView.remove() }, DISPLAY_DURATION)

            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // If no WindowManager is returned, the view is never added but is still returned.
            windowManager?.addView(notificationView, layoutParams)

            return notificationView
        }
    }
}
