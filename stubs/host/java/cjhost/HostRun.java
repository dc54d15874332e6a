// The start's run under Robolectric: restores the app's files, starts main, runs each step and prints the screen.
package cjhost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostRun {
    @Test
    public void run() throws Exception {
        String steps = System.getProperty("cj.steps", "");
        Driver d = new Driver(System.getProperty("cj.state"), System.getProperty("cj.screens"), true);
        d.steps.clear();
        if (!steps.isEmpty())
            for (String s : steps.split("\u0001"))
                d.steps.add(s);
        try {
            d.start();
            d.runAll();
        } finally {
            d.finish(); // the app's files of the run are kept, as on a phone, whatever a step did
        }
    }
}
