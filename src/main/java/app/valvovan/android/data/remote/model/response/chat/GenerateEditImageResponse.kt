/*
 * Holds the result of an image edit request and maps it to an assistant chat message that shows
 * the returned image. The message keeps messageId, imageUrl and ratio as given. The room, quota
 * and balance fields are left for callers.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType

import message.ChatMessageItem

import role.ChatRole

import com.google.gson.annotations.SerializedName

/**
 * Unlike the deep web search response, messageId is nullable here, and it is passed to the chat
 * message unchanged, null included.
 */
data class GenerateEditImageResponse(
    @SerializedName("roomId") val roomId: Int,                        //채팅방 ID
    @SerializedName("messageId") val messageId: Int?,                  //메시지 ID
    @SerializedName("imageUrl") val imageUrl: String,                 //생성 이미지 URL
    @SerializedName("ratio") val ratio: String,                       //이미지 비율 문자열
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,   //무료 질문권 보유 여부
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean, //프리미엄 질문권 보유 여부
    @SerializedName("balance") val balance: Float,                    //사용 후 남은 크레딧 잔액
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int   //사용 후 남은 무료 질문 횟수
)

/**
 * No text is set. The content type is always IMAGE with the EDIT_IMAGE feature, and ratio is
 * copied as the raw string without parsing.
 */
fun GenerateEditImageResponse.toChatMessageItem() = ChatMessageItem(
    chatMessageContentType = ChatMessageContentType.IMAGE,
    chatMessageFeatureType = FeatureType.EDIT_IMAGE,
    messageId = messageId,
    chatRole = ChatRole.ROLE_ASSISTANT,
    imageUrl = imageUrl,
    ratio = ratio
)
