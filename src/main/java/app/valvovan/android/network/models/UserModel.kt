/*
 * Carries a login flag and an optional User, read by Gson (the flag from the is_logged_in key) and
 * flattened into a Parcel so it can pass between Android components. The Parcel constructor must
 * read values in the same order writeToParcel writes them: the flag int, the presence int, then
 * the User's own fields.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("is_logged_in")
    val isLoggedIn: Boolean,
    val data: User?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        // A leading 0 marks an absent user, matching writeToParcel
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The User's fields are written inline right after the marker, where User.CREATOR
            // reads them back.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
