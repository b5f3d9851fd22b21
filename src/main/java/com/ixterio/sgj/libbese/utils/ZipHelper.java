/*
 * Decompresses byte arrays in two formats: decompress and decompressToString read zlib data
 * through Inflater, and gunzipToString reads GZIP data. Failures are printed and turned into a
 * null return rather than thrown to the caller. closeQuietly closes streams, swallowing checked
 * exceptions but rethrowing runtime ones.
 */
package com.ixterio.sgj.libbese.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

public class ZipHelper {

    public static String decompressToString(byte[] bytes, String encoding) {
        // Corrupt input makes decompress return null, which passes straight through as null here.
        byte[] array = decompress(bytes);
        if (array == null) {
            return null;
        }
        try {
            // An unknown encoding name is caught below and also yields null.
            String result = new String(array, 0, array.length, encoding);
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] decompress(byte[] bytes) {
        byte[] array = null;
        Inflater decompresser = new Inflater();
        // The input must be non-null, since bytes.length throws NullPointerException on null.
        decompresser.setInput(bytes, 0, bytes.length);
        List<Byte> bufferList = new ArrayList<>();
        int count = 0;
        try {
            // Loops until the inflater reaches the end of the stream or runs out of input. Each
            // pass uses a buffer as long as the compressed input.
            while (!decompresser.finished()) {
                byte[] buffer = new byte[bytes.length];
                int thiscount = decompresser.inflate(buffer);
                // Stopping when nothing was produced and more input is needed handles truncated
                // data: the bytes decoded so far are returned instead of looping forever.
                if (thiscount == 0 && decompresser.needsInput()) {
                    break;
                }
                count += thiscount;
                // The output size is not known in advance, so bytes collect in a growable list and
                // are copied below into an array of exact length.
                for (int i = 0; i < thiscount; i++) {
                    bufferList.add(buffer[i]);
                }
            }

            array = new byte[bufferList.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = bufferList.get(i);
            }
        } catch (DataFormatException e) {
            // On DataFormatException the array stays null, so any partial output is dropped.
            e.printStackTrace();
        }

        // Releases the inflater's native memory; it runs on both paths because the catch does not
        // rethrow.
        decompresser.end();

        return array;
    }

    public static String gunzipToString(byte[] gzip, String encoding) {
        String json = null;
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        try {
            byte[] buffer = new byte[gzip.length];
            byteArrayInputStream = new ByteArrayInputStream(gzip);
            gzipInputStream = new GZIPInputStream(byteArrayInputStream, gzip.length);
            // 先收集全部字节再解码，避免多字节字符被拆分
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            int read;
            while ((read = gzipInputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // An unknown encoding throws UnsupportedEncodingException, a subtype of IOException,
            // so it is caught below and null is returned.
            json = output.toString(encoding);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes in reverse order of creation; a stream left null because its constructor
            // failed is skipped by closeQuietly.
            closeQuietly(gzipInputStream);
            closeQuietly(byteArrayInputStream);
        }
        return json;
    }

    /**
     * A RuntimeException from close still propagates; checked exceptions such as IOException are
     * ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
