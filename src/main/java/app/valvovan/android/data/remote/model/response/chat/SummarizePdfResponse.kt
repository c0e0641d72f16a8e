/*
 * Builds an assistant PDF message by first downloading the file at pdfUrl and then rendering its
 * first page into a thumbnail. toChatMessageItem runs these two steps in that order, because the
 * thumbnail is read from the downloaded file. A failed download yields a message with neither file
 * nor thumbnail.
 */
package app.valvovan.android.data.remote.model.response.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType
import db.PdfFileDownloader
import oc.ChatRole
import qc.ChatMessageItem
import java.io.File
import com.google.gson.annotations.SerializedName

data class SummarizePdfResponse(
    @SerializedName("roomId") val roomId: Int,
    @SerializedName("messageId") val messageId: Int?,
    @SerializedName("pdfUrl") val pdfUrl: String,
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean,
    @SerializedName("balance") val balance: Float,
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int
) {
    private fun downloadPdfFile(context: Context, pdfUrl: String): File? {
        return PdfFileDownloader.download(context, pdfUrl)
    }

    // Renders the first page of the PDF onto a white bitmap used as a thumbnail.
    private fun getPdfFirstPageBitmap(context: Context, file: File?): Bitmap? {
        // A missing file gives a null thumbnail instead of an exception.
        if (file == null) return null
        // If openFileDescriptor returns null, the safe call skips rendering and the result is
        // null. The use blocks close the descriptor, the renderer and the page even if rendering
        // throws.
        return context.contentResolver
            .openFileDescriptor(Uri.fromFile(file), "r")
            ?.use { descriptor ->
                PdfRenderer(descriptor).use { renderer -> renderer.openPage(0).use { page ->
                    // The bitmap matches the page size one to one, so a 612×792 page gives a
                    // 612×792 bitmap. ARGB_8888 is the format PdfRenderer renders into.
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    Canvas(bitmap).apply {
                        // The white fill makes transparent parts of the page show as white in the
                        // thumbnail.
                        drawColor(Color.WHITE)
                        drawBitmap(bitmap, 0f, 0f, null)
                    }
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // The inner use closes the page, even if rendering throws, before the renderer.
                    bitmap
                } }
            }
    }

    /**
     * Runs synchronously and returns only after the download and render have finished.
     */
    fun toChatMessageItem(context: Context): ChatMessageItem {
        val file = downloadPdfFile(context, pdfUrl)
        val thumbnail = getPdfFirstPageBitmap(context, file)
        return ChatMessageItem(
            type = ChatMessageContentType.PDF,
            feature = FeatureType.SUMMARIZE_PDF,
            databaseId = messageId,
            pdfFile = file,
            pdfThumbnail = thumbnail,
            role = ChatRole.ROLE_ASSISTANT,
        )
    }
}
