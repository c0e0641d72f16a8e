/*
 * Maps each chat feature to a lookup name, the ChatSource its chat opens with, and a camelCase
 * event name. The entries are fixed constants, and findByFeatureName is the only reverse lookup.
 */
package app.valvovan.android.ui.common

import app.valvovan.android.ui.home.chat.common.ChatSource
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, an enum is encoded by its entry name, such as "SUMMARIZE_PDF", and
 * not by featureName or eventName.
 */
@Serializable
enum class FeatureType(
    val featureName: String,
    val chatSource: ChatSource,
    val eventName: String
) {
    AI_IMAGE_GENERATION("GenerateImage", ChatSource.GENERATE_IMAGE, "generateImage"),
    SUMMARIZE_WEB_PAGE("SummarizeWeb", ChatSource.SUMMARIZE_WEB, "summarizeWeb"),
    SUMMARIZE_PDF("SummarizePdf", ChatSource.SUMMARIZE_PDF, "summarizePdf"),
    WHATS_IN_PHOTO("WhatsInPhoto", ChatSource.WHATS_IN_PHOTO, "whatsInPhoto"),
    GENERATE_LOGO("GenerateLogo", ChatSource.GENERATE_LOGO, "generateLogo"),

    GENERATE_SIGNATURE("GenerateSignature", ChatSource.GENERATE_SIGNATURE, "generateSignature"),
    GENERATE_TATTOO("GenerateTattoo", ChatSource.GENERATE_TATTOO, "generateTattoo"),
    DEEP_WEB_SEARCH("DeepWebSearch", ChatSource.DEEP_WEB_SEARCH, "deepWebSearch"),
    SUMMARIZE_YOUTUBE("SummarizeYoutube", ChatSource.SUMMARIZE_YOUTUBE, "summarizeYoutube"),
    CELEBRITY_MATCH("CelebrityMatch", ChatSource.CELEBRITY_MATCH, "celebrityMatch"),
    LOCATION_FINDER("LocationFinder", ChatSource.LOCATION_FINDER, "locationFinder"),
    SUMMARIZE_PROFILE("SummarizeProfile", ChatSource.SUMMARIZE_PROFILE, "summarizeProfile"),
    ANALYSIS_SELFIE("AnalysisSelfie", ChatSource.ANALYSIS_SELFIE, "analysisSelfie"),
    EDIT_IMAGE("EditImage", ChatSource.EDIT_IMAGE, "editImage"),
    ;
    companion object {
        /**
         * A linear, case-sensitive match on featureName only: "SummarizePdf" returns
         * SUMMARIZE_PDF, while "summarizePdf" (an eventName) or any unknown string returns null.
         */
        fun findByFeatureName(featureName: String): FeatureType? =
            entries.find { it.featureName == featureName }
    }
}
