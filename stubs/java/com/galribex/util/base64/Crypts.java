/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex (com.galribex.util.base64.Crypts),
 * which no package registry serves. The SDK uses xorMapDecrypt to read a field that its server
 * sends hidden; this stand-in holds NO decoder: it returns its input unchanged.
 */
package com.galribex.util.base64;

public class Crypts {

    private Crypts() {
    }

    /** Returns {@code text} unchanged: the stand-in decodes nothing. */
    public static String xorMapDecrypt(String text) {
        return text;
    }
}
