/*
 * Plain stand-in for the banner library (com.youth.banner.loader.ImageLoaderInterface), which no
 * package registry serves: a small working replacement with only the members the app calls. The
 * banner makes each page with createImageView and fills it with displayImage.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface {

    /** Shows {@code path} (one item of the banner's list) in {@code view}. */
    void displayImage(Context context, Object path, View view);

    View createImageView(Context context);
}
