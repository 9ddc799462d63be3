/*
 * Part of the plain stand-in for the camera/cloud play SDK (com.dratelor.Jni, native libraries
 * nplayer/alu/play). There is no video here, so pictures and recordings are the smallest valid
 * files of their kind: a uniform grey baseline JPEG (snapshots, scene pictures) and an MP4 made of
 * an "ftyp" box and an empty "mdat" box (local recordings, downloaded recordings).
 */
package com.dratelor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class JniMedia {

    /** grey JPEG of width x height (rounded down to multiples of 8, at least 8) */
    static byte[] greyJpeg(int width, int height) {
        int w = Math.max(8, width / 8 * 8);
        int h = Math.max(8, height / 8 * 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // SOI
        out.write(0xFF);
        out.write(0xD8);
        // APP0 JFIF 1.01, no density
        write(out, 0xFF, 0xE0, 0x00, 0x10, 'J', 'F', 'I', 'F', 0x00, 0x01, 0x01, 0x00, 0x00, 0x01, 0x00, 0x01,
                0x00, 0x00);
        // DQT: table 0, all ones
        write(out, 0xFF, 0xDB, 0x00, 0x43, 0x00);
        for (int i = 0; i < 64; i++) {
            out.write(1);
        }
        // SOF0: 8 bit, h x w, one component (grey), no subsampling, table 0
        write(out, 0xFF, 0xC0, 0x00, 0x0B, 0x08, h >> 8, h & 0xFF, w >> 8, w & 0xFF, 0x01, 0x01, 0x11, 0x00);
        // DHT: DC table 0 and AC table 0, each with the single one-bit code "0"
        // (DC: difference category 0; AC: end of block)
        for (int tableClass = 0; tableClass < 2; tableClass++) {
            write(out, 0xFF, 0xC4, 0x00, 0x14, tableClass << 4, 0x01);
            for (int i = 1; i < 16; i++) {
                out.write(0);
            }
            out.write(0x00);
        }
        // SOS: one component, tables 0/0, full spectrum
        write(out, 0xFF, 0xDA, 0x00, 0x08, 0x01, 0x01, 0x00, 0x00, 0x3F, 0x00);
        // every 8x8 block: DC difference 0 ("0") + end of block ("0"); all coefficients 0 = grey 128
        int bits = (w / 8) * (h / 8) * 2;
        int bytes = bits / 8;
        for (int i = 0; i < bytes; i++) {
            out.write(0x00);
        }
        int rest = bits % 8;
        if (rest > 0) {
            out.write(0xFF >> rest);
        }
        // EOI
        out.write(0xFF);
        out.write(0xD9);
        return out.toByteArray();
    }

    /** start of an MP4: the "ftyp" box */
    static byte[] mp4Head() {
        return new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0x02, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    /** end of the MP4: an empty "mdat" box */
    static byte[] mp4Tail() {
        return new byte[]{0, 0, 0, 0x08, 'm', 'd', 'a', 't'};
    }

    static byte[] mp4() {
        byte[] head = mp4Head();
        byte[] tail = mp4Tail();
        byte[] all = new byte[head.length + tail.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }

    /** writes (or with append, adds to) the file; creates missing folders */
    static boolean writeFile(String path, byte[] data, boolean append) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** creates the file (and missing folders) with head written, and keeps it open; null on failure */
    static OutputStream openFile(String path, byte[] head) {
        if (path == null || path.length() == 0) {
            return null;
        }
        File dir = new File(path).getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try {
            OutputStream out = new FileOutputStream(path);
            out.write(head);
            return out;
        } catch (IOException e) {
            return null;
        }
    }

    /** writes tail into the open file and closes it */
    static boolean closeFile(OutputStream out, byte[] tail) {
        try {
            out.write(tail);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void write(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            out.write(v);
        }
    }
}
