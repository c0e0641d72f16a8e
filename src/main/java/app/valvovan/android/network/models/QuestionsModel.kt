/*
 * Carries one question parsed from JSON (Gson maps the snake_case keys through SerializedName) and
 * lets it travel in an Android Parcel. writeToParcel and the Parcel constructor walk the twelve
 * fields in the same order. The companion's private helpers give lists and nullable ints a layout
 * that readList and readNullableInt undo step for step. The companion object is itself named
 * CREATOR, which is where Android looks for the Parcelable.Creator.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class QuestionsModel(
    val title: String?,
    val title2: String?,
    val id: String?,
    val id2: String?,
    val model: String,
    @SerializedName("text_picker_values")
    val textPickerValues: List<TextModel>? = listOf(),
    @SerializedName("data_picker_values")
    val dataPickerValues: List<DataPicker>? = listOf(),
    @SerializedName("data_table_picker_values")
    val dataTablePickerValues: List<DataTable>? = listOf(),
    @SerializedName("number_slider_append_text")
    val numberSliderAppendText: String? = "",
    @SerializedName("number_slider_default")
    val numberSliderDefault: Int?,
    @SerializedName("number_slider_max")
    val numberSliderMax: Int?,
    @SerializedName("number_slider_min")
    val numberSliderMin: Int?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, because a mismatch would shift every later
     * read onto the wrong values. model is non-null, so the !! throws if a null string was written
     * there. DataTable's creator comes from kotlinx.parcelize's parcelableCreator rather than a
     * CREATOR field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        readList(parcel, TextModel.CREATOR),
        readList(parcel, DataPicker.CREATOR),
        readList(parcel, parcelableCreator<DataTable>()),
        parcel.readString(),
        readNullableInt(parcel),
        readNullableInt(parcel),
        readNullableInt(parcel)
    ) {
    }

    /**
     * Strings go through writeString, which records null on its own, so only lists and ints need
     * the helpers' flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(title2)
        parcel.writeString(id)
        parcel.writeString(id2)
        parcel.writeString(model)
        writeList(parcel, textPickerValues, flags)
        writeList(parcel, dataPickerValues, flags)
        writeList(parcel, dataTablePickerValues, flags)
        parcel.writeString(numberSliderAppendText)
        writeNullableInt(parcel, numberSliderDefault)
        writeNullableInt(parcel, numberSliderMax)
        writeNullableInt(parcel, numberSliderMin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionsModel> {
        override fun createFromParcel(parcel: Parcel): QuestionsModel {
            return QuestionsModel(parcel)
        }

        override fun newArray(size: Int): Array<QuestionsModel?> {
            return arrayOfNulls(size)
        }

        // Nullable values are prefixed with a 0/1 presence flag; lists then carry their size.
        private fun <T : Parcelable> writeList(parcel: Parcel, list: List<T>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For two items this writes 1, 2, then each item's own fields; an empty list
                // writes 1, 0, which keeps it distinct from null.
                parcel.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (i in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        private fun writeNullableInt(parcel: Parcel, value: Int?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        private fun readNullableInt(parcel: Parcel): Int? {
            // A null value was stored as a lone 0, while 7 was stored as 1 then 7, so a nonzero
            // flag means one more int follows.
            return if (parcel.readInt() == 0) null else parcel.readInt()
        }
    }

}
