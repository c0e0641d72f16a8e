/*
 * Holds display strings, a list of benefit strings and up to eight optional nested models, which
 * Gson maps from JSON (android_bottom fills androidBottom). It is passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must handle fields in the
 * same order: five strings, the list, each nested model behind an int presence flag, then the
 * nullable trailing string.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class SubPackageMain(
    val title: String,
    val restore: String,
    val privacy: String,
    val tos: String,
    val skip: String,
    val benefits: List<String>,
    val v5: VFiveModel?,
    val v6: VSixModel?,
    val v7: VSevenModel?,
    val v8: VEightModel?,
    val v9: VNineModel?,
    val v10: VTenModel?,
    val v11dc: VElevenModel?,
    val v11ft: VElevenModel?,
    @SerializedName("android_bottom") val androidBottom: String?
) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order. The !! calls throw NullPointerException on a
     * null string or list. A nested model is built only when its flag is nonzero, so every flag is
     * read even when its model is absent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<VFiveModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<VSixModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<VSevenModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VEightModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<VNineModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<VTenModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VElevenModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VElevenModel.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(restore)
        parcel.writeString(privacy)
        parcel.writeString(tos)
        parcel.writeString(skip)
        parcel.writeStringList(benefits)
        // Writes 0 for an absent model, or 1 followed by the model's own fields. For example, v5
        // null and v6 present give 0, then 1 and v6's data, and the reader splits the two with
        // those flags.
        if (v5 == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v5.writeToParcel(parcel,flags)
        }
        if (v6 == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v6.writeToParcel(parcel,flags)
        }
        if (v7 == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v7.writeToParcel(parcel,flags)
        }
        if (v8 == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v8.writeToParcel(parcel,flags)
        }
        if (v9 == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v9.writeToParcel(parcel,flags)
        }
        if (v10 == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v10.writeToParcel(parcel,flags)
        }
        if (v11dc == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v11dc.writeToParcel(parcel,flags)
        }
        if (v11ft == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            v11ft.writeToParcel(parcel,flags)
        }
        // androidBottom may be null, so it is written as is and read back without a null check.
        parcel.writeString(androidBottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubPackageMain> {
        override fun createFromParcel(parcel: Parcel): SubPackageMain {
            return SubPackageMain(parcel)
        }

        override fun newArray(size: Int): Array<SubPackageMain?> {
            return arrayOfNulls(size)
        }
    }
}
