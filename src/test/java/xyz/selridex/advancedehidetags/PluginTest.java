/*
 * Each test gets a fresh plug-in: start empties plugins/ so the default Config and Messages files
 * are written again, then loads and enables it, and stop disables it afterwards. Tests feed lines
 * through type, which returns only what the server printed for that batch, and change settings
 * through set, which edits Config.toml with CustomTOML and runs /aeht reload. Expected strings are
 * the exact lines printed for chat, action bars, name-tag checks and log records. The last three
 * tests call CustomTOML and PlaceholderAPIBuilder directly.
 */
package xyz.selridex.advancedehidetags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.CraftEntity;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.selridex.advancedehidetags.dependencies.PlaceholderAPIBuilder;
import xyz.selridex.advancedehidetags.utils.CustomTOML;

/**
 * Drives the plug-in through the stand-in server, which loads it from target/classes with its
 * plugin.yml, in the working directory target/.
 */
class PluginTest {
    /**
     * The default Prefix after formatting, as chat lines print it: <gray> becomes §7, <gold>
     * becomes §6, </gold> returns to §7, and </gray> gives §r before the trailing space.
     */
    private static final String PREFIX = "§7[§6A-eHideTags§7]§r ";
    private static final String DENIED = "[Alex chat] " + PREFIX + "§cYou don't have permission to do this.\n";
    /**
     * Log records land here too, since the server's loggers print to the same stream.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private CraftServer server;
    private Core plugin;

    @BeforeEach
    void start() throws Exception {
        // Deletes what an earlier test left; reverse order puts each file before its folder, which
        // File.delete only removes once it is empty.
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
        }
        server = new CraftServer(new PrintStream(output, true));
        plugin = (Core) server.load(new File("classes"));
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    private String type(String... lines) {
        output.reset();
        for (String line : lines) {
            server.type(line);
        }
        return output.toString();
    }

    private String set(String path, Object value) {
        // Writes straight into Config.toml; the reload then makes the plug-in read the new value,
        // and the reload's output is returned.
        new CustomTOML("Config", plugin).setField(path, value);
        return type("/aeht reload");
    }

    private static String actionBar(String player, String color, String text) {
        return "[" + player + " action bar] {\"color\":\"" + color + "\",\"text\":\"" + text + "\"}\n";
    }

    @Test
    void enableWritesDefaultsAndPutsOnlinePlayersInTheTeam() throws Exception {
        String config = Files.readString(Path.of("plugins/AdvancedEHideTags/Config.toml"));
        assertTrue(config.contains("# GSON_COLOR_DOWNSAMPLING - Same as GSON, but uses downsampling.\nserializer = \"LEGACY_AMPERSAND\""), config);
        assertTrue(config.contains("Message = \"&6%name%\""), config);
        assertTrue(Files.readString(Path.of("plugins/AdvancedEHideTags/Messages.toml")).contains("Prefix = "));
        Team team = plugin.getTeam().getTeam();
        assertEquals(Team.OptionStatus.NEVER, team.getOption(Team.Option.NAME_TAG_VISIBILITY));
        assertFalse(team.canSeeFriendlyInvisibles());
        type("join Alex", "join Bob");
        // Alex and Bob joined before this second enable, so the tag that stop made visible is
        // hidden again only if enabling puts online players into the team.
        server.stop();
        plugin.setEnabled(true);
        assertEquals("Alex does not see Bob's name tag\n", type("sees Alex Bob"));
    }

    @Test
    void joiningPlayersHaveTheirNameTagsHidden() {
        assertEquals("Alex does not see Bob's name tag\n", type("join Alex", "join Bob", "sees Alex Bob"));
    }

    @Test
    void clickingAPlayerShowsTheMessageAboutThem() {
        set("Actionbar.Players.Message", "&6%name% %player_name% {player_displayname} %rel_player_name%");
        // &6 gives gold; %rel_player_name% resolves to the clicker Alex, while %name% and the
        // other placeholders resolve to the clicked Bob.
        assertEquals(actionBar("Alex", "gold", "Bob Bob Bob Alex"), type("join Alex", "join Bob", "click Alex Bob"));
    }

    @Test
    void clickingANamedTamedPetShowsItsName() {
        assertEquals("[Alex action bar] \"Rex\"\n", type("join Alex", "pet Rex", "click Alex Rex"));
    }

    @Test
    void clicksThatShowNothing() {
        type("join Alex", "join Bob", "npc Nina", "pet Rex", "wild Wolf", "sneak Alex");
        server.entities.put("Nameless", new CraftEntity.Pet(server, null, true));
        set("Actionbar.Players.Show on sneak?", false);
        // Alex ends the setup line sneaking, so with Show on sneak? false the clicks on Bob and
        // Rex show nothing; the second sneak ends it before the NPC, the untamed wolf and the
        // nameless pet are clicked.
        assertEquals("", type("click Alex Bob", "click Alex Rex", "sneak Alex", "click Alex Nina", "click Alex Wolf", "click Alex Nameless"));
        set("Actionbar.Players.Enable?", false);
        set("Actionbar.Tameable.Enable?", false);
        // Alex no longer sneaks here, so only the two Enable? switches keep these clicks silent.
        assertEquals("", type("click Alex Bob", "click Alex Rex"));
    }

    @Test
    void helpGoesToHoldersOfReload() {
        assertEquals("[CONSOLE chat] " + PREFIX + "§6/aeht reload§r - reloads Config and Messages.\n"
                + "[CONSOLE chat] §6/aeht test§r - shows your own action bar.\n", type("/aeht help"));
    }

    @Test
    void eachCommandWithoutItsPermissionGetsThePermissionError() {
        assertEquals(DENIED.repeat(3), type("join Alex", "say Alex /aeht help", "say Alex /aeht reload", "say Alex /aeht test"));
    }

    @Test
    void reloadBringsChangedSettingsIntoForce() throws IOException {
        type("join Alex", "join Bob");
        Path config = Path.of("plugins/AdvancedEHideTags/Config.toml");
        // Edits the files by hand instead of through set, so a single reload applies a new
        // serializer, a new message color and a new success text together.
        Files.writeString(config, Files.readString(config).replace("= \"LEGACY_AMPERSAND\"", "= \"MINIMESSAGE\"").replace("&6", "<red>"));
        Path messages = Path.of("plugins/AdvancedEHideTags/Messages.toml");
        Files.writeString(messages, Files.readString(messages).replace("Config and Messages reloaded.", "Done."));
        assertEquals("[CONSOLE chat] " + PREFIX + "§aDone.\n", type("/aeht reload"));
        assertEquals(actionBar("Alex", "red", "Bob"), type("click Alex Bob"));
    }

    @Test
    void testShowsAPlayerTheirOwnActionBar() {
        assertEquals(actionBar("Alex", "gold", "Alex"), type("join Alex", "perm Alex aeht.test", "say Alex /aeht test"));
        assertEquals("", type("/aeht test"));
    }

    @Test
    void noOrAnUnknownSubCommandGetsTheUsageError() {
        assertEquals(("[CONSOLE chat] " + PREFIX + "§cUsage: /aeht help|reload|test\n").repeat(2), type("/aeht", "/aeht foo"));
    }

    @Test
    void eachSerializerFormatsTheActionBar() {
        type("join Alex", "join Bob");
        // Each message is a red %name% in that serializer's syntax; the downsampled hex #ff5555
        // comes out as the named color red like the others.
        String[][] cases = {{"LEGACY_AMPERSAND", "&c%name%"}, {"LEGACY_SECTION", "§c%name%"}, {"MINIMESSAGE", "<red>%name%"},
                {"GSON", "{\"text\":\"%name%\",\"color\":\"red\"}"}, {"GSON_COLOR_DOWNSAMPLING", "{\"text\":\"%name%\",\"color\":\"#ff5555\"}"}};
        for (String[] serializer : cases) {
            set("serializer", serializer[0]);
            set("Actionbar.Players.Message", serializer[1]);
            assertEquals(actionBar("Alex", "red", "Bob"), type("click Alex Bob"), serializer[0]);
        }
    }

    @Test
    void anUnknownSerializerFallsBackToLegacyAmpersandAtReloadAndAtStart() throws Exception {
        String error = "[AdvancedEHideTags SEVERE] An error with serializer has occurred. Using LEGACY_AMPERSAND\n";
        type("join Alex", "join Bob");
        assertTrue(set("serializer", "BOGUS").startsWith(error));
        server.stop();
        // A server starts the plug-in in a new JVM, where Config runs before any logger exists.
        Data.LOGGER = null;
        output.reset();
        plugin.setEnabled(true);
        assertTrue(output.toString().startsWith(error), output.toString());
        assertEquals(actionBar("Alex", "gold", "Bob"), type("click Alex Bob"));
    }

    @Test
    void debugLevelDecidesWhatIsLogged() {
        assertEquals("", type("join Alex"));
        set("Debug", 1);
        // Level 1 logs only the team message, so its level is 1 or less; level 3 adds the event
        // message, whose level is therefore 2 or 3.
        assertEquals("[AdvancedEHideTags INFO] [DEBUG] Added player Bob to plugin team\n", type("join Bob"));
        set("Debug", 3);
        assertEquals("[AdvancedEHideTags INFO] [DEBUG] Executed PlayerJoinEvent event\n"
                + "[AdvancedEHideTags INFO] [DEBUG] Added player Carl to plugin team\n", type("join Carl"));
    }

    @Test
    void disableUnregistersTheTeamAndClosesTheAudiences() {
        type("join Alex", "join Bob");
        server.stop();
        // Stopping unregisters the team, so Bob's tag is visible again.
        assertEquals("Alex sees Bob's name tag\n", type("sees Alex Bob"));
        assertThrows(IllegalStateException.class, plugin::adventure);
    }

    @Test
    void customTomlWritesMissingFieldsWithTheirDefaultsAndKeepsPresentOnes() throws IOException {
        CustomTOML toml = new CustomTOML("Test", plugin);
        // A missing key without a default gives null the first time, but the file then holds
        // undefined, which the second call returns.
        assertNull(toml.getField("a"));
        assertEquals("undefined", toml.getField("a"));
        assertEquals(1, (int) toml.getField("b", 1));
        assertEquals(1, (int) toml.getField("b", 2));
        // The third argument is written as a comment above a new key; the file check below shows
        // its leading space kept after the #.
        assertEquals("x", toml.getField("c", "x", " note"));
        assertTrue(toml.setField("c", "y") && toml.contains("c"));
        // setField changed the value but kept the first comment; the new default and comment are
        // ignored.
        assertEquals("y", toml.getField("c", "z", " other"));
        assertTrue(Files.readString(Path.of("plugins/AdvancedEHideTags/Test.toml")).contains("# note\nc = \"y\""));
    }

    @Test
    void placeholderBuilderParsesRelationalThenBracketThenPercent() {
        // The second player's name is itself a bracket placeholder, so the output shows which
        // stage ran after which.
        type("join Alex", "join {player_name}");
        PlaceholderAPIBuilder builder = new PlaceholderAPIBuilder();
        builder.firstPlayer((Player) server.entities.get("Alex"));
        builder.secondPlayer((Player) server.entities.get("{player_name}"));
        builder.parseString("%rel_player_name% {player_name} %player_name%");
        // Traced for ALL: the relational stage gives {player_name} {player_name} %player_name%
        // from the second player's name, the bracket stage turns both braces into Alex, then the
        // percent stage turns the last word into Alex; each single type runs only its own stage.
        String[][] cases = {{"ALL", "Alex Alex Alex"}, {"RELATIONAL", "{player_name} {player_name} %player_name%"},
                {"BRACKETS", "%rel_player_name% Alex %player_name%"}, {"DEFAULT", "%rel_player_name% {player_name} Alex"}};
        for (String[] type : cases) {
            builder.type(PlaceholderAPIBuilder.Type.valueOf(type[0]));
            assertEquals(type[1], builder.build(), type[0]);
        }
    }

    @Test
    void placeholderBuilderReturnsTheInputWhenPlaceholderApiIsNotInstalled() throws Exception {
        type("join Alex");
        String name = PlaceholderAPIBuilder.class.getName();
        // Loads the builder anew where PlaceholderAPI's classes are missing, as on a server without it.
        ClassLoader loader = new URLClassLoader(new URL[] {new File("classes").toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (className.startsWith("me.clip.")) {
                    throw new ClassNotFoundException(className);
                }
                // The builder and its enum switch map are defined here, Type by the test's loader.
                boolean own = className.startsWith(name) && !className.equals(PlaceholderAPIBuilder.Type.class.getName());
                // findClass bypasses parent-first lookup, so the copy from classes is defined here
                // and its PlaceholderAPI references come back to this method.
                return own ? findClass(className) : super.loadClass(className, resolve);
            }
        };
        Class<?> builderClass = loader.loadClass(name);
        Object builder = builderClass.getConstructor().newInstance();
        builderClass.getMethod("firstPlayer", Player.class).invoke(builder, server.entities.get("Alex"));
        builderClass.getMethod("secondPlayer", Player.class).invoke(builder, server.entities.get("Alex"));
        builderClass.getMethod("parseString", String.class).invoke(builder, "%player_name%");
        builderClass.getMethod("type", PlaceholderAPIBuilder.Type.class).invoke(builder, PlaceholderAPIBuilder.Type.ALL);
        assertEquals("%player_name%", builderClass.getMethod("build").invoke(builder));
    }
}
