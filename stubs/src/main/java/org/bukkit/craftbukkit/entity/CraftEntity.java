// Stand-in server: an entity of the stand-in server; Pet is a tameable one.
package org.bukkit.craftbukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Tameable;

/**
 * A stub entity whose permission check reads only the permissions set, while Bukkit also weighs
 * permission defaults and operator status.
 */
public class CraftEntity implements Entity {
    public final Set<String> metadata = new HashSet<>();
    public final Set<String> permissions = new HashSet<>();
    protected final CraftServer server;
    private final String name;
    private final String customName;
    private final UUID uuid = UUID.randomUUID();

    public CraftEntity(CraftServer server, String name, String customName) {
        this.server = server;
        this.name = name;
        this.customName = customName;
    }

    @Override
    public void sendMessage(String message) { server.print(name, "chat", message); }

    @Override
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    @Override
    public String getName() { return name; }

    @Override
    public UUID getUniqueId() { return uuid; }

    @Override
    public String getCustomName() { return customName; }

    @Override
    public boolean hasMetadata(String key) { return metadata.contains(key); }

    public static class Pet extends CraftEntity implements Tameable {
        private final boolean tamed;

        public Pet(CraftServer server, String customName, boolean tamed) {
            super(server, "Pet", customName);
            this.tamed = tamed;
        }

        @Override
        public boolean isTamed() { return tamed; }
    }
}
