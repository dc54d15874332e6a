// Replacement for the app's HTTP library service module (HttpUtils2Service), a plain class here (the service is
// never started): runs each httpjob's request with java.net.HttpURLConnection on a background thread, keeps the
// response in a file of the app's cache folder and completes the job on the main thread.
package com.garlefen.countryjam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import anywheresoftware.b4a.BA;

public class httputils2service {
    public static String _tempfolder = "";
    public static int _taskcounter = 0;
    public static HashMap<Integer, httpjob> _tasktojob = null;
    /** Jobs submitted and not completed yet, so that a host can wait for the network work to finish. */
    public static volatile int activeJobs = 0;

    public static String _process_globals() throws Exception {
        _tempfolder = "";
        _taskcounter = 0;
        _tasktojob = new HashMap<Integer, httpjob>();
        return "";
    }

    /** Starts the job's request on a background thread; the job completes later on the main thread. */
    public static String _submitjob(final httpjob _job) throws Exception {
        if (_tempfolder.equals(""))
            _tempfolder = BA.applicationContext.getCacheDir().getAbsolutePath();
        _taskcounter = _taskcounter + 1;
        final int taskId = _taskcounter;
        _tasktojob.put(taskId, _job);
        activeJobs++;
        final httpjob.HttpRequest req = _job._req;
        final File out = new File(_tempfolder, String.valueOf(taskId));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String error = "";
                boolean success = false;
                try {
                    success = execute(req, out);
                    if (!success)
                        error = readError(out);
                } catch (Exception e) {
                    error = e.toString();
                }
                final boolean ok = success;
                final String err = error;
                BA.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            _completejob(taskId, ok, err);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }, "httpjob-" + taskId);
        t.setDaemon(true);
        t.start();
        return "";
    }

    /** Sends the request and writes the response body to out; true for a 2xx status. */
    static boolean execute(httpjob.HttpRequest req, File out) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(req.url).openConnection();
        try {
            c.setConnectTimeout(req.timeout);
            c.setReadTimeout(req.timeout);
            c.setRequestMethod(req.method);
            if (req.body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.setFixedLengthStreamingMode(req.body.length);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(req.body);
                }
            }
            int code = c.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            InputStream in = ok ? c.getInputStream() : c.getErrorStream();
            try (OutputStream os = new FileOutputStream(out)) {
                if (in != null) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0)
                        os.write(buf, 0, n);
                    in.close();
                }
                if (!ok)
                    os.write(("\nHTTP " + code + " " + c.getResponseMessage()).getBytes("UTF8"));
            }
            return ok;
        } finally {
            c.disconnect();
        }
    }

    private static String readError(File f) throws Exception {
        String s = new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF8").trim();
        f.delete();
        return s;
    }

    public static String _completejob(int _taskid, boolean _success, String _errormessage) throws Exception {
        httpjob _job = _tasktojob.remove(_taskid);
        activeJobs--; // the network part is over; JobDone may now wait long in a modal dialog
        _job._success = _success;
        _job._errormessage = _errormessage;
        _job._complete(_taskid);
        return "";
    }
}
