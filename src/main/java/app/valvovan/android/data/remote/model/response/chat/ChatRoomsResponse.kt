package app.valvovan.android.data.remote.model.response.chat

import com.google.gson.annotations.SerializedName

/**
 * 채팅방 목록 응답
 *
 * @param nextPage 다음 페이지 번호.
 */
data class ChatRoomsResponse(
    @SerializedName("nextPage") val nextPage: Int?,
    @SerializedName("rooms") val rooms: List<ChatRoomResponse>,    //채팅방 리스트
)
