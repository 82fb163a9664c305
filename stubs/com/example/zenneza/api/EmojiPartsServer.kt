// Stand-in for the emoji maker's remote parts server (not reachable here): a small HTTP server on
// 127.0.0.1 serving GET /elements (the part categories as RetrofitElements JSON) and the part images
// from a folder on this machine.
package com.example.zenneza.api

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.concurrent.thread

/**
 * Each subfolder of [folder] is one category (type = folder name, order = its place in name order),
 * each PNG in it one part. An empty folder is first filled with plain placeholder parts: solid
 * squares of distinct colours. [start] returns the base URL and sets the app's setting
 * (system property emoji.parts.url) to it.
 */
class EmojiPartsServer private constructor(private val folder: File, private val socket: ServerSocket) {

    val baseUrl: String get() = "http://127.0.0.1:${socket.localPort}/"

    fun stop() = socket.close()

    private fun elements(): List<RetrofitElements> =
        (folder.listFiles { f -> f.isDirectory } ?: emptyArray()).sortedBy { it.name }.mapIndexed { i, dir ->
            val parts = (dir.listFiles { f -> f.name.endsWith(".png") } ?: emptyArray()).sortedBy { it.name }
                .map { "${baseUrl}parts/${dir.name}/${it.name}" }
            RetrofitElements(dir.name, i, parts.firstOrNull() ?: "", parts.firstOrNull() ?: "", parts)
        }

    private fun serve(client: Socket) = client.use {
        val request = client.getInputStream().bufferedReader().readLine() ?: return
        val path = request.split(" ").getOrElse(1) { "/" }.substringBefore('?')
        val out = client.getOutputStream()
        val (type, body) = when {
            path == "/elements" -> "application/json" to Gson().toJson(elements()).toByteArray()
            path.startsWith("/parts/") && !path.contains("..") && File(folder, path.removePrefix("/parts/")).isFile ->
                "image/png" to File(folder, path.removePrefix("/parts/")).readBytes()
            else -> null to null
        }
        if (body == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
        } else {
            out.write("HTTP/1.1 200 OK\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray())
            out.write(body)
        }
        out.flush()
    }

    companion object {
        private val CATEGORIES = listOf("face", "eyes", "mouth", "hand")
        private val COLOURS = listOf(0xFFD54F, 0x4FC3F7, 0xE57373, 0x81C784)

        fun start(folder: File, port: Int = 0): EmojiPartsServer {
            if ((folder.listFiles { f -> f.isDirectory } ?: emptyArray()).isEmpty()) fillWithPlaceholders(folder)
            val server = EmojiPartsServer(folder, ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")))
            thread(isDaemon = true, name = "emoji-parts-server") {
                while (!server.socket.isClosed) {
                    val client = try { server.socket.accept() } catch (e: Exception) { break }
                    thread(isDaemon = true) { runCatching { server.serve(client) } }
                }
            }
            System.setProperty("emoji.parts.url", server.baseUrl)
            return server
        }

        private fun fillWithPlaceholders(folder: File) {
            CATEGORIES.forEachIndexed { c, name ->
                val dir = File(folder, "%d_%s".format(c, name)).apply { mkdirs() }
                for (p in 0 until 3) {
                    val rgb = COLOURS[(c + p) % COLOURS.size]
                    File(dir, "${name}_$p.png").writeBytes(solidPng(64, rgb))
                }
            }
        }

        /** A width x width PNG of one colour. */
        private fun solidPng(width: Int, rgb: Int): ByteArray {
            val raw = ByteArrayOutputStream()
            repeat(width) {
                raw.write(0)
                repeat(width) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
            }
            val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
            val compressed = ByteArrayOutputStream()
            val buf = ByteArray(4096)
            while (!deflater.finished()) compressed.write(buf, 0, deflater.deflate(buf))
            val png = ByteArrayOutputStream()
            val data = DataOutputStream(png)
            data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, body: ByteArray) {
                data.writeInt(body.size)
                val typed = type.toByteArray() + body
                data.write(typed)
                data.writeInt(CRC32().apply { update(typed) }.value.toInt())
            }
            val header = ByteArrayOutputStream().also {
                DataOutputStream(it).apply { writeInt(width); writeInt(width); write(byteArrayOf(8, 2, 0, 0, 0)) }
            }
            chunk("IHDR", header.toByteArray())
            chunk("IDAT", compressed.toByteArray())
            chunk("IEND", ByteArray(0))
            return png.toByteArray()
        }
    }
}
