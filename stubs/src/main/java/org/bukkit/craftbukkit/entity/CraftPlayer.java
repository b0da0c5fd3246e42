// Stand-in server: a player of the stand-in server; Adventure sends its action bars through getHandle().connection.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A stub player whose display name always equals its name, whereas Bukkit lets setDisplayName
 * change it.
 */
public class CraftPlayer extends CraftEntity implements Player {
    public boolean sneaking;
    private final ServerPlayer handle = new ServerPlayer(new ServerGamePacketListenerImpl(text -> server.print(getName(), "action bar", text)));
    private Scoreboard scoreboard;

    public CraftPlayer(CraftServer server, String name) {
        super(server, name, null);
        this.scoreboard = server.getMainScoreboard();
    }

    public ServerPlayer getHandle() { return handle; }

    @Override
    public String getDisplayName() { return getName(); }

    @Override
    public boolean isSneaking() { return sneaking; }

    @Override
    public Scoreboard getScoreboard() { return scoreboard; }

    @Override
    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
}
