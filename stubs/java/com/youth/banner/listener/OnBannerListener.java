/*
 * Plain stand-in for the banner library (com.youth.banner.listener.OnBannerListener), which no
 * package registry serves: a small working replacement with only the members the app calls.
 */
package com.youth.banner.listener;

import android.view.View;

public interface OnBannerListener {

    /** A click on the page at {@code position} of the list given to Banner.setImages. */
    void OnBannerClick(View view, int position);
}
