/*
 * Shares a ShareData web page through ShareSDK. show opens a ShareDialog, and the click handler
 * maps the grid position to a platform. For WeChat, Moments and QZone it first checks that the
 * client is installed, then fills ShareParams from the data and starts the share. Results come
 * back through a PlatformActionListener as toasts. Every toast is posted through UIHandler rather
 * than shown directly.
 */
package com.dratelor.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.draneto.CloudSee.share.R;
import com.dratelor.share.bean.ShareData;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * 基于 ShareSDK，提供快捷分享的工具类
 */
public class ShareUtils {
    private Context mContext;
    private ShareDialog mShareDialog;

    /**
     * The context is used for the dialog, the platform client checks and every toast.
     */
    public ShareUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Each call builds a new ShareDialog; the click listener keeps data to fill the share
     * parameters.
     */
    public void show(final ShareData data) {
        mShareDialog = new ShareDialog(mContext);
        mShareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view, int position, long id) {
                // Positions follow ShareDialog's icon order: 0 WeChat, 1 Moments, 2 QZone, 3 QQ, 4
                // Weibo. Only 0 to 2 are checked here, and a missing client shows a toast and
                // leaves the dialog open.
                if (position == 0 || position == 1) {//分享给微信和朋友圈时候，判断是否安装了微信
                    if (!ShareSDK.getPlatform(mContext, Wechat.NAME).isClientValid()) {
                        toast(R.string.ssdk_wechat_client_inavailable);
                        return;
                    }
                } else if (position == 2) {
                    if (!ShareSDK.getPlatform(mContext, QZone.NAME).isClientValid()) {
                        toast(R.string.ssdk_qq_client_inavailable);
                        return;
                    }
                }

                Platform.ShareParams sp = new Platform.ShareParams();
                //确保SDK采用的是web的模式
                sp.setShareType(Platform.SHARE_WEBPAGE);

                sp.setTitle(data.getTitle());
                // The link serves as both the title hyperlink and the page URL.
                sp.setTitleUrl(data.getLink());// 标题的超链接
                sp.setUrl(data.getLink());

                sp.setText(data.getDesc());//描述
                sp.setImageUrl(data.getImageUrl());

                Platform sharePlatform = null;

                switch (position) {
                    case 0: //微信朋友
                        sharePlatform = ShareSDK.getPlatform(Wechat.NAME);
                        break;
                    case 1: //微信朋友圈
                        sharePlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                        break;
                    case 2://QQ空间
                        sharePlatform = ShareSDK.getPlatform(QZone.NAME);
                        break;
                    case 3: //QQ
                        sharePlatform = ShareSDK.getPlatform(QQ.NAME);
                        break;
                    case 4: //微博
                        // Weibo replaces the description with the title as the share text.
                        sp.setText(data.getTitle());
                        sharePlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
                        break;
                }

                sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        handleError(throwable);
                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                        toast(R.string.ssdk_oks_share_completed);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        toast(R.string.ssdk_oks_share_canceled);
                    }
                });
                sharePlatform.SSOSetting(true);
                sharePlatform.share(sp);

                // The dialog closes only after the share has started, and the field is cleared.
                mShareDialog.dismiss();
                mShareDialog = null;
            }
        });
    }

    /**
     * Errors are matched by the exception's simple class name, so none of these exception classes
     * is referenced. Each branch passes a string resource name that toast(String) resolves, and
     * any unmatched name falls through to "ssdk_oks_share_failed".
     */
    private void handleError(Throwable throwable) {
        final String name = throwable.getClass().getSimpleName();
        if ("WechatClientNotExistException".equals(name)
                || "WechatTimelineNotSupportedException".equals(name)
                || "WechatFavoriteNotSupportedException".equals(name)) {
            toast("ssdk_wechat_client_inavailable");//尚未安装微信
        } else if ("GooglePlusClientNotExistException".equals(name)) {
            toast("ssdk_google_plus_client_inavailable");//尚未安装 Google+ 客户端，请安装
        } else if ("QQClientNotExistException".equals(name)) {
            toast("ssdk_qq_client_inavailable");//尚未安装QQ客户端
        } else if ("YixinClientNotExistException".equals(name)
                || "YixinTimelineNotSupportedException".equals(name)) {
            toast("ssdk_yixin_client_inavailable");//尚未安装易信客户端
        } else if ("KakaoTalkClientNotExistException".equals(name)) {
            toast("ssdk_kakaotalk_client_inavailable");//尚未安装 KakaoTalk 客户端，请安装
        } else if ("KakaoStoryClientNotExistException".equals(name)) {
            toast("ssdk_kakaostory_client_inavailable");
        } else if ("WhatsAppClientNotExistException".equals(name)) {
            toast("ssdk_whatsapp_client_inavailable");
        } else if ("FacebookMessengerClientNotExistException".equals(name)) {
            toast("ssdk_facebookmessenger_client_inavailable");
        } else {
            toast("ssdk_oks_share_failed");
        }
    }

    /**
     * ResHelper looks up a string resource by this name. If resId is above 0 the resource text is
     * shown; otherwise the raw string is shown, so a name with no matching resource appears
     * literally.
     */
    private void toast(final String resOrName) {
        UIHandler.sendEmptyMessage(0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int resId = ResHelper.getStringRes(
                        mContext, resOrName);
                if (resId > 0) {
                    Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, resOrName, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    /**
     * Same UIHandler posting as toast(String), for a resource ID already known.
     */
    private void toast(final int resId) {
        UIHandler.sendEmptyMessage(0, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

}
