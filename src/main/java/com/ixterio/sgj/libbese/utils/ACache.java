/*
 * Disk-backed string cache that stores each key in its own file under the "ACache" folder of the
 * app cache directory. get hands out one instance per directory path from a static map, so every
 * caller shares it. put writes the value as UTF-8 and getAsString reads it back; both are
 * synchronized on the instance, so reads and writes through it do not interleave. I/O errors are
 * printed and swallowed, and getAsString then returns null.
 */
package com.ixterio.sgj.libbese.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘键值缓存：每个key一个文件，存放在应用缓存目录的ACache文件夹下
 */
public class ACache {

    private static final Map<String, ACache> instanceMap = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * One instance per cache directory, shared by every caller.
     */
    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = instanceMap.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instanceMap.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 保存String数据到缓存中
     */
    public synchronized void put(String key, String value) {
        // The folder is created on the first write, so a read before any put simply finds no file.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(newFile(key)), "UTF-8");
            // A null value is stored as an empty file, so it reads back as "" rather than null.
            out.write(value == null ? "" : value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取String数据，没有缓存时返回null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 读取String数据，没有缓存时返回defaultValue
     */
    public String getString(String key, String defaultValue) {
        // Only a missing or unreadable file counts as absent; a stored empty value comes back as
        // "" and is not replaced by defaultValue.
        String value = getAsString(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Keys may hold any characters (phone numbers, prefixes), so the file is named by the key's
     * hash code.
     */
    private File newFile(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Close failures are printed and ignored, so they never change what put or getAsString already
     * did or returned.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
