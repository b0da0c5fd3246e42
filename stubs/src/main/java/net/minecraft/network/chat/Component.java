// Stand-in for the Minecraft server's chat component, as Adventure reaches it: it carries the component's JSON.
package net.minecraft.network.chat;

public class Component {
    private final String json;

    private Component(String json) { this.json = json; }

    public static class Serializer {
        public static Component fromJson(String json) { return new Component(json); }

        public static String toJson(Component component) { return component.json; }
    }
}
