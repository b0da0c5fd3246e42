// Stand-in for the Minecraft server: a player's connection; it shows the action bars sent to it.
package net.minecraft.server.network;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;

public class ServerGamePacketListenerImpl {
    private final Consumer<String> actionBar;

    public ServerGamePacketListenerImpl(Consumer<String> actionBar) { this.actionBar = actionBar; }

    public void send(Packet packet) {
        if (packet instanceof ClientboundSetActionBarTextPacket bar) {
            actionBar.accept(Component.Serializer.toJson(bar.text));
        }
    }
}
