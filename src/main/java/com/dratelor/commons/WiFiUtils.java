/*
 * Wraps the system WifiManager, fetched once in the constructor, to switch Wi-Fi on, read the
 * connected network name, list scan results, filter them, and turn a network's capability string
 * into numeric authentication and encryption indexes. getWifiAuthEnc matches a name against a scan
 * list such as one returned by getWiFiList or getFilterWiFiList.
 */
package com.dratelor.commons;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dratelor.modularization.MainApplicationLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: wifi工具类
 *
 */

public class WiFiUtils {

    private WifiManager mWifiManager;

    private static class SingletonLoader {
        /**
         * The holder class is initialized only when INSTANCE is first read, so the shared instance
         * is created lazily and thread-safely on the first getInstance call.
         */
        private static final WiFiUtils INSTANCE = new WiFiUtils();
    }

    public WiFiUtils() {
        // Requires MainApplicationLogic to already hold the Application.
        mWifiManager = (WifiManager) MainApplicationLogic.getInstance().getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    public static WiFiUtils getInstance() {
        return WiFiUtils.SingletonLoader.INSTANCE;
    }

    // 打开WiFi
    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    // 获取当前连接的wifi名称
    public String getWiFiName() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        String wifiName = info.getSSID();
        // getSSID wraps names in double quotes, while scan results do not, so the quotes are
        // stripped to make the two comparable.
        wifiName = wifiName.replace("\"", "");
        return wifiName;
    }

    // 获取wifi列表
    public List<ScanResult> getWiFiList() {
        openWifi();
        // startScan only requests a scan; getScanResults returns the latest results available,
        // which may predate this request.
        mWifiManager.startScan();
        List<ScanResult> lists = mWifiManager.getScanResults();
        return lists;
    }

    //获取过滤后的wifi列表
    public List<ScanResult> getFilterWiFiList() {
        List<ScanResult> lists = new ArrayList<ScanResult>();
        mWifiManager.startScan();
        List<ScanResult> scList = mWifiManager.getScanResults();
        for (ScanResult scanResult : scList) {
            String name = scanResult.SSID;
            name = name.replace("\"", "");
            int frequency = scanResult.frequency;
            // Keeps 2.4 GHz entries not named with the "IPC-" prefix: "Home" at 2437 is kept,
            // "Home" at 5180 and "IPC-01" at 2412 are dropped.
            if (!name.startsWith("IPC-") && frequency < 5000) {
                lists.add(scanResult);
            }
        }
        return lists;
    }

    /**
     * 获取鉴权加密方式
     *
     * @param connectWifiName wifi名称，为空时取当前连接的wifi
     * @param suuportWifiList 扫描到的wifi列表
     * @return 鉴权方式与加密方式的下标，名称为空时返回null
     */
    public int[] getWifiAuthEnc(String connectWifiName, List<ScanResult> suuportWifiList) {
        // Array positions are the returned codes, and each loop stops at the first substring
        // match, so the earliest matching entry wins.
        String[] auth = {"NONE", "NEO", "NEO", "WPA-PSK", "WPA2-PSK", "NEO"};
        String[] enc = {"NONE", "WEP", "TKIP", "CCMP"};
        if (TextUtils.isEmpty(connectWifiName)) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                connectWifiName = wifiInfo.getSSID();
                // 当前连接的SSID带引号，扫描结果中的不带
                if (connectWifiName != null) {
                    connectWifiName = connectWifiName.replace("\"", "");
                }
            }
        }
        if (!TextUtils.isEmpty(connectWifiName)) {
            // Stays {0, 0} when no token matches or no scan entry has the name.
            int[] authEnc = {0, 0};
            for (ScanResult scanResult : suuportWifiList) {
                String mWifiName = scanResult.SSID;
                if (mWifiName.equals(connectWifiName)) {
                    String capabilities = scanResult.capabilities;
                    capabilities = capabilities.replace("[", "");
                    // "[WPA2-PSK-CCMP][ESS]" becomes tokens "WPA2-PSK-CCMP" and "ESS": the first
                    // gives {4, 3}, and "ESS" matches nothing, so that stays. A later token that
                    // matches overwrites an earlier result.
                    String[] authAbbs = capabilities.split("]");
                    for (String capability : authAbbs) {
                        for (int i = 0; i < auth.length; i++) {
                            if (capability.contains(auth[i])) {
                                authEnc[0] = i;
                                break;
                            }
                        }
                        for (int i = 0; i < enc.length; i++) {
                            if (capability.contains(enc[i])) {
                                authEnc[1] = i;
                                break;
                            }
                        }
                    }
                    return authEnc;
                }
            }
            return authEnc;
        }
        // Reached only when no name was passed and none could be read from the current connection.
        return null;
    }
}
