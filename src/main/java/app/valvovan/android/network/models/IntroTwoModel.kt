/*
 * Does the same Parcel round trip as the three-string intro model, but for title and button only.
 * writeToParcel writes them in that order, and the private constructor reads them back in that
 * order.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class IntroTwoModel(
    val title:String,
    val button:String

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(button)
    }

    companion object CREATOR: Parcelable.Creator<IntroTwoModel> {
        override fun createFromParcel(parcel: Parcel): IntroTwoModel {
            return IntroTwoModel(parcel)
        }

        override fun newArray(size: Int): Array<IntroTwoModel?> {
            return arrayOfNulls(size)
        }

    }
    /**
     * A null string read here makes !! throw.
     */
    private constructor(parcel: Parcel):this(
        parcel.readString()!!,
        parcel.readString()!!
    )

}
