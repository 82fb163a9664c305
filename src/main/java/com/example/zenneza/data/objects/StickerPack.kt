package com.example.zenneza.data.objects

/** A packet as the sticker pack WhatsApp reads: identifier, name, publisher, tray icon, stickers. */
class StickerPack(
    val identifier: String,
    val name: String,
    val publisher: String,
    val trayImageFile: String
) {
    val stickers: MutableList<Sticker> = ArrayList()

    /**
     * The packet's numeric id becomes the pack identifier, and every pack shares the same tray
     * file name.
     */
    constructor(packet: StickerPacket) : this(packet.id.toString(), packet.name, packet.author, TRAY_FILE)

    companion object {
        const val TRAY_FILE = "tray.png"
    }
}
