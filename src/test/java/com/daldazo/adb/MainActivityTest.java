package com.daldazo.adb;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void adbSetsCaptivePortalModeToZero() {
        Settings.Global.putInt(activity.getContentResolver(), "captive_portal_mode", 1);
        activity.findViewById(R.id.buttonadb).performClick();
        assertEquals("0", ShadowToast.getTextOfLatestToast());
    }
}
