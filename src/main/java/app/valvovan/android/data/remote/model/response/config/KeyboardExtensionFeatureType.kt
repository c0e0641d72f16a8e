/*
 * Assigns each keyboard text action a fixed integer id for lookup.
 */
package app.valvovan.android.data.remote.model.response.config

enum class KeyboardExtensionFeatureType(val id: Int) {
    IMPROVE(1),
    COMPLETE(2),
    TONE_CHANGED(3),
    CASUAL(4),
    PROFESSIONAL(5),
    FORMAL(6),
    FRIENDLY(7),
    FLIRTY(8),
    ACADEMIC(9),
    MAKE_LONGER(10),
    MAKE_SHORTER(11),
    CALCULATE(12);

    companion object {
        /**
         * Linear scan over entries; an unknown id such as 13 returns null.
         */
        fun from(typeId: Int) =
            entries.find { it.id == typeId }
    }
}
