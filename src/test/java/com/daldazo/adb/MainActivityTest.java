/*
 * Robolectric tests that click MainActivity's buttons and check the outcome: the adb button's
 * toast after captive_portal_mode is set to 1, and the close button disabling each of two packages
 * installed into the shadow package manager.
 */
package com.daldazo.adb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test instance per test, so each test gets a freshly built and set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void adbSetsCaptivePortalModeToZero() {
        // Starting from 1 means the expected toast text "0" cannot simply be the old value.
        Settings.Global.putInt(activity.getContentResolver(), "captive_portal_mode", 1);
        activity.findViewById(R.id.buttonadb).performClick();
        assertEquals("0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeDisablesHaninScales() {
        assertCloseDisables("com.hanin.scales");
    }

    @Test
    public void closeDisablesOposcalesoftAlone() {
        assertCloseDisables("com.oneplusone.oposcalesoft_ai");
    }

    private void assertCloseDisables(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        PackageManager pm = activity.getPackageManager();
        // The package is installed into the shadow package manager before the click so that it is
        // known when the close handler acts on it.
        shadowOf(pm).installPackage(info);
        activity.findViewById(R.id.btn_close).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getApplicationEnabledSetting(name));
    }
}
