package app.torberen.blockadstv;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resolvesAppName() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals("BlockAds TV", c.getString(app.torberen.blockads.R.string.app_name));
    }
}
