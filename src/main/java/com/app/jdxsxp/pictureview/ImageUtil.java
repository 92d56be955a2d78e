/*
 * Writes the picture bytes to a file under Pictures/path, named by the absolute hash of the
 * picture's address, and creates the folder first. The same address always maps to the same file,
 * so saving it again overwrites the earlier copy.
 */
package com.app.jdxsxp.pictureview;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves downloaded pictures into the folder named path under the device's Pictures storage.
 */
public class ImageUtil {
    public static String path;

    public static File saveImage(String url, byte[] bytes) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
        dir.mkdirs();
        File file = new File(dir, Math.abs(url.hashCode()) + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return file;
    }
}
