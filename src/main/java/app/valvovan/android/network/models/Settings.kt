/*
 * Carries app settings parsed by Gson from the JSON keys in its annotations and passes them
 * between Android components as a Parcelable. writeToParcel writes all twelve fields in
 * declaration order, with booleans stored as 1 or 0, and the Parcel constructor reads them back in
 * that exact order.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("rating_after_first_message")
    val ratingAfterFirstMessage: Boolean,
    @SerializedName("landing_first")
    val landingFirst: String,
    @SerializedName("landing_after")
    val landingAfter: String,
    @SerializedName("landing_init")
    val landingInit: String?,
    @SerializedName("is_lnd_first")
    val isLndFirst: Boolean = false,
    @SerializedName("landing_for_chat_detail")
    val landingForChatDetail: String?,
    @SerializedName("landing_for_top_banner")
    val landingForTopBanner: String?,
    @SerializedName("landing_for_top_gear")
    val landingForTopGear: String?,
    @SerializedName("tos_url")
    val tosUrl: String,
    @SerializedName("privacy_url")
    val privacyUrl: String,
    @SerializedName("all_docs_url")
    val allDocsUrl: String?,

    @SerializedName("ads_fullscreen_active")
    val adsFullScreenActive: Boolean? = false,
) : Parcelable {
    /**
     * A Parcel holds no field markers, so each read here must match writeToParcel position by
     * position; the !! reads throw if a null string was written in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { (parcel.readInt() != 0) }, // presence flag, then the value
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ratingAfterFirstMessage) 1 else 0)
        parcel.writeString(landingFirst)
        parcel.writeString(landingAfter)
        parcel.writeString(landingInit)
        parcel.writeInt(if (isLndFirst) 1 else 0)
        parcel.writeString(landingForChatDetail)
        parcel.writeString(landingForTopBanner)
        parcel.writeString(landingForTopGear)
        parcel.writeString(tosUrl)
        parcel.writeString(privacyUrl)
        parcel.writeString(allDocsUrl)

        // presence flag, then the value
        if (this.adsFullScreenActive == null) {
            // For null only this single int is written, so the reader sees 0 and skips the value
            // read.
            parcel.writeInt(0)
        } else {
            // For false this writes 1 then 0, which reads back as false rather than null.
            parcel.writeInt(1)
            parcel.writeInt(if (this.adsFullScreenActive) 1 else 0)
        }
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Settings from a parcel through this static CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            return Settings(parcel)
        }

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }
}
