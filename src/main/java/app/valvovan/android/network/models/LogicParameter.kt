/*
 * Packs an optional logic id, title, description and question into a Parcel, and any of the four
 * fields may be null. writeToParcel and createFromParcel share one field order.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class LogicParameter(
    val logicId:String?,
    val title:String?,
    val desc:String?,
    val questionModel: QuestionsModel?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logicId)
        parcel.writeString(title)
        parcel.writeString(desc)
        // Unlike the strings, the question needs an explicit 0 or 1 flag so the reader knows
        // whether a question record follows.
        if (questionModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            questionModel.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LogicParameter> {
        override fun createFromParcel(parcel: Parcel): LogicParameter {
            // Parcel strings carry null themselves, so these reads need no !! and a written null
            // comes back as null.
            val logicId = parcel.readString()
            val title = parcel.readString()
            val desc = parcel.readString()
            val questionModel = if (parcel.readInt() == 0) null else QuestionsModel.CREATOR.createFromParcel(parcel)
            return LogicParameter(logicId, title, desc, questionModel)
        }

        override fun newArray(size: Int): Array<LogicParameter?> {
            return arrayOfNulls(size)
        }
    }

}
