/*
 * Lists Wi-Fi scan results by name, one row each. The row matching the current Wi-Fi is coloured
 * main1 and the others tab_text. Tapping a name posts a WifiEvent over EventBus that reports an
 * error, no change or a new selection.
 */
package com.dratelor.ap;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WifiAdapter extends BaseAdapter {

    private List<ScanResult> mWifiList;

    private String mCurrentWifi;

    public WifiAdapter(List<ScanResult> wifiList) {
        this.mWifiList = wifiList;
    }

    /**
     * Neither setter refreshes the list; the caller must call notifyDataSetChanged afterward.
     */
    public void setWifiList(List<ScanResult> wifiList) {
        this.mWifiList = wifiList;
    }

    public void setCurrentWifi(String currentWifi) {

        this.mCurrentWifi = currentWifi;

    }
    @Override
    public int getCount() {
        return mWifiList == null ? 0 : mWifiList.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return mWifiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled row already holds its ViewHolder in the tag, so views are looked up only when
        // a row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final ScanResult item = getItem(position);

        // Quotes are stripped, so an SSID of "\"Home\"" shows and compares as Home.
        final String wifiName = item.SSID.replace("\"", "");

        holder.name.setText(wifiName);

        if(TextUtils.equals(wifiName, mCurrentWifi )) {
            holder.name.setTextColor(convertView.getResources().getColor(R.color.main1));
        } else {
            holder.name.setTextColor(convertView.getResources().getColor(R.color.tab_text));
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WifiEvent wifiEvent;

                // A network at 5000 MHz or above, such as 5180, or a device hotspot named "IPC-…",
                // is rejected with WIFI_EVENT_ERROR. A 2.4 GHz network such as 2437 gives SELECTED
                // with the name if it differs from mCurrentWifi, and NO_CHANGE otherwise.
                if (item.frequency >= 5000 || wifiName.startsWith("IPC-")) {
                    wifiEvent = new WifiEvent(WifiEvent.WIFI_EVENT_ERROR);
                } else {
                    if (!TextUtils.equals(wifiName, mCurrentWifi)) {
                        wifiEvent = new WifiEvent(WifiEvent.WIFI_EVENT_SELECTED);
                        wifiEvent.setWifiName(wifiName);
                    } else {
                        wifiEvent = new WifiEvent(WifiEvent.WIFI_EVENT_NO_CHANGE);
                    }
                }

                EventBus.getDefault().post(wifiEvent);
            }
        });

        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.tv_wifi)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
