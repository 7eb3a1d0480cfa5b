/*
 * Tests the jail command on a test server. It covers setting a named jail at a location, sending a
 * player there and the actions then cancelled. It also covers the jail lasting through a restart,
 * unknown and deleted jails, and the permission check.
 */
package me.welretra.formersessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * /jail and what a prisoner may no longer do.
 */
class JailTest extends ServerTest {

    @Test
    void aPrisonerIsSentToTheJailAndMayNotMoveInteractChatOrTeleport() {
        run("join alice", "join bob", "op alice", "move alice 20 65 20");
        assertEquals("[alice] [FormersEssentials]:You have set cell to your current location.\n", run("alice /jail set cell"));
        assertTrue(run("alice /jail bob cell").startsWith("* bob teleported to world 20.0 65.0 20.0\n"));
        // Once bob is jailed, his moves, interactions, chat and being teleported by others are
        // each cancelled.
        assertEquals("* bob's move was cancelled\n", run("move bob 1 65 1"));
        assertEquals("* bob's interaction was cancelled\n", run("interact bob"));
        assertEquals("* bob's chat was cancelled\n", run("bob hello"));
        assertTrue(run("alice /tp bob alice").contains("* bob's teleport was cancelled"));
        // Jailing a player who is already jailed is refused, and the reply names the jail he is
        // in.
        assertEquals("[alice] [FormersEssentials]:bob is already in prison: cell\n[alice] /jail\n", run("alice /jail bob cell"));
    }

    @Test
    void aJailSurvivesARestart() throws Exception {
        // stop ends the server and startServer starts it again, and the cell set before the stop
        // is still usable afterwards.
        run("join alice", "op alice", "move alice 20 65 20", "alice /jail set cell", "stop");
        startServer();
        run("join alice", "join bob", "op alice");
        // bob was never jailed before the restart, so his chat goes through until the jailing
        // below.
        assertEquals("[all] [world] [bob]: hello\n", run("bob hello"));
        assertTrue(run("alice /jail bob cell").startsWith("* bob teleported to world 20.0 65.0 20.0\n"));
        assertEquals("* bob's chat was cancelled\n", run("bob hello"));
    }

    @Test
    void anUnknownJailIsAnsweredAndADeletedJailIsGone() {
        run("join alice", "join bob", "op alice", "alice /jail set cell");
        assertEquals("[alice] JAIL NULLnocell\n[alice] /jail\n", run("alice /jail bob nocell"));
        assertEquals("[alice] [FormersEssentials]:You have removed cell from the list of jails.\n", run("alice /jail del cell"));
        // After deletion the once-known jail is answered just as the unknown one was.
        assertEquals("[alice] JAIL NULLcell\n[alice] /jail\n", run("alice /jail bob cell"));
    }

    @Test
    void jailingAPlayerOrDeletingAJailNeedsPermission() {
        run("join alice", "join bob", "op alice", "alice /jail set cell");
        String refused = "[bob] [FormersEssentials]:You do not have permission to use this command.\n[bob] /jail\n";
        // The jail form and the delete form are both refused to bob with the same text.
        assertEquals(refused, run("bob /jail alice cell"));
        assertEquals(refused, run("bob /jail del cell"));
        assertTrue(run("alice /jail bob cell").startsWith("* bob teleported to world"));
    }
}
