/*
 * Maps one stored chat message from the server into a ChatMessageItem for display, resolving its
 * content type, role and feature from integer or string codes. For PDF messages it downloads the
 * file from url through FileDownloader and renders the first page into a preview bitmap.
 * toChatMessageItem waits for that download and rendering before it returns.
 */
package app.valvovan.android.data.remote.model.response.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import app.valvovan.android.data.remote.model.response.config.ImageModelOptionResponse
import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import com.google.gson.annotations.SerializedName
import download.FileDownloader
import format.formatText
import format.highlightCode
import format.toProgrammingLanguage
import item.ChatMessageItem
import java.io.File
import role.ChatRole
import syntax.ProgrammingLanguage

data class ChatMessageResponse(
    @SerializedName("id") val messageId: Int?,
    @SerializedName("message") val message: String,
    @SerializedName("role") val role: Int,
    @SerializedName("contentType") val contentType: Int,
    @SerializedName("url") val url: String?,
    @SerializedName("code") val code: String,
    @SerializedName("featureType") val featureType: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("programmingLanguage")
    val programmingLanguage: String,
    @SerializedName("imageModelOption") val imageModelOption: ImageModelOptionResponse?
) {
    /**
     * Returns the File directly, so the caller waits until the download finishes.
     */
    private fun downloadPdfFile(context: Context, pdfUrl: String): File =
        FileDownloader.downloadFile(context, pdfUrl)

    /**
     * Returns null when file is null or the descriptor cannot be opened. Otherwise it renders page
     * 0 into an ARGB_8888 bitmap at the page's own width and height.
     */
    private fun getPdfFirstPageBitmap(context: Context, file: File?): Bitmap? =
        file?.let {
            // The use block closes the file descriptor once the bitmap is built.
            context.contentResolver.openFileDescriptor(Uri.fromFile(it), "r")?.use { fd ->
                val renderer = PdfRenderer(fd)
                renderer.openPage(0).let { page ->
                    Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { bmp ->
                        val canvas = Canvas(bmp)
                        canvas.drawColor(android.graphics.Color.WHITE) // Ensure white background
                        canvas.drawBitmap(bmp, 0f, 0f, null)
                        // Rendering runs after the white fill, so transparent PDF areas show white
                        // in the preview.
                        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // The page is closed before its renderer, matching PdfRenderer's
                        // one-open-page rule.
                        page.close()
                        renderer.close()
                    }
                }
            }
        }

    /**
     * The content type is resolved first because it decides whether a PDF is fetched and whether
     * the code fields are filled. Example: a PDF type with a null url gives file null, and so
     * bitmap null.
     */
    fun toChatMessageItem(context: Context): ChatMessageItem {
        // An unmatched contentType code leaves type null, which later falls back to TEXT with no
        // file, code or language.
        val type = ChatMessageContentType.entries.find { contentType == it.type }
        val file = if (type?.isPdf() == true) {
            url?.let { downloadPdfFile(context, it) }
        } else {
            null
        }
        val pdfFirstPageBitmap = getPdfFirstPageBitmap(context, file)
        return ChatMessageItem(
            contentType = type ?: ChatMessageContentType.TEXT,
            imageModelOption = imageModelOption?.ratio,
            model = model,
            featureType = featureType?.let { FeatureType.findByFeatureName(it) },
            messageId = messageId,
            message = message.formatText(),
            // Unknown languages are highlighted as Python
            code = if (type?.isCode() == true) code.highlightCode(
                programmingLanguage.toProgrammingLanguage() ?: ProgrammingLanguage.Python
            ) else null,
            programmingLanguage =
            if (type?.isCode() == true) programmingLanguage else null,
            file = file,
            pdfFirstPageBitmap = pdfFirstPageBitmap,
            role = ChatRole.entries.find { role == it.type }
                ?: ChatRole.ROLE_USER,
            url = url
        )
    }
}
