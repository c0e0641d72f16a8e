/*
 * Pairs a value sent under the post_val JSON key with a display string and a mutable selection
 * flag, and parcels all three in declaration order.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextModel(
    @SerializedName("post_val")
    val postVal: String,
    val str: String,
    var selected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postVal)
        parcel.writeString(str)
        // The Boolean is stored as the int 1 or 0, and the parcel constructor turns any nonzero
        // int back into true.
        parcel.writeInt(if (selected)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextModel> {
        override fun createFromParcel(parcel: Parcel): TextModel {
            return TextModel(parcel)
        }

        override fun newArray(size: Int): Array<TextModel?> {
            return arrayOfNulls(size)
        }
    }
}
