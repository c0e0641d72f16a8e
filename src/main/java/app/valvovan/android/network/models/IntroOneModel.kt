/*
 * Holds five non-null strings mapped from JSON, with footer_1 and footer_2 renamed through
 * SerializedName. It is made Parcelable by writing and reading them in one fixed order.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntroOneModel(
    val title: String,
    val desc: String,
    @SerializedName("footer_1")
    val footer1: String,
    @SerializedName("footer_2")
    val footer2: String,
    val button2: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(footer1)
        parcel.writeString(footer2)
        parcel.writeString(button2)
    }

    companion object CREATOR : Parcelable.Creator<IntroOneModel> {
        override fun createFromParcel(parcel: Parcel): IntroOneModel {
            // Reads the fields in the order writeToParcel wrote them. Each !! throws if that
            // string was written as null.
            return IntroOneModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IntroOneModel?> {
            return arrayOfNulls(size)
        }
    }

}
