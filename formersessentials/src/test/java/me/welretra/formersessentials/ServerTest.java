package me.welretra.formersessentials;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in in the stand-in host, from this build's classes, and reads what the host prints.
 */
abstract class ServerTest {

    @TempDir
    File folder;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private CraftServer server;

    @BeforeEach
    void startServer() throws Exception {
        server = new CraftServer(folder, new PrintStream(output, true, "UTF-8"));
        server.load(getClass().getClassLoader());
    }

    /** Types the console lines and returns what the host printed; no line may end in an exception. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.console(line);
        }
        try {
            String printed = output.toString("UTF-8");
            assertFalse(printed.contains("[error]"), printed);
            return printed;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    CraftServer server() {
        return server;
    }
}
