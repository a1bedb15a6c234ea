package com.calsavan.reader.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具（UTF-8）
 */
public class FileUtil {

    /**
     * @return the file's text, or "" when it is missing or unreadable
     */
    public static String readFromFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        // Reads the whole file into memory. Bytes that are not valid UTF-8 become replacement
        // characters.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.loge("FileUtil", "readFromFile: " + e);
            return "";
        }
    }

    /**
     * Writes (replaces) the file, creating its parent directories.
     */
    public static void saveFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Errors are only logged, so callers get no sign that the write failed.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.loge("FileUtil", "saveFile: " + e);
        }
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete does not remove a non-empty directory.
        if (file.isDirectory()) {
            deleteFileUnderDir(file.getAbsolutePath());
        }
        file.delete();
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static void deleteFileUnderDir(String dir) {
        // listFiles gives null when dir is not a directory or cannot be read.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFile(file);
        }
    }

    /**
     * A file path for the uri: a file:// uri gives its own path; a content:// uri (gallery pick) is
     * copied into the cache directory and that copy's path is returned. Null if it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The time in the name gives each pick its own copy. The .jpg name is used whatever the
        // content is.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        // openInputStream may return null, which is checked below.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
        } catch (IOException e) {
            LogUtil.loge("FileUtil", "getPath: " + e);
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Copies until end of stream in 8 KB blocks. Neither stream is closed here; the callers own
     * them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
