package com.app.xxrjk.tool.utils.sound;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/** The file the sound meter records into while it listens. */
public class FileUtil {

    /** A fresh file of that name in the temporary folder, or null if it cannot be made. */
    public static File createFile(String name) {
        File dir = new File(System.getProperty("java.io.tmpdir", Environment.getDataDirectory().getPath()));
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
