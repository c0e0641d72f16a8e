package app.valvovan.android.data.remote.model.response.chat

import java.util.Date

import com.google.gson.annotations.SerializedName as b_2

/**
 * 단일 채팅방 메타 정보 응답.
 */
data class ChatRoomResponse(
    @b_2("id") val id: Int,                       //채팅방 ID
    @b_2("createdAt") val createdAt: Date,       //생성 시각
    @b_2("updatedAt") val updatedAt: Date,       //수정 시각
    @b_2("lastMessage") val lastMessage: String, //최근 메시지
    @b_2("questionCount") val questionCount: Int, //질문 횟수
)
