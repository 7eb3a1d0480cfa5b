/*
 * Checks the game-mode shortcuts, /craft and /enderchest on a test server, including the refusals
 * for a player without permission and for the console.
 */
package me.welretra.formersessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The game-mode commands, /craft and /enderchest.
 */
class GameModeAndInventoryTest extends ServerTest {

    @Test
    void eachGameModeCommandSetsItsMode() {
        run("join alice", "op alice");
        for (String mode : new String[] {"creative", "adventure", "spectator", "survival"}) {
            // The server reports the mode in upper case, while the plugin's reply uses the command
            // name in lower case, such as CREATIVE and creative.
            assertEquals("* alice's game mode is now " + mode.toUpperCase() + "\n"
                    + "[alice] [FormersEssentials]:Your game mode is now " + mode + ".\n", run("alice /" + mode));
        }
    }

    @Test
    void aPlayerWithoutThePermissionAndTheConsoleAreRefused() {
        // bob is never opped, so he lacks the permission.
        run("join bob");
        assertEquals("[bob] [FormersEssentials]:You do not have permission to use this command.\n", run("bob /creative"));
        assertEquals("[console] [FormersEssentials]:Only players can use this command!\n", run("/craft"));
    }

    @Test
    void craftAndEnderChestOpenTheirInventories() {
        run("join alice", "op alice");
        assertEquals("* alice opened a crafting table\n", run("alice /craft"));
        assertEquals("* alice opened alice's ender chest\n", run("alice /enderchest"));
    }
}
