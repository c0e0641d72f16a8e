/*
 * Holds localized app strings read from JSON: dialog titles and buttons, settings labels, chat and
 * widget texts, history and question labels, and gender names. @SerializedName maps snake_case
 * keys to camelCase properties. Properties without it, such as tos, privacy, start and history,
 * use their own names as keys. LocalizationModel writes this object with writeToParcel and reads
 * it back through parcelableCreator<AppModel>(), so its parcel layout sits inside that model's
 * parcel.
 */
package app.valvovan.android.network.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The first twelve properties default to an empty string and the rest to null. Because every
 * parameter has a default, Kotlin also emits a no-argument constructor, so Gson can build the
 * object from it and keys absent from the JSON keep these defaults. Parcelize writes the
 * properties in declaration order.
 */
@Parcelize
data class AppModel(
    @SerializedName("aystsn_title") val aystsnTitle: String = "",
    @SerializedName("aystsn_button_left") val aystsnButtonLeft: String = "",
    @SerializedName("aystsn_button_right") val aystsnButtonRight: String = "",
    @SerializedName("delete_title") val deleteTitle: String = "",
    @SerializedName("delete_cancel") val deleteCancel: String = "",
    @SerializedName("rate_us") val rateUs: String = "",
    @SerializedName("share_app_with_friends") val shareAppWithFriends: String = "",
    val tos: String = "",
    val privacy: String = "",
    @SerializedName("restore_purchases") val restorePurchases: String = "",
    @SerializedName("settings_login") val settingsLogin: String = "",
    @SerializedName("delete_account") val deleteAccount: String = "",
    @SerializedName("aystsn_desc") val aystsnDesc: String? = null,
    @SerializedName("delete_delete") val deleteDelete: String? = null,
    @SerializedName("regenerate_response") val regenerateResponse: String? = null,
    @SerializedName("ask_something") val askSomething: String? = null,
    @SerializedName("ask_new_question") val askNewQuestion: String? = null,
    @SerializedName("continue_to_chat") val continueToChat: String? = null,
    @SerializedName("widget_title") val widgetTitle: String? = null,
    @SerializedName("widget_valvovan_keyboard") val widgetValvovanKeyboard: String? = null,
    @SerializedName("widget_valvovan_ready") val widgetValvovanReady: String? = null,
    @SerializedName("widget_valvovan_listening") val widgetValvovanListening: String? = null,
    @SerializedName("copied_to_clipboard") val copiedToClipboard: String? = null,
    @SerializedName("chat_first_sentence") val chatFirstSentence: String? = null,
    @SerializedName("chat_volume_opened") val chatVolumeOpened: String? = null,
    @SerializedName("chat_volume_closed") val chatVolumeClosed: String? = null,
    @SerializedName("landing_banner") val landingBanner: String? = null,
    @SerializedName("question_title") val questionTitle: String? = null,
    @SerializedName("question_desc") val questionDesc: String? = null,
    val start: String? = null,
    val next: String? = null,
    val all: String? = null,
    val popular: String? = null,
    @SerializedName("choose_task_for_ai") val chooseTaskForAi: String? = null,
    val history: String? = null,
    @SerializedName("no_history_label") val noHistoryLabel: String? = null,
    @SerializedName("nothing_to_restore") val nothingToRestore: String? = null,
    val settings: String? = null,
    @SerializedName("settings_general") val settingsGeneral: String? = null,
    @SerializedName("gender_male") val genderMale: String? = null,
    @SerializedName("gender_female") val genderFemale: String? = null
) : Parcelable
