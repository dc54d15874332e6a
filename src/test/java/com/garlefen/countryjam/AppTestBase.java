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
    }

    /** Each test starts a new process: the app's statics that an earlier test in this JVM left are cleared. */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, starter.class, downloadservice.class, firebasemessaging.class,
                imagedownloader.class, httputils2service.class})
            for (String f : new String[] {"processBA", "mostCurrent"})
                setStatic(c, f, null);
        setStatic(main.class, "isFirst", true);
        setStatic(main.class, "afterFirstLayout", false);
        setStatic(main.class, "processGlobalsRun", false);
        setStatic(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "startRequested", false);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // a module without that field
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

    /** Installed as user and started, then on the game menu: the live home screen's More, then Games. */
    protected void openGameMenu(String user) throws Exception {
        installed(user);
        d.start();
        steps("tap:btnMoreLive1", "tap:btnGames");
    }

    /** A file the stand-in server stored. */
    protected String serverFile(String name) throws Exception {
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

    protected void assertShown(String eventName) {
        assertTrue(eventName + " shown", d.find(eventName).isShown());
    }

    protected String file(String name) throws Exception {
        return Files.readString(d.app().getFilesDir().toPath().resolve(name));
    }
}
