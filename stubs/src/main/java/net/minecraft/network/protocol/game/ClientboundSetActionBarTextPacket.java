// Stand-in for the Minecraft server: the packet that shows an action bar.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public class ClientboundSetActionBarTextPacket implements Packet {
    public final Component text;

    public ClientboundSetActionBarTextPacket(Component text) { this.text = text; }
}
