/*
 * Builds and shows two modal dialogs from an Activity: a plain alert, and a reward variant with a
 * close icon. Both get a titleless, full-width, non-cancelable window from createDialog. Both fill
 * the title and description through showTextOrGone, and pass the clicked view and the dialog to
 * the caller's callbacks.
 */
package app.valvovan.android.util.ext

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.valvovan.android.R

/**
 * Button clicks do not dismiss the dialog. Callbacks must call dismiss themselves, because back
 * press and outside taps are disabled.
 */
fun Activity.showAlertDialog(
    title: String,
    description: String?,
    positiveActionText: String?,
    positiveActionClick: (View, Dialog) -> Unit,
    negativeActionText: String = "",
    negativeActionClick: ((View, Dialog) -> Unit)? = null
) {

    val dialog = createDialog(R.layout.layout_custom_alert_dialog, false)

    val dialogTitle: TextView = dialog.findViewById(R.id.dialogTitle)
    val dialogDesc: TextView = dialog.findViewById(R.id.dialogDesc)
    val dialogDone: TextView = dialog.findViewById(R.id.dialogDone)
    val dialogCancel: TextView = dialog.findViewById(R.id.dialogCancel)

    dialogTitle.showTextOrGone(title)
    dialogDesc.showTextOrGone(description)

    dialogDone.text = positiveActionText
    dialogDone.setOnClickListener { positiveActionClick.invoke(it, dialog) }

    dialogCancel.text = negativeActionText

    // The cancel button shows only when a negative callback is passed, so a callback with the
    // default empty text gives a blank but visible button.
    dialogCancel.visibility = if (negativeActionClick == null) View.GONE else View.VISIBLE
    dialogCancel.setOnClickListener { negativeActionClick?.invoke(it, dialog) }

    dialog.show()
}

/**
 * Same flow as showAlertDialog, except the positive label lives in dialogDoneTv inside the
 * clickable FrameLayout.
 */
fun Activity.showRewardDialog(
    title: String,
    description: String?,
    positiveActionText: String?,
    positiveActionClick: (View, Dialog) -> Unit,
    negativeActionText: String = "",
    negativeActionClick: ((View, Dialog) -> Unit)? = null
) {

    val dialog = createDialog(R.layout.layout_reward_alert_dialog, false)

    val dialogTitle: TextView = dialog.findViewById(R.id.dialogTitle)
    val dialogDesc: TextView = dialog.findViewById(R.id.dialogDesc)
    val dialogDone: FrameLayout = dialog.findViewById(R.id.dialogDone)
    val dialogDoneTv: TextView = dialog.findViewById(R.id.dialogDoneTv)
    val dialogCancel: TextView = dialog.findViewById(R.id.dialogCancel)
    val close: ImageView = dialog.findViewById(R.id.closeIv)

    dialogTitle.showTextOrGone(title)
    dialogDesc.showTextOrGone(description)

    dialogDoneTv.text = positiveActionText
    dialogDone.setOnClickListener { positiveActionClick.invoke(it, dialog) }

    dialogCancel.text = negativeActionText

    dialogCancel.visibility = if (negativeActionClick == null) View.GONE else View.VISIBLE
    dialogCancel.setOnClickListener { negativeActionClick?.invoke(it, dialog) }

    // The close icon is the one control that dismisses without a caller callback.
    close.setOnClickListener { dialog.dismiss() }

    dialog.show()
}

private fun Activity.createDialog(
    layoutRes: Int,
    isCancelable: Boolean = false
): Dialog {
    val dialog = Dialog(this)
    // Window features must be requested before setContentView adds content.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(layoutRes)
    dialog.setCancelable(isCancelable)
    dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // A transparent window lets only the layout's own background show around its content.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
}
