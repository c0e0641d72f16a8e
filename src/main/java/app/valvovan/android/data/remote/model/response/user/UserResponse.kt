/*
 * Holds a user record in the shape it arrives from the remote side and converts it into the local
 * UserEntity; building it needs every field, and toUserEntity copies values across by name without
 * changing any of them.
 */
package app.valvovan.android.data.remote.model.response.user

import com.google.gson.annotations.SerializedName
import entity.UserEntity

/**
 * Only fullName, profileImageUrl and appleUserId may be null; every other field must be present to
 * construct an instance.
 */
data class UserResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("profileImageUrl") val profileImageUrl: String?,
    @SerializedName("appleUserId") val appleUserId: String?,
    @SerializedName("registerType") val registerType: Int,
    @SerializedName("currentRegisterType") val currentRegisterType: Int,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("balance") val balance: Float,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int,
    @SerializedName("remainingRewardedAdCount") val remainingRewardedAdCount: Int
){
    /** Maps this response to the local user entity; appleUserId and refreshToken are not carried over. */
    fun toUserEntity(): UserEntity {
        // Named arguments mean this call does not depend on UserEntity's parameter order; a null
        // fullName or profileImageUrl passes through as null.
        return UserEntity(
            id = id,
            registerType = registerType,
            currentRegisterType = currentRegisterType,
            freeQuestionCount = freeQuestionCount,
            balance = balance,
            identifier = identifier,
            remainingRewardedAdCount = remainingRewardedAdCount,
            uuid = uuid,
            fullName = fullName,
            profileImageUrl = profileImageUrl,
            isPremium = isPremium,
        )
    }
}
