// Stand-in for the Minecraft server: a chat text.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {

    final String text;

    private IChatBaseComponent(String text) {
        this.text = text;
    }

    public static class ChatSerializer {

        /**
         * Parses a JSON component such as {"text":"5"}; JSON is read as YAML, which holds it.
         */
        public static IChatBaseComponent a(String json) {
            Map<?, ?> component = new Yaml().load(json);
            return new IChatBaseComponent(String.valueOf(component.get("text")));
        }
    }
}
