/*
 * Mirrors text-to-speech utterance progress into the chat fragment's isSpeaking flag, logging each
 * utterance id as it starts, finishes or fails.
 */
package app.valvovan.android.ui.home

import android.speech.tts.UtteranceProgressListener

import app.valvovan.android.util.logI

class SpeechProgressListener internal constructor(private val fragment: ChatFragment) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {
        logI("textToSpeech start $utteranceId")
        fragment.isSpeaking = true
    }

    override fun onDone(utteranceId: String?) {
        logI("textToSpeech done $utteranceId")
        fragment.isSpeaking = false
    }

    override fun onError(utteranceId: String?) {
        logI("textToSpeech error $utteranceId")
        // An error also clears the flag, so a failed utterance does not leave the fragment marked
        // as still speaking.
        fragment.isSpeaking = false
    }
}
