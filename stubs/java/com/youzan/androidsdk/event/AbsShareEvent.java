/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.event.AbsShareEvent: the page
 * shown is to be shared), which no package registry serves. The stand-in browser calls it from
 * sharePage().
 */
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {

    public abstract void call(Context context, GoodsShareModel model);
}
