/*
 * Shows one button that builds a fixed ShareData (title, link, description, image URL) and hands
 * it to ShareUtils to present the share options, after the sharing SDK has been initialised.
 */
package com.dratelor.share.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.framework.ShareSDK;

import com.draneto.CloudSee.share.R;
import com.dratelor.share.ShareUtils;
import com.dratelor.share.bean.ShareData;

public class MainActivity extends Activity
{
	private Button mShareBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The SDK is initialised in onCreate, before the button can be clicked, so showShare
		// always runs after setup.
		ShareSDK.initSDK(this);
		mShareBtn = (Button) findViewById(R.id.btn_share);
		mShareBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				showShare();
			}
		});
	}

	private void showShare()
	{
		ShareData data = new ShareData();
		data.setTitle("分享测试");
		data.setLink("http://www.share-demo.example/");
		data.setDesc("分享测试描述");
		data.setImageUrl("http://www.share-demo.example/assets/img/favicon.ico");
		new ShareUtils(MainActivity.this).show(data);
	}
}
