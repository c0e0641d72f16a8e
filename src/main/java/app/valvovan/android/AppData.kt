/*
 * Holds process-wide mutable state shared across the app: server URLs, device identifiers,
 * attribution and timing values, and LiveData lists. The settings and package models are replaced
 * only through their two setters.
 */
package app.valvovan.android

import androidx.lifecycle.MutableLiveData
import app.valvovan.android.network.models.Category
import app.valvovan.android.network.models.Conversation
import app.valvovan.android.network.models.PackageModel
import app.valvovan.android.network.models.SettingModel

object AppData {
    private var settings: SettingModel? = null
    private var packages: PackageModel? = null

    /**
     * Each getter reads the current model. It returns null until setSettingModel receives a
     * non-null model, and null again after the model is set back to null.
     */
    val settingModel get() = settings
    val setting get() = settings?.settings
    val user get() = settings?.user?.data
    val packageModel get() = packages

    var apiUrl = ""
    var socketUrl: String? = null
    var encodedHeader: String? = null
    var deviceId: String? = null
    var gaId: String? = null

    /**
     * The attribution callback in App posts this value as a JSON string.
     */
    val conversionData = MutableLiveData<String?>()
    var organicStart = false
    var saveBaseFlyer = false
    var reqAnswerTime = 0L
    val reqFinishTime = MutableLiveData<Long?>()

    var landingSeenTime = 0
    var homePagePopup = false
    var firstPopupShowed = false
    var notificationEnabled = false

    val categoryList = MutableLiveData<List<Category>>()
    val sharedHistoryList = MutableLiveData<List<Conversation>>()

    fun setSettingModel(model: SettingModel?) {
        settings = model
    }

    fun setPackageModel(model: PackageModel?) {
        packages = model
    }
}
