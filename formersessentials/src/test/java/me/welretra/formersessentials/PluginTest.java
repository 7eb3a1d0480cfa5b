/*
 * Drives the plug-in through console lines typed into a fresh host that ServerTest starts in a
 * temporary folder before each test, and checks the exact text the host prints back. Lines such as
 * join, op, perm, move, give, break and tab drive the host, while a line that starts with a player
 * name is typed by that player. Each run call clears the captured output first, so an assertion
 * sees only the lines of that call, and any printed error fails the test.
 */
package me.welretra.formersessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;

/**
 * The plug-in as a whole: enabling, join and quit, chat, /tp, /randomtp, homes, /seeinv, tab
 * completion and tool replacement.
 */
class PluginTest extends ServerTest {

    @Test
    void enablingWritesTheConfigAndEveryDeclaredCommandAnswers() {
        // The default config must already be written when the plug-in is enabled, before any
        // player joins.
        assertTrue(new File(folder, "plugins/FormersEssentials/config.yml").isFile());
        // Making the player op keeps permission checks from deciding what each command prints.
        run("join alice", "op alice");
        String[] commands = {"sethome", "homes", "home", "h", "delhome", "craft", "enderchest", "seeinv", "chatcolor",
            "chatformat", "message", "motd", "msg", "nick", "read", "adventure", "creative", "spectator", "survival",
            "jail", "back", "randomtp", "spawn", "tp", "tpr", "tpra", "tprd"};
        for (String command : commands) {
            String printed = run("alice /" + command);
            // The command name is the failure message; a usage line counts as an answer, since
            // every command here runs without arguments.
            assertFalse(printed.isEmpty() || printed.contains("Unknown command"), command);
        }
    }

    @Test
    void joinAndQuitMessagesAreFormattedAndTheMotdIsShownOnJoin() {
        // The MOTD goes only to the joining player, and it comes before the join broadcast to all.
        assertEquals("[alice] Welcome to the server, alice!\n[all] alice joined the game\n", run("join alice"));
        assertEquals("[all] alice left the game\n", run("quit alice"));
    }

    @Test
    void chatColourAndChatFormatShapeTheChatLine() {
        List<String> formats = new ArrayList<>();
        // The listener records each chat event's format, so the colour codes the plug-in builds
        // can be compared exactly.
        server().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onChat(AsyncPlayerChatEvent event) {
                formats.add(event.getFormat());
            }
        }, null);
        run("join alice", "op alice");
        // With no argument, /chatcolor lists all 22 code characters: ten digits, a to f, and k l m
        // n o r.
        assertTrue(run("alice /chatcolor").contains("[alice] 0 1 2 3 4 5 6 7 8 9 a b c d e f k l m n o r"));

        run("alice /chatcolor c", "alice hi");
        // The format is a gray world and name prefix, then a reset, then the chosen code c, and
        // the message text "hi" is built into the format itself.
        assertEquals("\u00a77[world] [alice]: \u00a7r\u00a7chi", formats.get(0));

        run("alice /chatcolor rainbow", "alice rain");
        // Rainbow gives each of the four letters of "rain" its own code from 0 to f, so the
        // pattern checks only the shape and not which colours were drawn.
        assertTrue(formats.get(1).matches("\u00a77\\[world] \\[alice]: \u00a7r(\u00a7[0-9a-f].){4}"), formats.get(1));

        assertEquals("[console] [FormersEssentials]:You changed chats format to: <%p> \n", run("/chatformat <%p>"));
        // The literal % in the message must come through unchanged after %p in the format is
        // replaced by the name.
        assertEquals("[all] <alice> 100% done\n", run("alice 100% done"));
    }

    @Test
    void tpGoesToAPlayerSendsAPlayerToAPlayerAndGoesToCoordinates() {
        run("join alice", "join bob", "op alice", "move bob 5 65 5");
        // "bo" is only a prefix, and Server.getPlayer falls back to a name that starts with it, so
        // alice reaches bob at 5 65 5.
        assertTrue(run("alice /tp bo").contains("* alice teleported to world 5.0 65.0 5.0"));
        run("move alice 1 65 1");
        // With two names, the first player is sent to the second, who has just moved to 1 65 1.
        assertTrue(run("alice /tp bob alice").contains("* bob teleported to world 1.0 65.0 1.0"));
        assertTrue(run("alice /tp 10 64 -3").contains("* alice teleported to world 10.0 64.0 -3.0"));
        // Coordinates must be whole numbers, so Y = 6.5 is refused with a message naming that
        // axis, while -3 was accepted above.
        assertEquals("[alice] [FormersEssentials]:You're Y cord was an invalid number.\n", run("alice /tp 10 6.5 3"));
        assertEquals("[alice] [FormersEssentials]:There is no one with that name online.\n", run("alice /tp zed"));
    }

    @Test
    void eachFormOfTpNeedsItsOwnPermission() {
        // Only the player-to-player permission is granted, so coordinates are refused but a
        // one-name /tp still works.
        run("join bob", "perm bob formersessentials.tp2p");
        assertEquals("[bob] [FormersEssentials]:You do not have permission to use this command.\n", run("bob /tp 1 2 3"));
        assertTrue(run("bob /tp bob").contains("* bob teleported"));
    }

    @Test
    void randomTpNeverLandsOnWater() {
        run("join alice", "op alice");
        // World puts land at height 64 everywhere, so every landing is at Y = 65.
        Pattern teleport = Pattern.compile("\\* alice teleported to world (-?\\d+)\\.0 65\\.0 (-?\\d+)\\.0");
        for (int i = 0; i < 50; i++) {
            Matcher matcher = teleport.matcher(run("alice /randomtp"));
            assertTrue(matcher.find());
            // In World's layout, x with a remainder of 10 or more modulo 100 is grass; for
            // example, x = 215 gives 15.
            assertTrue(Integer.parseInt(matcher.group(1)) % 100 >= 10, matcher.group());
        }
    }

    @Test
    void aSecondNamedHomeNeedsTheNextMultiplePermission() {
        run("join bob", "perm bob formersessentials.sethome", "perm bob formersessentials.delhome");
        assertEquals("[bob] [FormersEssentials]:You have set your a home.\n", run("bob /sethome a"));
        // Without a multiple permission, only one home is allowed, and a refused extra home prints
        // nothing at all.
        assertEquals("", run("bob /sethome b"));
        assertEquals("", run("bob /sethome"));
        // Setting an existing name again overwrites that home instead of counting as a new one.
        assertEquals("[bob] [FormersEssentials]:You have set your a home.\n", run("bob /sethome a"));
        // multiple.2 raises the limit to two homes, here a and the default.
        run("perm bob formersessentials.sethome.multiple.2");
        assertEquals("[bob] [FormersEssentials]:You have set your default home.\n", run("bob /sethome"));
        assertEquals("", run("bob /sethome b"));
        // Removing the default home frees the second place for b.
        assertEquals("[bob] [FormersEssentials]:You have removed your default home.\n", run("bob /delhome"));
        assertEquals("[bob] [FormersEssentials]:You have set your b home.\n", run("bob /sethome b"));
        assertEquals("[bob] [FormersEssentials]:You have removed your home called: b\n", run("bob /delhome b"));
        assertEquals("[bob] [FormersEssentials]:You haven't set any homes named: b.\n", run("bob /delhome b"));
    }

    @Test
    void seeInvOpensAnotherPlayersInventory() {
        run("join alice", "join bob", "op alice");
        assertEquals("* alice opened bob's inventory\n", run("alice /seeinv bob"));
        // The error is followed by the usage line because the executor returned false, and
        // PluginCommand then sends the usage with the label put in.
        assertEquals("[alice] [FormersEssentials]:There is no one online with that name: zed\n[alice] /seeinv\n", run("alice /seeinv zed"));
    }

    @Test
    void tabCompletionOffersPlaceholdersHomesAndPlayers() {
        run("join alice", "join bob", "op alice", "alice /sethome base");
        // With nothing typed, /chatformat offers its two placeholders and /delhome offers the
        // sender's saved home names.
        assertEquals("[alice] tab: [%w, %p]\n", run("tab alice /chatformat"));
        assertEquals("[alice] tab: [base]\n", run("tab alice /delhome"));
        // All online names are offered, either by the executor or by PluginCommand's fallback when
        // the executor gives null.
        assertEquals("[alice] tab: [alice, bob]\n", run("tab alice /tp"));
    }

    @Test
    void aBrokenToolIsReplacedFromTheMainInventoryOnTheNextTick() {
        // Slot 0 is the held hotbar slot, and 10 and 12 are in the main inventory; only the
        // pickaxe replaces the broken pickaxe, not the sword.
        run("join alice", "give alice 0 DIAMOND_PICKAXE", "give alice 10 IRON_SWORD", "give alice 12 IRON_PICKAXE");
        assertEquals("* alice's DIAMOND_PICKAXE broke\n* alice holds IRON_PICKAXE in the main hand\n", run("break alice"));
        // No pickaxe is left, so the hand stays empty.
        assertEquals("* alice's IRON_PICKAXE broke\n", run("break alice"));
        run("give alice 0 IRON_SWORD", "give alice 39 DIAMOND_HELMET", "give alice 13 IRON_HELMET");
        // Slot 39 is the helmet slot; broken armour is not replaced, though an iron helmet waits
        // in slot 13.
        assertEquals("* alice's DIAMOND_HELMET broke\n", run("break alice 39"));
        // The held sword is replaced by the sword still in slot 10.
        assertEquals("* alice's IRON_SWORD broke\n* alice holds IRON_SWORD in the main hand\n", run("break alice"));
    }
}
