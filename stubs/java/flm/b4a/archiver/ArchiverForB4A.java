// Replacement for the Archiver library's ArchiverForB4A: unzips an archive with java.util.zip, raising progress events.
package flm.b4a.archiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import anywheresoftware.b4a.BA;

public class ArchiverForB4A {
    /**
     * Unpacks dir/zipName into destDir (made if missing), overwriting files. The work is done during this call;
     * each entry (file or folder) then raises {@code <event>_UnZipProgression(progress, fileName)}, posted to the
     * main Looper so it arrives once the caller yields (progress: per cent of the entries done). An error stops
     * the unpacking and is thrown.
     */
    public void UnZip(BA ba, String dir, String zipName, String destDir, String eventName) throws IOException {
        String ev = eventName.toLowerCase(BA.cul) + "_unzipprogression";
        File dest = new File(destDir);
        String destPath = dest.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipFile zip = new ZipFile(new File(dir, zipName))) {
            int total = zip.size(), done = 0;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                File out = new File(dest, e.getName());
                if (!(out.getCanonicalPath() + File.separator).startsWith(destPath))
                    throw new IOException("Entry outside the target folder: " + e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(e); OutputStream os = new FileOutputStream(out)) {
                        int n;
                        while ((n = in.read(buffer)) > 0)
                            os.write(buffer, 0, n);
                    }
                }
                done++;
                ba.raiseEventFromUI(this, ev, done * 100 / total, e.getName());
            }
        }
    }
}
