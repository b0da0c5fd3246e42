// Stand-in for Elytrium commons' Serializers: each name hands on to the served Adventure serializer of that format.
package net.elytrium.commons.kyori.serialization;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.ComponentSerializer;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public enum Serializers {
    LEGACY_AMPERSAND(LegacyComponentSerializer.legacyAmpersand()),
    LEGACY_SECTION(LegacyComponentSerializer.legacySection()),
    MINIMESSAGE(MiniMessage.miniMessage()),
    GSON(GsonComponentSerializer.gson()),
    GSON_COLOR_DOWNSAMPLING(GsonComponentSerializer.colorDownsamplingGson());

    private final ComponentSerializer<Component, ? extends Component, String> serializer;

    Serializers(ComponentSerializer<Component, ? extends Component, String> serializer) {
        this.serializer = serializer;
    }

    public ComponentSerializer<Component, ? extends Component, String> getSerializer() {
        return this.serializer;
    }
}
