// Stand-in for the Minecraft server: what a connection sends to the client.
package net.minecraft.network.protocol;

public interface Packet {}
