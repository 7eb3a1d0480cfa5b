// Stand-in of the CraftBukkit v1_15_R1 server classes for the FormersEssentials host stand-in: only what the plug-in calls.
package net.minecraft.server.v1_15_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** A chat component; the host shows it as its text, each click command after its part in angle brackets. */
public interface IChatBaseComponent {

    String getText();

    class ChatSerializer {

        /** Parses chat-component JSON; malformed JSON throws com.google.gson.JsonParseException. */
        public static IChatBaseComponent a(String json) {
            StringBuilder text = new StringBuilder();
            append(JsonParser.parseString(json), text);
            String result = text.toString();
            return () -> result;
        }

        private static void append(JsonElement element, StringBuilder text) {
            if (element.isJsonPrimitive()) {
                text.append(element.getAsString());
            } else if (element.isJsonArray()) {
                element.getAsJsonArray().forEach(child -> append(child, text));
            } else if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("text")) {
                    text.append(object.get("text").getAsString());
                }
                if (object.has("clickEvent")) {
                    text.append(" <").append(object.getAsJsonObject("clickEvent").get("value").getAsString()).append(">");
                }
                if (object.has("extra")) {
                    append(object.get("extra"), text);
                }
            }
        }
    }
}
