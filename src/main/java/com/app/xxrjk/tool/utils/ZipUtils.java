/*
 * Unpacks a zip from a file path into a folder, entry by entry, with an 8 KB copy buffer. An entry
 * whose path would fall outside the folder stops the whole unpack with an IOException; files
 * written before it stay.
 */
package com.app.xxrjk.tool.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a zip file (the avatar maker's resource pack) into a folder. */
public class ZipUtils {

    /** Writes every entry of the zip at zipPath under outDir, keeping the entries' folders. */
    public static void UnZipFolder(String zipPath, String outDir) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                // Canonical paths resolve ".." and links, so "../x" resolves outside base and is
                // refused.
                String base = new File(outDir).getCanonicalPath();
                String path = file.getCanonicalPath();
                // The separator is appended so "/data/out" does not accept "/data/outside/x",
                // which shares its prefix.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                File parent = file.getParentFile();
                if (parent != null) {
                    // Parents are made because zips may list a file without its folder entry.
                    parent.mkdirs();
                }
                // An existing file is overwritten; with duplicate names the last entry wins.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    int len;
                    // read returns -1 at the end of the current entry, not of the zip.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
