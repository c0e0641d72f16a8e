/*
 * Dialog fragment that shows the progress layout over a transparent window.
 */
package app.valvovan.android.ui.home.customView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.valvovan.android.databinding.FragmentDialogProgressBinding

class ProgressDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Blocks dismissal by back press or outside touch, so whoever shows it must dismiss it in
        // code.
        isCancelable = false
        // Clearing the window background leaves only the inflated layout visible; the safe calls
        // skip this when no dialog exists.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return FragmentDialogProgressBinding.inflate(inflater, container, false).root
    }
}
