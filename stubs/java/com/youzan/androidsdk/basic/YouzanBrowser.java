/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.basic.YouzanBrowser), which no
 * package registry serves. It is a plain WebView that loads the URL it is given. It keeps the
 * events the app subscribes; sharePage() hands the page shown (its title and address) to the
 * share event. No page script runs here, so nothing in the stand-in calls the auth event that a
 * shop page's login request fires (the real SDK's page bridge does); the token the app syncs after
 * its login is kept.
 */
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.ui.YouzanClient;

public class YouzanBrowser extends WebView implements YouzanClient {

    private AbsAuthEvent authEvent;
    private AbsChooserEvent chooserEvent;
    private AbsShareEvent shareEvent;
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouzanBrowser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void subscribe(AbsAuthEvent event) {
        this.authEvent = event;
    }

    @Override
    public void subscribe(AbsChooserEvent event) {
        this.chooserEvent = event;
    }

    @Override
    public void subscribe(AbsShareEvent event) {
        this.shareEvent = event;
    }

    @Override
    public void sync(YouzanToken token) {
        this.token = token;
    }

    @Override
    public void sharePage() {
        if (shareEvent == null) {
            return;
        }
        String link = getUrl();
        String title = getTitle();
        shareEvent.call(getContext(), new GoodsShareModel(
                title == null ? link : title, link, "", ""));
    }
}
