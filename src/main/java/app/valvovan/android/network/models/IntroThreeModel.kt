/*
 * Holds three strings, title, desc and button, and flattens them into an Android Parcel so the
 * object can be passed between components. writeToParcel and the private parcel constructor must
 * use the same field order.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class IntroThreeModel (
    val title:String,
    val desc:String,
    val button:String

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(button)
    }

    companion object CREATOR : Parcelable.Creator<IntroThreeModel> {
        override fun createFromParcel(parcel: Parcel): IntroThreeModel {
            return IntroThreeModel(parcel)
        }

        override fun newArray(size: Int): Array<IntroThreeModel?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Reads the strings back in the order writeToParcel wrote them; a null string in the parcel
     * makes !! throw.
     */
    private constructor(parcel: Parcel):this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )
}
