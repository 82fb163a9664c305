/*
 * Lists StickerPacket rows set by setPackets, which redraws all rows. A row tap reports the packet
 * through onPacketSelected. The options button calls showEmojiLibrary with the packet and no
 * emoji, while EmojiAdapter passes an emoji and no packet.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PacketRecyclerItemBinding
import com.example.zenneza.data.objects.StickerPacket

/** The packet list: name, author and count per row; a tap selects, the options button opens the packet dialog. */
class PacketAdapter(private val listener: PacketSelectListener) :
    RecyclerView.Adapter<PacketAdapter.PacketViewHolder>() {

    private var packets: List<StickerPacket> = emptyList()

    class PacketViewHolder(val binding: PacketRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Silences the lint warning about a full redraw, since the list is replaced without diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPackets(list: List<StickerPacket>) {
        packets = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PacketViewHolder =
        PacketViewHolder(PacketRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = packets.size

    override fun onBindViewHolder(holder: PacketViewHolder, position: Int) {
        val packet = packets[position]
        holder.binding.packName.text = packet.name
        holder.binding.authorName.text = packet.author
        // Converted so that setText gets text; setText with an Int would look up a string resource
        // id.
        holder.binding.stickerCount.text = packet.stickerCount.toString()
        // Listeners are set again on each bind, so a recycled row reports the packet it now shows.
        holder.binding.root.setOnClickListener { listener.onPacketSelected(packet) }
        holder.binding.packetOptions.setOnClickListener { listener.showEmojiLibrary(packet, null) }
    }
}
