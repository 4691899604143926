/*
 * Gives one shared TextReader that reads a whole jar resource into a String.
 */
package com.am.activity.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads text resources from the jar.
 */
public class TextReader {

    private static TextReader instance;

    public static TextReader getInstance() {
        if (instance == null) {
            instance = new TextReader();
        }
        return instance;
    }

    /**
     * The resource's text as UTF-8; IOException when it is missing.
     */
    public String readTextToString(String path) throws IOException {
        // A path without a leading slash is looked up relative to this class's package.
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            throw new IOException("Cannot read " + path);
        }
        try {
            // The Reader does the UTF-8 decoding, so the 512-char buffer only sets how much text
            // is copied per step.
            Reader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer text = new StringBuffer();
            char[] buffer = new char[512];
            int count;
            while ((count = reader.read(buffer, 0, buffer.length)) != -1) {
                text.append(buffer, 0, count);
            }
            return text.toString();
        } finally {
            in.close();
        }
    }
}
