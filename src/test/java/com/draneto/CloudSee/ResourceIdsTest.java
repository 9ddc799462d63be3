/*
 * Checks under Robolectric that resource numbers agree across the app's several R classes: two
 * packages' app_name fields hold the same int, numbers taken from library R classes still resolve
 * to the expected entry names in the running app's Resources, and two more packages' app_name ids
 * read back the same text.
 */
package com.draneto.CloudSee;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's R classes keep their numbers, and each number still names its resource. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void keptNumbersNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(com.draneto.CloudSee.customer.R.string.app_name,
                com.draneto.CloudSee.share.R.string.app_name);
        assertEquals("app_name", res.getResourceEntryName(q.rorbin.badgeview.R.string.app_name));
        assertEquals("fontProviderAuthority",
                res.getResourceEntryName(me.dm7.barcodescanner.zbar.R.attr.fontProviderAuthority));
        assertEquals(res.getString(com.draneto.CloudSee.guest.R.string.app_name),
                res.getString(com.draneto.CloudSee.share.R.string.app_name));
    }
}
