/*
 * Carries one logic entry: its id, popularity flags, title, description, questions and optional
 * email localization. Gson annotations set the JSON names, and the Parcel format is written by
 * hand. writeToParcel and createFromParcel handle the fields in one shared order. An int flag goes
 * ahead of each nullable value so the reader knows whether a value follows.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogicModel (
    @SerializedName("logic_id")
    val logicId:String,
    @SerializedName("is_popular")
    val isPopular:Boolean,
    @SerializedName("is_all_popular")
    val isAllPopular:Boolean?=false,
    val title:String,
    val desc:String,
    val questions:List<QuestionsModel>,
    val localizations:EmailLocalization?


):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logicId)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero int as
        // true.
        parcel.writeInt(if (isPopular) 1 else 0)
        // Nullable isAllPopular takes one or two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (isAllPopular == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAllPopular) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        if (localizations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            localizations.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LogicModel> {
        override fun createFromParcel(parcel: Parcel): LogicModel {
            val logicId = parcel.readString()!!
            val isPopular = parcel.readInt() != 0
            // The first int decides whether a second one is read, matching the one-or-two-int
            // layout that writeToParcel uses.
            val isAllPopular = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val title = parcel.readString()!!
            val desc = parcel.readString()!!
            val questionsSize = parcel.readInt()
            val questions = ArrayList<QuestionsModel>(questionsSize)
            for (i in 0..<questionsSize) {
                val question = QuestionsModel.CREATOR.createFromParcel(parcel)
                questions.add(question)
            }
            // A 0 flag means no localization record was written, so nothing more is read for it.
            val localizations = if (parcel.readInt() == 0) null else EmailLocalization.CREATOR.createFromParcel(parcel)
            return LogicModel(logicId, isPopular, isAllPopular, title, desc, questions, localizations)
        }

        override fun newArray(size: Int): Array<LogicModel?> {
            return arrayOfNulls(size)
        }
    }

}
