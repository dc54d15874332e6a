package com.garlefen.countryjam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.ViewWrapper;
import cjhost.Driver;
import cjserver.StandInServer;

/** Runs the app as the start does: the stand-in server on loopback and main through the host's driver. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected StandInServer server;
    protected Driver d;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, Paths.get("stubs/server/data"), tmp.newFolder("server").toPath());
        System.setProperty("CJ_SERVER", "http://127.0.0.1:" + server.port());
        d = new Driver(null, null, false);
        newProcess();
    }

    /** Robolectric keeps the app's classes between tests: their process state is cleared, as for a new process. */
    private static void newProcess() throws Exception {
        main.processBA = starter.processBA = firebasemessaging.processBA = null;
        main.mostCurrent = null;
        starter.mostCurrent = null;
        firebasemessaging.mostCurrent = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        for (var f : new java.lang.reflect.Field[] {main.class.getDeclaredField("processGlobalsRun"),
                anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("startRequested")}) {
            f.setAccessible(true);
            f.setBoolean(null, false);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The state after a first start with a user name: the resources installed and UserName.txt written. */
    protected void installed(String user) throws Exception {
        Path files = d.app().getFilesDir().toPath();
        try (var s = Files.list(Paths.get("stubs/server/data/art"))) {
            for (Path p : (Iterable<Path>) s::iterator)
                Files.copy(p, files.resolve(p.getFileName().toString()));
        }
        Files.writeString(files.resolve("UserName.txt"), user);
    }

    /** Ring toss throws on the landscape panel: a ringer (held 8 game steps), and a ring dropped off the table's end. */
    protected static final String RINGER = "touch:panelForTouch=" + "6.9,58.9;".repeat(8) + "35.5,41",
            DROP = "touch:panelForTouch=5,60;5,60;6,60";

    /** Runs steps as the start does. */
    protected void steps(String... steps) throws Exception {
        for (String s : steps)
            d.steps.add(s);
        d.runAll();
    }

    protected String text(String eventName) {
        return ((TextView) d.find(eventName)).getText().toString();
    }

    protected boolean shows(String text) {
        for (View v : d.visibleViews())
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
                return true;
        return false;
    }

    protected void assertScreen(int expected) {
        assertEquals(expected, main._currentscreen);
    }

    protected void assertShown(String eventName) {
        assertTrue(eventName + " shown", d.find(eventName).isShown());
    }

    protected String file(String name) throws Exception {
        return Files.readString(d.app().getFilesDir().toPath().resolve(name));
    }
}
