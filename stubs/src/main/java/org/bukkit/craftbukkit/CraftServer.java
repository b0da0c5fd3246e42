// Stand-in server: loads a plug-in jar as a Bukkit server would and takes the lines typed on standard input that the README lists.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.craftbukkit.scoreboard.CraftScoreboard;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class CraftServer implements Server, PluginManager, ScoreboardManager, ConsoleCommandSender {
    private record Registration(Class<?> event, Listener listener, EventExecutor executor, Plugin plugin) {}

    private final PrintStream out;
    private final Logger logger;
    private final List<Registration> registrations = new ArrayList<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    public final Map<String, CraftEntity> entities = new HashMap<>();
    private final Scoreboard mainScoreboard = new CraftScoreboard();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private JavaPlugin plugin;

    public CraftServer(PrintStream out) {
        this.out = out;
        this.logger = logger("Server");
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.type(line);
        }
        server.stop();
    }

    /** Loads the plug-in from a jar (or a classes folder), then calls onLoad and onEnable. */
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        description.getCommands().forEach((name, command) -> commands.put(name, new PluginCommand(name, (String) command.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File("plugins", description.getName()), logger(description.getName()), commands);
        File bStats = new File("plugins/bStats/config.yml");
        if (!bStats.exists()) {
            bStats.getParentFile().mkdirs();
            Files.writeString(bStats.toPath(), "# This offline stand-in server sends nothing to bStats.\nenabled: false\nserverUuid: " + UUID.randomUUID() + "\n");
        }
        plugin.onLoad();
        try {
            plugin.setEnabled(true);
        } catch (Throwable e) {
            logger.log(Level.SEVERE, "Error occurred while enabling " + description.getName(), e);
        }
        return plugin;
    }

    /** Calls onDisable and drops the plug-in's listeners. */
    public void stop() {
        plugin.setEnabled(false);
        registrations.removeIf(registration -> registration.plugin == plugin);
    }

    /** Takes one line as typed on standard input. */
    public void type(String line) {
        String[] word = line.trim().split(" +", 3);
        try {
            switch (word[0]) {
                case "join" -> {
                    CraftPlayer player = new CraftPlayer(this, word[1]);
                    players.put(word[1], player);
                    entities.put(word[1], player);
                    call(new PlayerJoinEvent(player));
                }
                case "perm" -> entity(word[1]).permissions.add(word[2]);
                case "sneak" -> player(word[1]).sneaking ^= true;
                case "npc" -> {
                    CraftPlayer npc = new CraftPlayer(this, word[1]);
                    npc.metadata.add("NPC");
                    entities.put(word[1], npc);
                }
                case "pet", "wild" -> entities.put(word[1], new CraftEntity.Pet(this, word[1], word[0].equals("pet")));
                case "click" -> call(new PlayerInteractAtEntityEvent(player(word[1]), entity(word[2])));
                case "sees" -> {
                    Team team = player(word[1]).getScoreboard().getEntryTeam(word[2]);
                    boolean hidden = team != null && team.getOption(Team.Option.NAME_TAG_VISIBILITY) == Team.OptionStatus.NEVER;
                    out.println(word[1] + (hidden ? " does not see " : " sees ") + word[2] + "'s name tag");
                }
                case "say" -> command(player(word[1]), word[2]);
                default -> command(this, line.trim());
            }
        } catch (Throwable e) {
            out.println("Error: " + e);
        }
    }

    private void command(CommandSender sender, String text) {
        if (!text.startsWith("/")) {
            throw new IllegalArgumentException("unknown line: " + text);
        }
        String[] word = text.substring(1).split(" +");
        PluginCommand command = Objects.requireNonNull(commands.get(word[0]), "unknown command: " + word[0]);
        if (!command.execute(sender, word[0], Arrays.copyOfRange(word, 1, word.length))) {
            sender.sendMessage(command.getUsage());
        }
    }

    private CraftEntity entity(String name) {
        return Objects.requireNonNull(entities.get(name), "no entity named " + name);
    }

    private CraftPlayer player(String name) {
        return (CraftPlayer) entity(name);
    }

    public void call(Event event) throws Exception {
        // Handlers run in registration order for every event, with no priority ordering and no
        // cancellation check, unlike Bukkit.
        for (Registration registration : List.copyOf(registrations)) {
            if (registration.event.isInstance(event)) {
                registration.executor.execute(registration.listener, event);
            }
        }
    }

    /** Prints one message that reached a receiver on a channel, such as chat or action bar. */
    public void print(String receiver, String channel, String text) {
        out.println("[" + receiver + " " + channel + "] " + text);
    }

    private Logger logger(String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + " " + record.getLevel() + "] " + record.getMessage());
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        });
        return logger;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found and each handler's priority and ignoreCancelled are
        // dropped; Bukkit also registers the class's own non-public handler methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                registrations.add(new Registration(method.getParameterTypes()[0], listener, (target, event) -> method.invoke(target, event), plugin));
            }
        }
    }

    @Override
    public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
        // Priority and ignoreCancelled are ignored here, unlike Bukkit.
        registrations.add(new Registration(event, listener, executor, plugin));
    }

    /**
     * Knows only the one plug-in loaded here; any other name gives null.
     */
    @Override
    public Plugin getPlugin(String name) { return plugin != null && plugin.getName().equals(name) ? plugin : null; }

    /**
     * True even while the plug-in is disabled, unlike Bukkit, which also checks that it is
     * enabled.
     */
    @Override
    public boolean isPluginEnabled(String name) { return getPlugin(name) != null; }

    @Override
    public PluginManager getPluginManager() { return this; }

    @Override
    public Collection<? extends CraftPlayer> getOnlinePlayers() { return players.values(); }

    @Override
    public ConsoleCommandSender getConsoleSender() { return this; }

    @Override
    public ScoreboardManager getScoreboardManager() { return this; }

    @Override
    public Logger getLogger() { return logger; }

    @Override
    public Scoreboard getMainScoreboard() { return mainScoreboard; }

    @Override
    public Scoreboard getNewScoreboard() { return new CraftScoreboard(); }

    @Override
    public void sendMessage(String message) { print("CONSOLE", "chat", message); }

    /**
     * The console holds every permission here; Bukkit's console is an operator, so a permission
     * that defaults to false is denied there.
     */
    @Override
    public boolean hasPermission(String name) { return true; }

    @Override
    public String getName() { return "CONSOLE"; }
}
