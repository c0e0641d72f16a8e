/*
 * Holds a set of user choices (zodiac strings, birthday, name, language text, a month number,
 * email data and four lists of pairs) and flattens them into an Android Parcel by hand. A Parcel
 * carries no field names, so writeToParcel and Creator.createFromParcel must visit the fields in
 * the same order. Each nullable list, month and emailData is framed by a presence flag, and each
 * list also by a count, which the two companion helpers decode.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SaveModel(
    var zodiacSignValue: String? = null,
    var zodiacBoth: String? = null,
    var zodiacBoth2: String? = null,
    var userBirthday: String? = null,
    var name: String? = null,
    var genderList: ArrayList<Pair<String, String>>? = arrayListOf(),
    var toLanguageText: String? = null,
    var oldLanguageSelection: String? = null,
    var month: Int? = -1,
    var textPicker: ArrayList<Pair<String, String>>? = arrayListOf(),
    var emailData: EmailData? = null,
    var sliderPicker: ArrayList<Pair<String, Int>>? = arrayListOf(),
    var languageViewPicker: ArrayList<Pair<String, String>>? = arrayListOf()
    ) : Parcelable {

    /**
     * Plain strings go straight to writeString, which records null itself, so only the non-string
     * fields need the manual flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zodiacSignValue)
        parcel.writeString(zodiacBoth)
        parcel.writeString(zodiacBoth2)
        parcel.writeString(userBirthday)
        parcel.writeString(name)
        // Nullable values are preceded by a 0/1 presence flag
        val genderList = genderList
        if (genderList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For a genderList of two pairs the stream gets 1, 2, then two serialized pairs; a
            // null list gets only 0, and an empty list gets 1, 0.
            parcel.writeInt(genderList.size)
            genderList.forEach {
                parcel.writeSerializable(it)
            }
        }
        parcel.writeString(toLanguageText)
        parcel.writeString(oldLanguageSelection)
        // The local copy lets the compiler smart-cast the mutable property to non-null; month = 5
        // writes 1 then 5.
        val month = month
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(month)
        }
        val textPicker = textPicker
        if (textPicker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textPicker.size)
            textPicker.forEach {
                parcel.writeSerializable(it)
            }
        }
        val emailData = emailData
        if (emailData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // emailData writes its fields inline after the flag, so the reader must consume
            // exactly what this call wrote before sliderPicker's flag starts.
            emailData.writeToParcel(parcel, flags)
        }
        val sliderPicker = sliderPicker
        if (sliderPicker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sliderPicker.size)
            sliderPicker.forEach {
                parcel.writeSerializable(it)
            }
        }
        val languageViewPicker = languageViewPicker
        if (languageViewPicker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languageViewPicker.size)
            languageViewPicker.forEach {
                parcel.writeSerializable(it)
            }
        }
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SaveModel> {
        /**
         * Arguments are read positionally in constructor parameter order, which matches the write
         * order, so reordering either side shifts every later read. A month flag of 0 gives null,
         * not the -1 default.
         */
        override fun createFromParcel(parcel: Parcel): SaveModel = SaveModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                arrayListFromParcelString(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                arrayListFromParcelString(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<EmailData>().createFromParcel(parcel),
                arrayListFromParcelInt(parcel),
                arrayListFromParcelString(parcel)
        )

        override fun newArray(size: Int): Array<SaveModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds a
         * SaveModel from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SaveModel> = Creator()

        /**
         * Reads a flag and, if it is nonzero, a count and then that many serialized objects; any
         * object that is not a Pair is skipped, so the list can be shorter than the count. A flag
         * of 0 returns null.
         */
        private fun arrayListFromParcelString(parcel: Parcel): ArrayList<Pair<String, String>>?{
            var list: ArrayList<Pair<String, String>>? = null

            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (index in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    val pair: Pair<String, String>? =
                        parcel.readSerializable() as? Pair<String, String>
                    if (pair != null) {
                        list.add(pair)
                    }
                }
            }

            return list
        }

        /**
         * Same framing as arrayListFromParcelString, for sliderPicker's string-to-int pairs; the
         * cast cannot check the pair's element types at runtime.
         */
        private fun arrayListFromParcelInt(parcel: Parcel): ArrayList<Pair<String, Int>>?{
            var list: ArrayList<Pair<String, Int>>? = null

            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (index in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    val pair: Pair<String, Int>? =
                         parcel.readSerializable() as? Pair<String, Int>
                    if (pair != null) {
                        list.add(pair)
                    }
                }
            }

            return list
        }

    }
}
