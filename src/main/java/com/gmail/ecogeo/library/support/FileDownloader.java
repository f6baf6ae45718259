/*
 * Streams the body of an HTTP request into a caller-supplied file stream, adding a referer header
 * when one is given. Any status of 300 or above raises an IOException instead, and the connection
 * is disconnected on both paths, while the output stream is left open for the caller to close.
 */
package com.gmail.ecogeo.library.support;

import android.util.Log;

import util.StringUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class FileDownloader {

    public static void downloadFile(String urlString, String referer, FileOutputStream fos)
            throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Values are in milliseconds: 10 s to connect and 20 s per read, and exceeding either
        // throws an exception.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setUseCaches(false);

        if (StringUtils.isNotEmpty(referer)) {
            conn.setRequestProperty("referer", referer);
        }

        int responseCode = conn.getResponseCode();
        // For example, a 404 aborts here before any body is read.
        if (responseCode >= 300) {
            conn.disconnect();
            throw new IOException("파일 다운로드 에러 : " + responseCode + " => " + urlString);
        }

        try {
            InputStream is = new BufferedInputStream(conn.getInputStream());
            byte[] buf = new byte[4096];

            int size;

            // read returns -1 only at end of stream; each chunk is written with its actual length,
            // so a short final read adds no extra bytes.
            while ((size = is.read(buf, 0, buf.length)) != -1) {
                fos.write(buf, 0, size);
            }
        } finally {
            conn.disconnect();
        }

        Log.i("DEVLOG", "파일 다운로드 완료");
    }
}
