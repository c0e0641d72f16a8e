/*
 * Holds the result of a deep web search request and turns it into an assistant chat message. Only
 * messageId and the answer carry into the message. The room, quota and balance fields stay on the
 * response for callers to use.
 */
package app.valvovan.android.data.remote.model.response.chat

import app.valvovan.android.ui.common.FeatureType
import app.valvovan.android.ui.home.chat.common.ChatMessageContentType

import message.ChatMessageItem

import role.ChatRole

import util.unescape

import com.google.gson.annotations.SerializedName

/**
 * The fields after answer report the question rights and credits the user has left after this
 * request.
 */
data class DeepWebSearchResponse(
    @SerializedName("isOk") val isOk: Boolean,                        //응답 성공 여부
    @SerializedName("roomId") val roomId: Int,                        //채팅방 ID
    @SerializedName("messageId") val messageId: Int,                  //메시지 ID
    @SerializedName("answer") val answer: String,                     //AI 답변
    @SerializedName("hasFreeAskQuestionRight") val hasFreeAskQuestionRight: Boolean,   //무료 질문권 보유 여부
    @SerializedName("hasPremiumAskQuestionRight") val hasPremiumAskQuestionRight: Boolean, //프리미엄 질문권 보유 여부
    @SerializedName("balance") val balance: Float,                    //사용 후 남은 크레딧 잔액
    @SerializedName("freeQuestionCount") val freeQuestionCount: Int   //사용 후 남은 무료 질문 횟수
)

/**
 * The answer passes through unescape before it becomes textMessage. The item is always TEXT
 * content with the DEEP_WEB_SEARCH feature and the assistant role.
 */
fun DeepWebSearchResponse.toChatMessageItem() = ChatMessageItem(
    chatMessageContentType = ChatMessageContentType.TEXT,
    chatMessageFeatureType = FeatureType.DEEP_WEB_SEARCH,
    messageId = messageId,
    textMessage = answer.unescape(),
    chatRole = ChatRole.ROLE_ASSISTANT
)
