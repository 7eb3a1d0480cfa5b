/*
 * Drives a test server through run calls. Each call is a script line such as join, op, or a player
 * name followed by what they type. The captured output is then compared, and each line starts with
 * the bracketed name of whoever received it.
 */
package me.welretra.formersessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * /message, /msg with /read, /motd and /nick.
 */
class ChatCommandsTest extends ServerTest {

    @Test
    void messageReachesAnOnlinePlayerFromAPlayerOrTheConsole() {
        run("join alice", "join bob", "op alice");
        assertEquals("[bob] [Private Message][alice]: hi there\n", run("alice /message bob hi there"));
        // A line without a player name runs as the console, which shows up as CONSOLE in the
        // private message.
        assertEquals("[alice] [Private Message][CONSOLE]: from the console\n", run("/message alice from the console"));
        assertEquals("[alice] [FormersEssentials]:There is no one online with the name zed\n", run("alice /message zed hi"));
        assertEquals("[alice] [FormersEssentials]:Usage: /message <player> <message>\n", run("alice /message bob"));
    }

    @Test
    void msgIsDeliveredLiveOrStoredUntilTheReceiverJoinsAndReadsIt() {
        run("join alice", "join bob", "op alice");
        assertEquals("[bob] [Private Message][alice]: live one\n", run("alice /msg bob live one"));

        // carol is not online yet, so the message is stored; her join reports one waiting, and
        // /read prints it as sender -> text.
        run("alice /msg carol stored one");
        String joined = run("join carol");
        assertTrue(joined.contains("[carol] [FormersEssentials]:You have 1 message(s)"), joined);
        assertEquals("[carol] alice -> stored one\n", run("carol /read"));
    }

    @Test
    void motdIsShownFormattedAsOnJoin() {
        run("join alice", "op alice");
        assertEquals("[alice] Welcome to the server, alice!\n", run("alice /motd"));
    }

    @Test
    void aNicknameIsShownInChatAndKeptAcrossQuitAndJoin() {
        run("join alice", "op alice");
        assertEquals("[alice] [FormersEssentials]:Your nickname is now Ally\n", run("alice /nick Ally"));
        run("quit alice");
        assertTrue(run("join alice").contains("[alice] Welcome to the server, Ally!"));
        // The chat line shows the world name and the nickname, not the login name.
        assertEquals("[all] [world] [Ally]: hello\n", run("alice hello"));
    }
}
