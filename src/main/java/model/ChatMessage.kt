package model

/** The chat message entity under the name the chat screens use. */
typealias ChatMessage = entity.ChatMessage
