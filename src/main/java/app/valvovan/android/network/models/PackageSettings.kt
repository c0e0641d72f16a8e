/*
 * Holds app settings whose JSON keys come from the Gson SerializedName annotations, and carries
 * them between Android components as a Parcelable. writeToParcel writes every property in
 * constructor order, and CREATOR.createFromParcel reads them back in exactly that order. Adding,
 * removing or reordering a property means changing both methods together, or values shift into the
 * wrong fields.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageSettings(
    @SerializedName("privacy_url") val privacyUrl: String,
    @SerializedName("tos_url") val tosUrl: String,
    @SerializedName("can_close") val canClose: Boolean,
    @SerializedName("can_close_sec") val canCloseSec: Int,
    @SerializedName("v1_chosed_index") val v1ChosedIndex: Int,
    @SerializedName("v2_header_image") val v2HeaderImage: Int,
    @SerializedName("v2_chosed_index") val v2ChosedIndex: Int,
    @SerializedName("v3_chosed_index") val v3ChosedIndex: Int,
    @SerializedName("v5_chosed_index") val v5ChosedIndex: Int,
    @SerializedName("v8_chosed_index") val v8ChosedIndex: Int,
    @SerializedName("v8_header_image") val v8HeaderImage: String,
    @SerializedName("v8_is_video") val v8IsVideo: Boolean = false,
    @SerializedName("v8_video_name") val v8VideoName: String = "",
    @SerializedName("v10_chosed_index") val v10ChosedIndex: Int,
    @SerializedName("v11_chosed_theme") val v11ChosedTheme: String,
    @SerializedName("v11_chosed_index") val v11ChosedIndex: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privacyUrl)
        parcel.writeString(tosUrl)
        // Booleans go into the parcel as ints, 1 or 0, and the reader turns any nonzero int back
        // into true.
        parcel.writeInt(if (canClose) 1 else 0)
        parcel.writeInt(canCloseSec)
        parcel.writeInt(v1ChosedIndex)
        parcel.writeInt(v2HeaderImage)
        parcel.writeInt(v2ChosedIndex)
        parcel.writeInt(v3ChosedIndex)
        parcel.writeInt(v5ChosedIndex)
        parcel.writeInt(v8ChosedIndex)
        parcel.writeString(v8HeaderImage)
        parcel.writeInt(if (v8IsVideo) 1 else 0)
        parcel.writeString(v8VideoName)
        parcel.writeInt(v10ChosedIndex)
        parcel.writeString(v11ChosedTheme)
        // Presence flag first, then the value when it is set
        val index = v11ChosedIndex
        // A null index writes one int (0), while an index of 3 writes two ints (1, 3); the reader
        // checks the flag before reading a second int.
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field that this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<PackageSettings> {
        override fun createFromParcel(parcel: Parcel): PackageSettings {
            return PackageSettings(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives an array of nulls of the requested size, which Parcel then fills when it reads an
         * array of these objects.
         */
        override fun newArray(size: Int): Array<PackageSettings?> {
            return arrayOfNulls(size)
        }
    }
}
