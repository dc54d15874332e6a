// Replacement for the app's HTTP library class (HttpJob): one request (GET or POST) run by httputils2service,
// whose JobDone(job) event is raised on the target's BA. With the setting CJ_SERVER (system property, then
// environment variable, e.g. http://127.0.0.1:8777) every https://<host>.example/... address goes to that server,
// keeping path and query.
package com.garlefen.countryjam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob extends B4AClass.ImplB4AClass {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.garlefen.countryjam.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** The request of a job: address, method, body and timeout (ms). */
    public static class HttpRequest {
        String url;
        String method = "GET";
        byte[] body;
        int timeout = 30000;

        public void InitializeGet(String url) {
            this.url = url;
            this.method = "GET";
            this.body = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            this.method = "POST";
            this.body = data;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public int _taskid = 0;
    public HttpRequest _req = null;

    public String _class_globals() throws Exception {
        _success = false;
        _errormessage = "";
        _target = null;
        _taskid = 0;
        _req = new HttpRequest();
        return "";
    }

    /** target: a module (its Class) or a class instance; it gets JobDone(job) when the job completes. */
    public String _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
        innerInitialize(_ba);
        _target = _targetmodule;
        return "";
    }

    public String _download(String _link) throws Exception {
        _req.InitializeGet(serverUrl(_link));
        httputils2service._submitjob(this);
        return "";
    }

    public String _poststring(String _link, String _text) throws Exception {
        _req.InitializePost2(serverUrl(_link), _text.getBytes(StandardCharsets.UTF_8));
        httputils2service._submitjob(this);
        return "";
    }

    public HttpRequest _getrequest() throws Exception {
        return _req;
    }

    private java.io.File responseFile() {
        return new java.io.File(httputils2service._tempfolder, String.valueOf(_taskid));
    }

    public String _getstring() throws Exception {
        return new String(Files.readAllBytes(responseFile().toPath()), StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() throws Exception {
        Bitmap b = BitmapFactory.decodeFile(responseFile().getAbsolutePath());
        if (b == null)
            throw new IOException("The response is not an image: " + _req.url);
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
    }

    public File.InputStreamWrapper _getinputstream() throws Exception {
        return File.OpenInput(httputils2service._tempfolder, String.valueOf(_taskid));
    }

    /** Deletes the response file. */
    public String _release() throws Exception {
        responseFile().delete();
        return "";
    }

    /** Called by httputils2service on the main thread: raises JobDone(job) on the target's BA. */
    public String _complete(int _id) throws Exception {
        _taskid = _id;
        BA targetBA;
        if (_target instanceof Class)
            targetBA = (BA) ((Class<?>) _target).getField("processBA").get(null);
        else if (_target instanceof B4AClass)
            targetBA = ((B4AClass) _target).getBA();
        else
            targetBA = ba;
        targetBA.raiseEvent2(this, true, "jobdone", false, this);
        return "";
    }

    private static final Pattern EXAMPLE_URL = Pattern.compile("^https://[^/?#]+\\.example(?::\\d+)?(.*)$",
            Pattern.CASE_INSENSITIVE);

    /**
     * The address actually requested: https://<host>.example/... goes to CJ_SERVER (path and query kept) when it
     * is set; characters that may not appear in an address (spaces, '|', '^' ...) are percent-encoded.
     */
    static String serverUrl(String link) {
        String server = System.getProperty("CJ_SERVER");
        if (server == null || server.isEmpty())
            server = System.getenv("CJ_SERVER");
        if (server != null && !server.isEmpty()) {
            Matcher m = EXAMPLE_URL.matcher(link);
            if (m.matches()) {
                String rest = m.group(1);
                if (!rest.startsWith("/"))
                    rest = "/" + rest;
                link = (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : link.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c > 32 && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0)
                sb.append((char) c);
            else
                sb.append('%').append(String.format("%02X", c));
        }
        return sb.toString();
    }
}
