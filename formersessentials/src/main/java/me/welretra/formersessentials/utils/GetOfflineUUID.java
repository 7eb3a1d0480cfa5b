package me.welretra.formersessentials.utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GetOfflineUUID {

    /**
     * The UUID that an offline-mode server gives the player of this name, as text.
     */
    public static String getOfflineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
