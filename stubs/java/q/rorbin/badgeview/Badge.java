/*
 * Plain stand-in for the badgeview library (q.rorbin.badgeview.Badge), which no package registry
 * serves: a small working replacement with only the members the app calls.
 */
package q.rorbin.badgeview;

public interface Badge {

    /** n > 0 shows the number ("99+" above 99), n < 0 a plain dot, 0 hides the badge. */
    Badge setBadgeNumber(int badgeNumber);

    /** A Gravity value for the badge's corner of the target, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Hides the badge (the replacement does not animate). */
    void hide(boolean animate);
}
