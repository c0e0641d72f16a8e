/*
 * Comment text paired with a name, made Parcelable by hand so CREATOR can rebuild it from a
 * Parcel; writeToParcel and the Parcel constructor must use the same field order.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CommentModel(
    val comment: String,
    val name: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CommentModel> {
        override fun createFromParcel(parcel: Parcel): CommentModel {
            return CommentModel(parcel)
        }

        override fun newArray(size: Int): Array<CommentModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads comment and then name, as writeToParcel wrote them; a null string in the parcel throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(comment)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

}
