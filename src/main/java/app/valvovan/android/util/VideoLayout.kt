/*
 * Reads the path, loop, sound, sizing and gravity attributes once, resolves the path to a URI and,
 * only when one resolves, creates a VideoView, adds it and starts it. Looping and muting are
 * applied when the player is prepared; the resume and pause methods do nothing when no VideoView
 * exists.
 */
package app.valvovan.android.util

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.VideoView
import app.valvovan.android.R
import java.io.File

/**
 * Plays path_or_url (an http(s) URL, a file path or a raw resource name) behind its children.
 * When the path names no video, only the layout's background shows.
 */
class VideoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var videoView: VideoView? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VideoLayout)
        val path = a.getString(R.styleable.VideoLayout_path_or_url).orEmpty()
        val loop = a.getBoolean(R.styleable.VideoLayout_loop, true)
        val sound = a.getBoolean(R.styleable.VideoLayout_sound, false)
        val size = if (a.getBoolean(R.styleable.VideoLayout_adjustViewBounds, false)) WRAP_CONTENT else MATCH_PARENT
        // Values 0 and 1 pick START and END; any other, including the default 2, centres the
        // video.
        val gravity = when (a.getInt(R.styleable.VideoLayout_video_gravity, 2)) {
            0 -> Gravity.START
            1 -> Gravity.END
            else -> Gravity.CENTER
        }
        a.recycle()
        // The extension is dropped first, so "intro.mp4" looks up raw/intro; 0 means there is no
        // such resource.
        val raw = resources.getIdentifier(path.substringBeforeLast('.'), "raw", context.packageName)
        // Any path starting with http counts as a URL first, then existing files, then raw
        // resources.
        val uri = when {
            path.startsWith("http") -> Uri.parse(path)
            path.isNotBlank() && File(path).exists() -> Uri.fromFile(File(path))
            path.isNotBlank() && raw != 0 -> Uri.parse("android.resource://${context.packageName}/$raw")
            else -> null
        }
        if (uri != null) videoView = VideoView(context).apply {
            setOnPreparedListener {
                it.isLooping = loop
                if (!sound) it.setVolume(0f, 0f)
            }
            // Returning true marks every playback error as handled, so no error dialog appears.
            setOnErrorListener { _, _, _ -> true }
            setVideoURI(uri)
            this@VideoLayout.addView(this, 0, LayoutParams(size, size, gravity))
            start()
        }
    }

    fun onResumeVideoLayout() {
        videoView?.start()
    }

    fun onPauseVideoLayout() {
        videoView?.pause()
    }
}
