// Stand-in for Elytrium commons' Serializer: turns text into a Component with the Adventure serializer it is given.
package net.elytrium.commons.kyori.serialization;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.ComponentSerializer;

public class Serializer {
    private final ComponentSerializer<Component, ? extends Component, String> serializer;

    public Serializer(ComponentSerializer<Component, ? extends Component, String> serializer) {
        this.serializer = serializer;
    }

    public Component deserialize(String input) {
        return this.serializer.deserialize(input);
    }
}
