/*
 * Holds strings and four optional TextModel lists mapped from JSON keys, and implements Parcelable
 * by hand. writeToParcel writes the fields in declaration order, and the secondary constructor,
 * reached through CREATOR.createFromParcel, reads them back in exactly that order, so the two must
 * always change together. Each list is written as a presence flag (0 for null, 1 otherwise), then
 * its size, then each element through TextModel's own writeToParcel, and it is read back with
 * TextModel.CREATOR.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The emptyList defaults apply only when a Kotlin caller omits the argument; a list read back from
 * a parcel with flag 0 is null, so readers of these lists must handle null.
 */
data class EmailLocalization(
    @SerializedName("from_name")
    val fromName: String?,
    @SerializedName("placeholder_name_surname")
    val placeHolderNameSurname: String?,
    @SerializedName("to_name")
    val toName: String?,
    @SerializedName("main_idea")
    val mainIdea: String?,
    @SerializedName("placeholder_main_idea")
    val placeholderMainIdea: String?,
    val audience: String,
    val tone: String,
    val intent: String,
    @SerializedName("mail_length")
    val mailLength: String,
    @SerializedName("audience_vals")
    val audienceVals: List<TextModel>? = emptyList(),
    @SerializedName("tone_vals")
    val toneVals: List<TextModel>? = emptyList(),
    @SerializedName("intent_vals")
    val intentVals: List<TextModel>? = emptyList(),
    @SerializedName("mail_length_vals")
    val mailLengthVals: List<TextModel>? = emptyList(),
    @SerializedName("button_title")
    val buttonTitle: String
) : Parcelable {
    /**
     * Rebuilds an instance by reading the parcel in writeToParcel's order. The !! on the four
     * required strings and buttonTitle throws if a null string is read at those positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        when (parcel.readInt()) {
            // Flag 0 means the list was null when written, and nothing more follows for it. Any
            // nonzero flag is read as present.
            0 -> null
            else -> {
                // Example: a two-item list was written as 1, 2, item, item. After the flag, size
                // is 2, and two TextModels are read in turn.
                val size = parcel.readInt()
                ArrayList<TextModel>(size).apply {
                    for (i in 0 until size) {
                        add(TextModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                ArrayList<TextModel>(size).apply {
                    for (i in 0 until size) {
                        add(TextModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                ArrayList<TextModel>(size).apply {
                    for (i in 0 until size) {
                        add(TextModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                ArrayList<TextModel>(size).apply {
                    for (i in 0 until size) {
                        add(TextModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString()!!
    )

    /**
     * Parcel stores no field names, so this order must match the constructor's reads exactly.
     * flags is passed on unchanged to each TextModel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromName)
        parcel.writeString(placeHolderNameSurname)
        parcel.writeString(toName)
        parcel.writeString(mainIdea)
        parcel.writeString(placeholderMainIdea)
        parcel.writeString(audience)
        parcel.writeString(tone)
        parcel.writeString(intent)
        parcel.writeString(mailLength)
        // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
        when (audienceVals) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(audienceVals.size)
                for (model in audienceVals) {
                    model.writeToParcel(parcel, flags)
                }
            }
        }
        when (toneVals) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(toneVals.size)
                for (model in toneVals) {
                    model.writeToParcel(parcel, flags)
                }
            }
        }
        when (intentVals) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(intentVals.size)
                for (model in intentVals) {
                    model.writeToParcel(parcel, flags)
                }
            }
        }
        when (mailLengthVals) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(mailLengthVals.size)
                for (model in mailLengthVals) {
                    model.writeToParcel(parcel, flags)
                }
            }
        }
        // Written last, so the constructor reads it last, after the elements of the fourth list.
        parcel.writeString(buttonTitle)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so Kotlin exposes it as the static CREATOR field that
     * Android looks up for Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<EmailLocalization> {
        override fun createFromParcel(parcel: Parcel): EmailLocalization {
            return EmailLocalization(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<EmailLocalization?> {
            return arrayOfNulls(size)
        }
    }
}
