/*
 * Base bottom-sheet dialog fragment that inflates a ViewBinding through the constructor-supplied
 * function and runs the listeners, initUI and observers hooks once the view exists. Subclasses
 * override the open properties to choose the theme, cancelability, dragging and full-screen mode.
 * Full-screen mode changes both how onCreateDialog builds the dialog and how onStart sizes the
 * sheet's container. It also offers Navigation-component helpers, a nested web view sheet,
 * system-bar helpers, and reading a notification tracking id from the host activity's intent.
 */
package app.valvovan.android.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.valvovan.android.R
import app.valvovan.android.ui.home.WebviewSheet
import app.valvovan.android.util.FirebaseMessagingService
import app.valvovan.android.util.gloRunSafely
import app.valvovan.android.util.logI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseSheetFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomSheetDialogFragment() {
    private var _binding: VB? = null
    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView window, because
     * _binding is null there.
     */
    val binding: VB get() = _binding!!

    companion object {
        val EXT1 = "EXT1"
        val EXT2 = "EXT2"
        val EXT3 = "EXT3"
    }

    /**
     * cancelable and enabledDraggable are applied only in the full-screen branch of
     * onCreateDialog; otherwise the dialog keeps its defaults.
     */
    open val cancelable: Boolean = false
    open val enabledDraggable: Boolean = true
    open val isFullScreen: Boolean = false
    open val sheetTheme: Int = R.style.PopSheetStyle

    /**
     * onCreateDialog reads this through theme, so sheetTheme decides the dialog style.
     */
    override fun getTheme(): Int = sheetTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        logI("onCreate " + javaClass.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logI("onCreateView " + javaClass.simpleName)
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logI("onViewCreated " + javaClass.simpleName)
        super.onViewCreated(view, savedInstanceState)
        // Hooks run in a fixed order: listeners, then initUI, then observers, all after binding is
        // set.
        listeners()
        initUI()
        observers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both branches set peekHeight to the full physical screen height from system resources.
        // Only the full-screen branch starts expanded and applies the drag and cancel settings.
        return if (isFullScreen) {
            val dialog = BottomSheetDialog(requireContext(), theme)
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                isDraggable = enabledDraggable
            }
            isCancelable = cancelable
            dialog
        } else {
            val dialog = BottomSheetDialog(requireContext(), theme)
            dialog.behavior.apply {
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
            dialog
        }
    }

    open fun initUI() {
    }

    open fun listeners() {
    }

    open fun observers() {
    }

    override fun onStart() {
        super.onStart()
        logI("onStart " + javaClass.simpleName)
        // By onStart the view sits inside the dialog's container, so stretching that parent to
        // MATCH_PARENT lets the expanded sheet fill the screen.
        if (isFullScreen) {
            requireView().parent?.let {
                if (it is ViewGroup) {
                    it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override fun onDestroyView() {
        logI("onDestroyView " + javaClass.simpleName)
        // Drops the binding so the destroyed view tree is not kept alive by a fragment that
        // outlives its view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * return [String] from context getString()
     */
    fun str(resId: Int): String {
        return getString(resId)
    }

    /**
     * Navigate back or close
     */
    fun dismissSheet() = findNavController().navigateUp()

    /**
     * Navigate back
     */
    fun goBack() = findNavController().popBackStack()

    /**
     * Navigate with NavDirection that contains includes action and arg
     */
    fun navigate(directions: NavDirections) =
        findNavController().navigate(directions)

    /**
     * Alternate send type
     */
    fun navigate(id: Int, data: Parcelable? = null) =
        gloRunSafely { findNavController().navigate(id, bundleOf("data" to data)) }

    fun openWebView(url:String) {
        webFragment = null
        webFragment = WebviewSheet.create(
            WebviewSheet.WebUrl(url, false)
        )
        // Shown with childFragmentManager, so the web sheet is nested under this sheet.
        showBottomSheetDialogFragment(webFragment)
    }

    /**
     * Holds the most recently created web sheet; openWebView replaces it on each call.
     */
    private var webFragment: WebviewSheet? = null

    private fun showBottomSheetDialogFragment(fragment: BottomSheetDialogFragment?) {
        // Returns without showing when there is no fragment or it is already added, so the same
        // instance is never shown twice.
        if (fragment == null || fragment.isAdded) {
            return
        }
        fragment.show(childFragmentManager, fragment.tag)
    }

    /**
     * Sets the status bar color of the sheet's dialog window, if there is one
     */
    fun setStatusBarColorIfPossible(colorId: Int) {
        // Does nothing while there is no dialog or window. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // the window paint its own status bar colour.
        dialog?.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = colorId
        }
    }

    /**
     * hideSystemUI
     * @param hide also hide the status bar
     */
    fun hideSystemUI(window: Window?, hide: Boolean = false) {
        window?.let {
            // The navigation bar is made transparent on every API level before the bars are
            // hidden.
            it.navigationBarColor = ContextCompat.getColor(requireActivity(), R.color.transparent)
        }

        // API 30 and above use WindowInsetsController; older versions fall back to the deprecated
        // systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
            window?.insetsController?.apply {
                if (hide) {
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                } else {
                    hide(WindowInsets.Type.navigationBars())
                }
                // A swipe brings hidden bars back only temporarily.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // flags keeping display stable and hidden
            @Suppress("DEPRECATION")
            window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE // hide layout if hide Navigation also
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // hide navigation Bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // old way for show full screen
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // show full screen
                    )
        }
    }

    /**
     * Returns the tracking id only when the activity was started with action ACTION_NOTIFICATION;
     * otherwise, or when the extra is missing, it returns an empty string.
     */
    fun getBaseIntentId(): String {
        val intent = requireActivity().intent
        var id = ""
        if (intent != null) {
            val action = intent.action
            // show special fragment from notification
            if (action == "ACTION_NOTIFICATION") {
                // Clearing the action afterwards makes later calls on the same intent return an
                // empty string, so the notification is handled once.
                id = intent.extras?.getString(FirebaseMessagingService.TRACKING_ID) ?: ""
                //removing action only for notification
                intent.action = null
            }

        }
        return id
    }
}
