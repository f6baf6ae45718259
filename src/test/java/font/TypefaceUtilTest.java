/*
 * Checks that TypefaceUtil makes temp font files whose names end in a counter that rises by one
 * per call, and that copyStreamToFile writes a stream's bytes into such a file exactly.
 */
package font;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceUtilTest {
    @Test
    public void copiesAStreamIntoANewTempFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = TypefaceUtil.createTempFontFile(context);
        // The name is ".font", two dash-separated numbers, then the counter, which is 0 on the
        // first call in a fresh run.
        assertTrue(file.getName().matches("\\.font\\d+-\\d+-0"));
        byte[] data = new byte[3000];
        // A fixed seed makes the 3000 bytes the same on every run, so a failure can be reproduced.
        new Random(1).nextBytes(data);
        assertTrue(TypefaceUtil.copyStreamToFile(file, new ByteArrayInputStream(data)));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The second file gets counter 1.
        assertTrue(TypefaceUtil.createTempFontFile(context).getName().endsWith("-1"));
    }
}
