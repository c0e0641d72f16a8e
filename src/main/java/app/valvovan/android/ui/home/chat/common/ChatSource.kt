/*
 * Names every source a chat can start from, mapping each constant to a camel-case string value for
 * serialization or reporting.
 */
package app.valvovan.android.ui.home.chat.common

import kotlinx.serialization.Serializable

@Serializable
enum class ChatSource(val value: String) {
    HOME_TEMPLATE("homeTemplate"),
    EXPLORER_TEMPLATE("explorerTemplate"),
    HISTORY("history"),
    WIDGET("widget"),
    /**
     * This value and SUMMARIZE_PDF's equal the event names of ChatMessageContentType.IMAGE and
     * PDF.
     */
    GENERATE_IMAGE("generateImage"),
    SUMMARIZE_WEB("summarizeWeb"),
    SUMMARIZE_PDF("summarizePdf"),
    WHATS_IN_PHOTO("whatsInPhoto"),
    GENERATE_LOGO("generateLogo"),
    GENERATE_SIGNATURE("generateSignature"),
    GENERATE_TATTOO("generateTattoo"),
    SUMMARIZE_YOUTUBE("summarizeYoutube"),
    DEEP_WEB_SEARCH("deepWebSearch"),
    SUMMARIZE_PROFILE("summarizeProfile"),
    CELEBRITY_MATCH("celebrityMatch"),
    LOCATION_FINDER("locationFinder"),
    EDIT_IMAGE("editImage"),
    ANALYSIS_SELFIE("analysisSelfie"),
    INITIAL("initial")
}
