/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.ui.YouzanClient, what a shop
 * browser offers), which no package registry serves.
 */
package com.youzan.androidsdk.ui;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;

public interface YouzanClient {

    void subscribe(AbsAuthEvent event);

    void subscribe(AbsChooserEvent event);

    void subscribe(AbsShareEvent event);

    void sync(YouzanToken token);

    void sharePage();
}
