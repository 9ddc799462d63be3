/*
 * Supplies the slide views for a banner widget. createImageView inflates one slide layout, and
 * displayImage then fills that view from an AD object passed as the slide data. There are three
 * ways to fill it. An AD with ad info shows a title, an image and an advertiser logo. An AD
 * holding a native express ad view has that view moved into the slide's container and rendered.
 * Any other AD loads its picture URL with a placeholder. The slide data must be an AD, or the cast
 * fails.
 */
package com.dratelor.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.AD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface {

    @Override
    public void displayImage(Context context, Object path, View view) {
        ViewGroup containerGdt = (ViewGroup) view.findViewById(R.id.container_gdt);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ImageView ivAdLogo = (ImageView) view.findViewById(R.id.iv_ad_logo);
        ImageView ivAdvertiserLogo = (ImageView) view.findViewById(R.id.iv_advertiser_logo);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The cast throws ClassCastException for anything that is not an AD, so the banner must be
        // fed AD items.
        AD slide = (AD) path;
        // Ad info takes priority over the native ad view; the plain picture URL is used only when
        // both are null.
        if (slide.getAdInfo() != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(slide.getAdInfo().getTitle());
            ivAdLogo.setImageResource(R.drawable.ic_ad_flag);
            // Glide is given the application context, so these loads are not tied to the hosting
            // activity's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(slide.getAdInfo().getImageUrl())
                    .into(ivIcon);
            Glide.with(context.getApplicationContext())
                    .load(slide.getAdInfo().getAdLogoFlag())
                    .into(ivAdvertiserLogo);
        } else if (slide.getGdtAdInfo() != null) {
            if (containerGdt.getVisibility() != View.VISIBLE) {
                containerGdt.setVisibility(View.VISIBLE);
            }
            NativeExpressADView gdtAdInfo = slide.getGdtAdInfo();
            // A view can have only one parent, and addView would throw if the ad view were still
            // attached elsewhere. Clearing its old parent detaches it, along with any siblings
            // there.
            ViewParent viewParent = gdtAdInfo.getParent();
            if (viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeAllViews();
            }
            // The container is reused, so any earlier ad view is removed to keep exactly one
            // child.
            if (containerGdt.getChildCount() > 0) {
                containerGdt.removeAllViews();
            }
            // Each negative margin pulls the ad view outward on top, left and right by margin_20.
            // If that dimension resolves to 40px, each margin becomes -40.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 0 - context.getResources().getDimensionPixelSize(R.dimen.margin_20);
            layoutParams.leftMargin = 0 - context.getResources().getDimensionPixelSize(R.dimen.margin_20);
            layoutParams.rightMargin = 0 - context.getResources().getDimensionPixelSize(R.dimen.margin_20);
            gdtAdInfo.setLayoutParams(layoutParams);
            containerGdt.addView(gdtAdInfo);
            ((AD) path).getGdtAdInfo().render();
        } else {
            // The placeholder and the error image are the same default slide image, so a slow load
            // and a failed load look the same. centerCrop fills the image view.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.slider_default_image)
                    .error(R.drawable.slider_default_image)
                    .centerCrop();
            Glide.with(context.getApplicationContext())
                    .load(((AD)path).picUrl)
                    .apply(options)
                    .into(ivIcon);
        }
    }

    @Override
    public View createImageView(Context context) {
        // The slide is inflated with no parent; the banner attaches the returned view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_slider_banner, null);
        return inflate;
    }
}
