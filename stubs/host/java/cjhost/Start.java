// The start: does Robolectric's part of an Android host for the app. It starts the back end's stand-in server on
// loopback, points the app at it (CJ_SERVER) and runs the app's activity under Robolectric, taking the steps
// given as arguments (see README). State (app files, server data) lasts in target/state unless --fresh is given.
package cjhost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import cjserver.StandInServer;

public class Start {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(System.getProperty("cj.root", ".")).toAbsolutePath().normalize();
        Path state = root.resolve("target/state");
        ArrayList<String> steps = new ArrayList<String>();
        boolean offline = false;
        for (String a : args) {
            if (a.equals("--fresh"))
                deleteTree(state);
            else if (a.equals("--offline"))
                offline = true;
            else
                steps.add(a);
        }
        Files.createDirectories(state.resolve("files"));
        StandInServer server = StandInServer.start(0, root.resolve("stubs/server/data"), state.resolve("server"));
        System.setProperty("CJ_SERVER", "http://127.0.0.1:" + server.port());
        if (offline)
            server.stop(); // no connection: every request is refused
        System.setProperty("cj.steps", String.join("\u0001", steps));
        System.setProperty("cj.state", state.resolve("files").toString());
        System.setProperty("cj.screens", root.resolve("target/screens").toString());
        Result r;
        try {
            r = new JUnitCore().run(HostRun.class);
        } finally {
            server.stop();
        }
        for (Failure f : r.getFailures())
            System.out.println("FAILED: " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static void deleteTree(Path p) throws Exception {
        if (!Files.exists(p))
            return;
        try (Stream<Path> s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
