/*
 * Pairs postVal, read from the JSON key post_val, with the string str; the hand-written Parcelable
 * lets CREATOR rebuild it from a Parcel.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataPicker(
    @SerializedName("post_val")
    val postVal: String,
    val str: String
): Parcelable {

    companion object CREATOR : Parcelable.Creator<DataPicker> {
        override fun createFromParcel(parcel: Parcel): DataPicker {
            return DataPicker(parcel)
        }

        override fun newArray(size: Int): Array<DataPicker?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both reads use !!, so a null string in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Writes postVal and then str; the Parcel constructor must read them in that order, or the two
     * values come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postVal)
        dest.writeString(str)
    }

    override fun describeContents(): Int {
        return 0
    }

}
