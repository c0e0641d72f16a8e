/*
 * Assorted helpers on Context and View: app-wide string lookup, random strings, screen metrics,
 * country code, clipboard, a null fallback operator, bitmap capture of views, and share intents.
 * takeScreenshotOfView and verticallyJoin draw views into ARGB_8888 bitmaps. Context.share stores
 * such a bitmap in the media library and sends it as an image.
 */
package app.valvovan.android.util.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import app.valvovan.android.App
import app.valvovan.android.R

import java.io.ByteArrayOutputStream

/**
 * Resolves the resource through App.ctx rather than a caller's context.
 */
fun @receiver:StringRes Int.gloStr() = App.ctx.getString(this)

/**
 * Each character is drawn independently from 62 letters and digits. A length of zero or less gives
 * an empty string, because the range 1..length is then empty.
 */
fun getRandomString(length: Int) = ('a'..'z')
    .plus('A'..'Z')
    .plus('0'..'9')
    .let { charPool ->
        (1..length).map { charPool.random() }
    }.joinToString("")

fun Context.getScreenSize(): DisplayMetrics {
    val displayMetrics: DisplayMetrics = DisplayMetrics()
    val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics
}


fun Context.getCountryIso(): String {
    val telephonyManager: TelephonyManager =
        getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return telephonyManager.networkCountryIso
}


fun Context.copyClipboard(text: String?) = ContextCompat.getSystemService(this, ClipboardManager::class.java)?.setPrimaryClip(
    ClipData.newPlainText("", text)
)

/**
 * Returns the receiver unless it is null, in which case block supplies the value.
 */
infix fun <R> R.orElse(block: () -> R): R {
    return if (this == null) block()
    else this
}

fun takeScreenshotOfView(view: View, height: Int, width: Int): Bitmap? {
    val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    // With a background, let returns Unit from draw, so orElse keeps it. With no background the
    // chain is null, and the canvas is filled white instead.
    view.background?.let { it.draw(c) } orElse { c.drawColor(Color.WHITE) }
    view.draw(c)
    return b
}

/**
 * Stacks three views top to bottom, taking the width from view1 alone. Example: heights 100, 200
 * and 50 give a 350-pixel-tall bitmap, with view2 drawn at y 100 and bottomView at y 300.
 */
fun verticallyJoin(view1: View, view2: View, bottomView: View): Bitmap {
    val widthTop = view1.width
    val heightTop = view1.height
    val widthMiddle = view2.width
    val heightMiddle = view2.height
    val widthBottom = bottomView.width
    val heightBottom = bottomView.height

    val bitmapTop = Bitmap.createBitmap(widthTop, heightTop, Bitmap.Config.ARGB_8888)
    val bitmapMiddle = Bitmap.createBitmap(widthMiddle, heightMiddle, Bitmap.Config.ARGB_8888)
    val bitmapBottom = Bitmap.createBitmap(widthBottom, heightBottom, Bitmap.Config.ARGB_8888)
    val finalWidth = widthTop
    val finalHeight = heightTop + heightMiddle + heightBottom

    val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
    val topCanvas = Canvas(bitmapTop)
    view1.draw(topCanvas)
    val midCanvas = Canvas(bitmapMiddle)
    view2.draw(midCanvas)
    val bottomCanvas = Canvas(bitmapBottom)
    bottomView.draw(bottomCanvas)

    val canvas = Canvas(finalBitmap)
    canvas.drawBitmap(bitmapTop, Matrix(), null)
    canvas.drawBitmap(bitmapMiddle, 0f, view1.height.toFloat(), null)
    canvas.drawBitmap(bitmapBottom, 0f, (heightTop + heightMiddle).toFloat(), null)

    return finalBitmap
}

fun Context.share(ssBitmap: Bitmap) {
    val share = Intent(Intent.ACTION_SEND).setType("image/*")
    val bytes = ByteArrayOutputStream()
    ssBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    // The bitmap is inserted into the media store, and its returned URI string is shared; a null
    // or blank result starts no activity.
    val path = MediaStore.Images.Media.insertImage(contentResolver, ssBitmap, "tempimage" + System.currentTimeMillis(), null)
    if (!path.isNullOrBlank()) {
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        startActivity(share)
    }
}

/**
 * A null receiver builds the intent but starts nothing, since both the subject and startActivity
 * go through safe calls.
 */
fun Context?.shareWithMyFriend() {
    val share = Intent(Intent.ACTION_SEND)
    share.putExtra(Intent.EXTRA_SUBJECT, this?.getString(R.string.app_name))
    share.type = "text/plain"
    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=app.valvovan.android")
    this?.startActivity(share)
}

fun Context?.shareToken(token: String) {
    val share = Intent(Intent.ACTION_SEND)
    share.putExtra(Intent.EXTRA_SUBJECT, this?.getString(R.string.app_name))
    share.type = "text/plain"
    share.putExtra(Intent.EXTRA_TEXT, token)
    this?.startActivity(share)
}
