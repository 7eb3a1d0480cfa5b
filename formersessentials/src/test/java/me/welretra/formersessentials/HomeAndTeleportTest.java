/*
 * Exercises homes, /back, /spawn and teleport requests on a test server, moving players to set
 * coordinates and matching the teleport lines the server prints.
 */
package me.welretra.formersessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * /home, /homes, /back, /spawn and the teleport requests.
 */
class HomeAndTeleportTest extends ServerTest {

    @Test
    void homeAndItsAliasTeleportToANamedHome() {
        // base is set at -7.5 65 8.25, and then alice moves away so that the teleport back is
        // visible.
        run("join alice", "op alice", "move alice -7.5 65 8.25", "alice /sethome base", "move alice 0 65 0");
        assertTrue(run("alice /home base").contains("* alice teleported to world -7.5 65.0 8.25"));
        run("move alice 0 65 0");
        assertTrue(run("alice /h base").contains("* alice teleported to world -7.5 65.0 8.25"));
        // With no argument, /home looks for the home named default, which was never set here.
        assertEquals("[alice] [FormersEssentials]:You haven't set any homes named: default.\n", run("alice /home"));
    }

    @Test
    void homesShowsOneClickableLineAHomeWithItsNameEscaped() {
        run("join alice", "op alice", "alice /sethome base", "alice /sethome q\"x");
        // The second name holds a quote and comes back intact, showing that the messager's JSON
        // escaping keeps it inside its string. Each home is its own line: the name followed by the
        // /h command it runs.
        assertEquals("[alice] - base </h base>\n[alice] - q\"x </h q\"x>\n", run("alice /homes"));
    }

    @Test
    void backReturnsToTheLastPlaceAfterATeleportOrADeath() {
        run("join alice", "op alice");
        assertEquals("[alice] [FormersEssentials]:You have nowhere to go back to.\n", run("alice /back"));
        run("move alice -5.5 65 5.5", "alice /tp 30 65 30");
        assertTrue(run("alice /back").contains("* alice teleported to world -5.5 65.0 5.5"));
        // A death also records the last location: /back then returns to 9 65 9 rather than to the
        // earlier spot.
        run("move alice 9 65 9", "die alice");
        assertTrue(run("alice /back").contains("* alice teleported to world 9.0 65.0 9.0"));
    }

    @Test
    void spawnTeleportsToTheWorldsSpawn() {
        run("join alice", "op alice", "move alice 40 65 40");
        assertTrue(run("alice /spawn").startsWith("* alice teleported to world 0.0 65.0 0.0\n"));
    }

    @Test
    void anAcceptedRequestMovesTheRequesterAndADeclinedOneIsGone() {
        run("join alice", "join bob", "op alice", "move bob 3 65 4");
        // The request line reaches bob with alice's name and both buttons, accept running /tpra
        // and decline running /tprd.
        assertTrue(run("alice /tpr bob").contains("[bob] You have a teleport request from alice [accept]  </tpra>[decline] </tprd>"));
        assertTrue(run("bob /tpra").contains("* alice teleported to world 3.0 65.0 4.0"));

        run("alice /tpr bob");
        assertEquals("[alice] [FormersEssentials]:bob did not accept your request.\n"
                + "[bob] [FormersEssentials]:You declined the teleport request.\n", run("bob /tprd"));
        assertEquals("[bob] [FormersEssentials]:You have no teleport requests.\n", run("bob /tpra"));
        assertEquals("[alice] [FormersEssentials]:There is no one online with the name zed\n", run("alice /tpr zed"));
    }

    @Test
    void aTimedOutRequestCanNoLongerBeAccepted() {
        run("join alice", "join bob", "op alice", "alice /tpr bob");
        // After waiting 300, both sides are told the request timed out, and bob can no longer
        // accept it.
        assertEquals("[alice] [FormersEssentials]:bob did not accept your request.\n"
                + "[bob] [FormersEssentials]:alice's request has timed out.\n", run("wait 300"));
        assertEquals("[bob] [FormersEssentials]:You have no teleport requests.\n", run("bob /tpra"));
    }
}
