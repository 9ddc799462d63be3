/*
 * Minimal activity that shows activity_main and can read a string value from the application's
 * manifest meta-data.
 */
package com.dratelor.welcome;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

public class MainActivity extends AppCompatActivity {

    TextView tv_channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    private String getApplicationMetaValue(String metaKey) {
        // Returns "" when the package lookup fails, and otherwise whatever value the meta-data
        // bundle holds for metaKey.
        String value = "";

        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);

            Bundle metaData = appInfo.metaData;
            // 读取<application>中<meta-data>指定的值
            value = metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }


}
