/*
 * Plain stand-in for ShareSDK (cn.sharesdk.framework.authorize.AuthorizeAdapter, the hook that
 * customises the web authorization page), which no package registry serves. The stand-in shows no
 * authorization page, so these settings have nothing to act on.
 */
package cn.sharesdk.framework.authorize;

public class AuthorizeAdapter {

    private boolean logoHidden;
    private boolean popUpAnimationDisabled;

    /** Called when the authorization page is created. */
    public void onCreate() {
    }

    public void hideShareSDKLogo() {
        logoHidden = true;
    }

    public void disablePopUpAnimation() {
        popUpAnimationDisabled = true;
    }
}
