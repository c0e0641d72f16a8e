/*
 * Holds a list of benefit strings and a title, and moves them through a Parcel with the list
 * written before the title.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class VElevenModel(
    val benefits: List<String>,
    val title: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        benefits = parcel.createStringArrayList()!!,
        title = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(benefits)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VElevenModel> {
        override fun createFromParcel(parcel: Parcel): VElevenModel {
            return VElevenModel(parcel)
        }

        override fun newArray(size: Int): Array<VElevenModel?> {
            return arrayOfNulls(size)
        }
    }
}
