/*
 * Holds six strings read from JSON by Gson, two of them under snake_case keys, and packs them into
 * a Parcel. The Parcel constructor reads the strings back in exactly the order writeToParcel
 * writes them, so reordering either side shifts every value into the wrong field.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VEightModel(
    val benefit1: String,
    val benefit2: String,
    val benefit3: String,
    @SerializedName("enable_free_trial")
    val enableFreeTrial: String,
    @SerializedName("free_trial_enabled")
    val freeTrialEnabled: String,
    val title: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        benefit1 = parcel.readString()!!,
        benefit2 = parcel.readString()!!,
        benefit3 = parcel.readString()!!,
        enableFreeTrial = parcel.readString()!!,
        freeTrialEnabled = parcel.readString()!!,
        title = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in the Parcel constructor above, one
        // string per field.
        parcel.writeString(benefit1)
        parcel.writeString(benefit2)
        parcel.writeString(benefit3)
        parcel.writeString(enableFreeTrial)
        parcel.writeString(freeTrialEnabled)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VEightModel> {
        override fun createFromParcel(parcel: Parcel): VEightModel {
            return VEightModel(parcel)
        }

        override fun newArray(size: Int): Array<VEightModel?> {
            return arrayOfNulls(size)
        }
    }
}
