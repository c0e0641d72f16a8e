/*
 * Bundles the intro, app, sample and zodiac models into one Parcelable by chaining each part's own
 * parcel writer and creator. writeToParcel and createFromParcel walk the same fixed sequence:
 * intro1, intro2, intro3, app, samples, zodiacs. The parcel carries no field tags, so a change to
 * one order must be made in the other.
 */
package app.valvovan.android.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LocalizationModel(
    val intro1:IntroOneModel,
    val intro2:IntroTwoModel,
    val intro3:IntroThreeModel,
    val app: AppModel,
    val samples: List<Samples>,
    val zodiacs: List<Zodiac> = emptyList()

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        intro1.writeToParcel(parcel, flags)
        intro2.writeToParcel(parcel, flags)
        intro3.writeToParcel(parcel, flags)
        app.writeToParcel(parcel, flags)
        // Each list is written as its size followed by its items, so two samples become the int 2
        // and then two sample records; an empty zodiacs list writes just 0.
        parcel.writeInt(samples.size)
        samples.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(zodiacs.size)
        zodiacs.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LocalizationModel> {
        override fun createFromParcel(parcel: Parcel): LocalizationModel {
            val intro1 = IntroOneModel.CREATOR.createFromParcel(parcel)
            val intro2 = IntroTwoModel.CREATOR.createFromParcel(parcel)
            val intro3 = IntroThreeModel.CREATOR.createFromParcel(parcel)
            // parcelableCreator fetches the type's CREATOR through kotlinx.parcelize instead of
            // naming it directly.
            val app = parcelableCreator<AppModel>().createFromParcel(parcel)

            val samplesSize = parcel.readInt()
            val samples = ArrayList<Samples>(samplesSize)
            // The count read just before decides how many records follow; a count of 0 yields an
            // empty list.
            for (i in 0..<samplesSize) {
                val sample = parcelableCreator<Samples>().createFromParcel(parcel)
                samples.add(sample)
            }

            val zodiacsSize = parcel.readInt()
            val zodiacs = ArrayList<Zodiac>(zodiacsSize)
            for (i in 0..<zodiacsSize) {
                val zodiac = parcelableCreator<Zodiac>().createFromParcel(parcel)
                zodiacs.add(zodiac)
            }

            return LocalizationModel(intro1, intro2, intro3, app, samples, zodiacs)
        }

        override fun newArray(size: Int): Array<LocalizationModel?> {
            return arrayOfNulls(size)
        }
    }

}
