/*
 * Part of the plain stand-in for the camera/cloud play SDK (com.dratelor.Jni, native libraries
 * nplayer/alu/play). One camera that the stand-in plays: what the data file says about it, and the
 * state that the app changes through commands (password, settings, paired alarm devices, firmware
 * downloaded and written, its clock; recordings stay as loaded).
 * Cameras are read once from the JSON file named by system property "cameras.file", else from
 * "stubs/cameras.json" in the working directory. No network address is ever contacted.
 */
package com.dratelor;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class JniCamera {

    private static final String TAG = "Jni";

    /** address of a camera on its own hotspot */
    static final String AP_IP = "10.10.0.1";
    static final int AP_PORT = 9101;
    static final String CLOCK_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** One recording on the camera's card (channel 1). */
    static class Recording {
        /** yyyy-MM-dd */
        final String date;
        /** HH:mm:ss */
        final String start;
        /** seconds */
        final int duration;
        /** N normal, A alarm, M motion, T timer */
        final char kind;
        /** bytes on the card */
        final int size;

        Recording(String date, String start, int duration, char kind, int size) {
            this.date = date;
            this.start = start;
            this.duration = duration;
            this.kind = kind;
            this.size = size;
        }

        /** yyyyMMdd */
        String compactDate() {
            return date.replace("-", "");
        }

        /** HHmmss */
        String compactStart() {
            return start.replace(":", "");
        }

        /** seconds of the day at which the recording starts */
        int startSecond() {
            String[] t = start.split(":");
            return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
        }

        /** file name on the card, kind + channel + start time, e.g. N01080000.mp4 */
        String fileName() {
            return kind + "01" + compactStart() + ".mp4";
        }

        /** path on the card, e.g. /rec/00/20261217/N01080000.mp4 */
        String filePath() {
            return "/rec/00/" + compactDate() + "/" + fileName();
        }

        /** whether a file name or path the app built names this recording (its date and start time) */
        boolean isNamedBy(String name) {
            return name != null && name.contains(compactDate()) && name.contains(compactStart());
        }
    }

    final String number;
    final String group;
    final int no;
    /** 1 = 1.0 protocol, 2 = 2.0 ("Oct") protocol */
    final int protocol;
    final int channels;
    final String user;
    final String ip;
    final int port;
    final boolean online;
    final int netmod;
    /** private info a camera reports in local search (174), e.g. "timer_count=1;" after a sound-wave setup */
    final String privateinfo;
    final int devType;
    final int devSubType;
    final int subStreamNum;
    final int width;
    final int height;
    final boolean apSwitch;
    /**
     * out of the box in AP mode: the camera has its own hotspot "IPC-<number>" and answers at
     * AP_IP:AP_PORT until it is given a Wi-Fi network (wifiId in its settings); then it is on the LAN
     * at ip:port
     */
    final boolean ap;
    final List<Recording> recordings;
    /** a newer firmware version the camera can download from the server, null when none */
    final String newerVersion;
    /** third-party alarm devices paired at the factory */
    private final List<JSONObject> initialThirdDevices = new ArrayList<JSONObject>();

    private final String initialPassword;
    private final LinkedHashMap<String, String> initialParams;

    /** current password (the app can change it) */
    String password;
    /** description of the account (set with the password) */
    String description = "";
    /** current settings, key=value as the device reports them */
    final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    /** paired third-party alarm devices: type, guid, name, enable (and ptz=1 when bound to the PTZ) */
    final List<LinkedHashMap<String, String>> thirdDevices = new ArrayList<LinkedHashMap<String, String>>();
    /** percent of the newer firmware downloaded, and of it written (booted at the next reboot) */
    int downloaded;
    int written;
    /** the camera's clock less this machine's, in ms (a date and time the app set) */
    long clockOffset;

    private JniCamera(JSONObject o) throws Exception {
        number = o.getString("number").toUpperCase();
        int i = 0;
        while (i < number.length() && !Character.isDigit(number.charAt(i))) {
            i++;
        }
        group = number.substring(0, i);
        no = i < number.length() ? Integer.parseInt(number.substring(i)) : 0;
        protocol = o.optInt("protocol", 1);
        channels = o.optInt("channels", 1);
        user = o.optString("user", "");
        initialPassword = o.optString("password", "");
        ip = o.optString("ip", "");
        port = o.optInt("port", 0);
        online = o.optBoolean("online", false);
        netmod = o.optInt("netmod", 0);
        privateinfo = o.optString("privateinfo", "");
        devType = o.optInt("devType", 0);
        devSubType = o.optInt("devSubType", 0);
        subStreamNum = o.optInt("subStreamNum", 0);
        width = o.optInt("width", 0);
        height = o.optInt("height", 0);
        apSwitch = o.optBoolean("apSwitch", false);
        ap = o.optBoolean("ap", false);
        JSONObject newer = o.optJSONObject("newerVersion");
        newerVersion = newer == null ? null : newer.getString("version");
        JSONArray third = o.optJSONArray("thirdDevices");
        for (int j = 0; third != null && j < third.length(); j++) {
            initialThirdDevices.add(third.getJSONObject(j));
        }

        initialParams = new LinkedHashMap<String, String>();
        JSONObject p = o.optJSONObject("params");
        if (p != null) {
            Iterator<String> keys = p.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                initialParams.put(k, p.getString(k));
            }
        }

        List<Recording> recs = new ArrayList<Recording>();
        JSONObject r = o.optJSONObject("recordings");
        if (r != null) {
            Iterator<String> dates = r.keys();
            while (dates.hasNext()) {
                String date = dates.next();
                JSONArray list = r.getJSONArray(date);
                for (int j = 0; j < list.length(); j++) {
                    JSONObject rec = list.getJSONObject(j);
                    String kind = rec.optString("kind", "N");
                    recs.add(new Recording(date, rec.getString("start"), rec.optInt("duration", 0),
                            kind.length() > 0 ? kind.charAt(0) : 'N', rec.optInt("size", 0)));
                }
            }
        }
        recordings = Collections.unmodifiableList(recs);
        reset();
    }

    /** factory state: the password and settings of the data file */
    void reset() {
        password = initialPassword;
        description = "";
        params.clear();
        params.putAll(initialParams);
        thirdDevices.clear();
        for (JSONObject d : initialThirdDevices) {
            LinkedHashMap<String, String> dev = new LinkedHashMap<String, String>();
            for (String key : new String[] {"type", "guid", "name", "enable"}) {
                dev.put(key, d.optString(key));
            }
            thirdDevices.add(dev);
        }
        downloaded = 0;
        written = 0;
        clockOffset = 0;
    }

    /** the camera's date and time, "yyyy-MM-dd HH:mm:ss" */
    String clock() {
        return new SimpleDateFormat(CLOCK_FORMAT, Locale.US).format(new Date(System.currentTimeMillis() + clockOffset));
    }

    /** still on its own hotspot: not given a Wi-Fi network yet */
    boolean onHotspot() {
        return ap && !params.containsKey("wifiId");
    }

    boolean isOct() {
        return protocol == 2;
    }

    boolean accepts(String user, String pwd) {
        return this.user.equals(user == null ? "" : user) && password.equals(pwd == null ? "" : pwd);
    }

    /** the settings as the device sends them: "k=v;k=v;" ; nStatus follows the record mode */
    String paramsMsg() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append(';');
        }
        if ("1".equals(params.get("nStorage")) && !params.containsKey("nStatus")) {
            // with a card: 3 = recording, 4 = not recording
            sb.append("nStatus=").append("0".equals(params.get("storageMode")) ? 4 : 3).append(';');
        }
        return sb.toString();
    }

    /** the paired third-party alarm devices as the device lists them: "k=v;..." each, joined by '$' */
    String thirdDevicesMsg() {
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> dev : thirdDevices) {
            sb.append(sb.length() > 0 ? "$" : "");
            for (Map.Entry<String, String> e : dev.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append(';');
            }
        }
        return sb.toString();
    }

    /** the paired device of this type and guid, null when none */
    Map<String, String> thirdDevice(String type, String guid) {
        for (Map<String, String> dev : thirdDevices) {
            if (dev.get("type").equals(type) && dev.get("guid").equals(guid)) {
                return dev;
            }
        }
        return null;
    }

    List<Recording> recordingsOf(String date) {
        List<Recording> list = new ArrayList<Recording>();
        for (Recording rec : recordings) {
            if (rec.date.equals(date)) {
                list.add(rec);
            }
        }
        return list;
    }

    Recording recordingNamed(String name) {
        for (Recording rec : recordings) {
            if (rec.isNamedBy(name)) {
                return rec;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ the set of cameras

    private static List<JniCamera> sCameras;

    static synchronized List<JniCamera> all() {
        if (sCameras == null) {
            sCameras = load();
        }
        return sCameras;
    }

    static JniCamera byNumber(String number) {
        if (number == null || number.length() == 0) {
            return null;
        }
        for (JniCamera camera : all()) {
            if (camera.number.equalsIgnoreCase(number)) {
                return camera;
            }
        }
        return null;
    }

    static JniCamera byAddress(String ip, int port) {
        if (ip == null || ip.length() == 0) {
            return null;
        }
        for (JniCamera camera : all()) {
            if (camera.onHotspot() ? AP_IP.equals(ip.trim()) && AP_PORT == port
                    : camera.ip.equals(ip.trim()) && camera.port == port) {
                return camera;
            }
        }
        return null;
    }

    private static List<JniCamera> load() {
        String path = System.getProperty("cameras.file");
        File file = new File(path != null && path.length() > 0 ? path : "stubs/cameras.json");
        List<JniCamera> list = new ArrayList<JniCamera>();
        if (!file.isFile()) {
            Log.w(TAG, "no camera data file " + file.getAbsolutePath() + ": no cameras");
            return list;
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            JSONArray array = new JSONObject(new String(out.toByteArray(), "UTF-8")).getJSONArray("cameras");
            for (int i = 0; i < array.length(); i++) {
                list.add(new JniCamera(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Log.e(TAG, "camera data file " + file.getAbsolutePath() + " unreadable: " + e);
        }
        return list;
    }
}
