/*
 * Bottom sheet that shows a web page full screen in a WebView, reading the address from a WebUrl
 * in its arguments. A progress dialog is shown during setup and hidden when a page finishes
 * loading or the sheet is dismissed. When isReadPdf is set, the address is opened through an
 * online document viewer instead of being loaded directly.
 */
package app.valvovan.android.ui.home

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebView
import android.webkit.WebViewClient
import app.valvovan.android.base.BaseSheetFragment
import app.valvovan.android.databinding.SheetWebviewBinding
import app.valvovan.android.util.ext.showDialogProgress
import kotlinx.parcelize.Parcelize

class WebviewSheet : BaseSheetFragment<SheetWebviewBinding>(SheetWebviewBinding::inflate) {

    @Parcelize
    data class WebUrl(val url:String, val isReadPdf: Boolean = false): Parcelable
    override val enabledDraggable = false

    override val cancelable = true

    override fun onDismiss(dialog: DialogInterface) {
        // The if has no braces, so it guards only the progress call; super.onDismiss always runs.
        if (isAdded)
        showDialogProgress(false)
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Stores the WebUrl under EXT1, the key initUI reads back. A sheet built without it gets a
         * null url and loads nothing.
         */
        fun create(web: WebUrl) =
           WebviewSheet()
                .apply {
                    arguments = Bundle().apply { putParcelable(EXT1,  web)}
                }

    }

    override fun initUI() {

        if (isAdded)
        showDialogProgress(true)

        val url = arguments?.getParcelable<WebUrl>(EXT1)

        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true

        }
        binding.webView.webViewClient = object : WebViewClient(){
            // Every link is reloaded in this same WebView. Returning true means the WebView never
            // handles the navigation itself or hands it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    view?.loadUrl(it)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (isAdded)
                showDialogProgress(false)
            }
        }

        url?.let {
            it.url.let { theUrl ->
                if (it.isReadPdf){
                    // The document address is percent-encoded so that its own '?' and '&' stay
                    // inside the viewer's url parameter.
                    binding.webView.loadUrl("https://docs.google.com/viewer?url=${Uri.encode(theUrl)}")
                } else{
                    binding.webView.loadUrl(theUrl)
                }
            }
        }

        binding.closeIv.setOnClickListener { dismiss() }
    }

    override val isFullScreen = true

}
