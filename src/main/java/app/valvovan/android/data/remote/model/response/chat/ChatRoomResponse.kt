package app.valvovan.android.data.remote.model.response.chat

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * 단일 채팅방 메타 정보 응답.
 */
data class ChatRoomResponse(
    @SerializedName("id") val id: Int,                       //채팅방 ID
    @SerializedName("createdAt") val createdAt: Date,       //생성 시각
    @SerializedName("updatedAt") val updatedAt: Date,       //수정 시각
    @SerializedName("lastMessage") val lastMessage: String, //최근 메시지
    @SerializedName("questionCount") val questionCount: Int, //질문 횟수
)
