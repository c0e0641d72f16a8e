package app.valvovan.android.data.remote.model.response.chat

import com.google.gson.annotations.SerializedName as b_2

/**
 * 채팅방 목록 응답
 *
 * @param nextPage 다음 페이지 번호.
 */
data class ChatRoomsResponse(
    @b_2("nextPage") val nextPage: Int?,
    @b_2("rooms") val chatRoomResponse: List<ChatRoomResponse>,    //채팅방 리스트
)
