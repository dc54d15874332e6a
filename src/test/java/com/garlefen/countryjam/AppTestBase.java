package com.garlefen.countryjam;

import static org.junit.Assert.assertEquals;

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
        d = new Driver(null, null, Boolean.getBoolean("cj.print"));
        freshProcess();
    }

    /**
     * Each test is a new process: the tests share one class loader, so the static state that a process starts
     * without (module BAs, first-start flags, running services) is cleared.
     */
    static void freshProcess() throws Exception {
        Object[][] fields = {{main.class, "isFirst", true}, {main.class, "processGlobalsRun", false},
                {main.class, "processBA", null}, {main.class, "mostCurrent", null}, {main.class, "previousOne", null},
                {main.class, "afterFirstLayout", false},
                {starter.class, "processBA", null}, {starter.class, "mostCurrent", null},
                {firebasemessaging.class, "processBA", null}, {firebasemessaging.class, "mostCurrent", null},
                {anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "startRequested", false},
                {httputils2service.class, "activeJobs", 0}};
        for (Object[] f : fields) {
            java.lang.reflect.Field k = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            k.setAccessible(true);
            k.set(null, f[2]);
        }
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("CJ_DATE");
    }

    /** The app's clock runs on this day (yyyy-MM-dd) for the screens that the app picks by date. */
    protected void onDay(String day) {
        System.setProperty("CJ_DATE", day);
    }

    /** Restarts the stand-in server on its data files with some replaced: name, text, name, text... */
    protected void serveData(String... replaced) throws Exception {
        server.stop();
        Path from = Paths.get("stubs/server/data").toAbsolutePath(), data = tmp.newFolder().toPath();
        try (var s = Files.list(from)) {
            for (Path p : (Iterable<Path>) s::iterator)
                if (Files.isDirectory(p))
                    Files.createSymbolicLink(data.resolve(p.getFileName()), p);
                else
                    Files.copy(p, data.resolve(p.getFileName()));
        }
        for (int i = 0; i < replaced.length; i += 2)
            Files.writeString(data.resolve(replaced[i]), replaced[i + 1]);
        server = StandInServer.start(0, data, tmp.getRoot().toPath().resolve("server"));
        System.setProperty("CJ_SERVER", "http://127.0.0.1:" + server.port());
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
    protected static final String RINGER = "touch:panelForTouch=" + "6.9,49.9;".repeat(8) + "35.5,28.1",
            DROP = "touch:panelForTouch=5,51.3;5,51.3;6,51.3";

    /** Installed as user and started, then on the game menu: the live home screen's More, then Games. */
    protected void openGameMenu(String user) throws Exception {
        installed(user);
        d.start();
        steps("tap:btnMoreLive1", "tap:btnGames");
    }

    /** A file the stand-in server stored. */
    protected String serverText(String name) throws Exception {
        return Files.readString(tmp.getRoot().toPath().resolve("server").resolve(name));
    }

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

    /** Fails unless a view of that event name is shown (find looks at shown views only). */
    protected void assertShown(String eventName) {
        d.find(eventName);
    }

    protected String file(String name) throws Exception {
        return Files.readString(d.app().getFilesDir().toPath().resolve(name));
    }
}
