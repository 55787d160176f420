/*
 * Checks under Robolectric that the app's resources load, by reading the app_name string from the
 * application context and comparing it to "Sponge".
 */
package com.sponge.app;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesLoad() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("Sponge", c.getString(R.string.app_name));
    }
}
