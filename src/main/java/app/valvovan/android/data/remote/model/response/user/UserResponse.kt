/*
 * Holds a user record in the shape it arrives from the remote side and converts it into the local
 * UserEntity; building it needs every field, and toUserEntity copies values across by name without
 * changing any of them.
 */
package app.valvovan.android.data.remote.model.response.user

import entity.UserEntity
import vn.b_2

/**
 * Only fullName, profileImageUrl and appleUserId may be null; every other field must be present to
 * construct an instance.
 */
data class UserResponse(
    @b_2("id") val id: Int,
    @b_2("identifier") val identifier: String,
    @b_2("uuid") val uuid: String,
    @b_2("fullName") val fullName: String?,
    @b_2("profileImageUrl") val profileImageUrl: String?,
    @b_2("appleUserId") val appleUserId: String?,
    @b_2("registerType") val registerType: Int,
    @b_2("currentRegisterType") val currentRegisterType: Int,
    @b_2("isPremium") val isPremium: Boolean,
    @b_2("balance") val balance: Float,
    @b_2("refreshToken") val refreshToken: String,
    @b_2("freeQuestionCount") val freeQuestionCount: Int,
    @b_2("remainingRewardedAdCount") val remainingRewardedAdCount: Int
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
