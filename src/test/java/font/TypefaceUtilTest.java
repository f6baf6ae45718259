package font;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypefaceUtilTest {
    @Test
    public void copiesAStreamIntoANewTempFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = TypefaceUtil.createTempFontFile(context);
        assertEquals(context.getCacheDir(), file.getParentFile());
        assertTrue(file.getName().matches("\\.font\\d+-\\d+-0"));
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        assertTrue(TypefaceUtil.copyStreamToFile(file, new ByteArrayInputStream(data)));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The first name is taken now, so the next file gets the next number.
        assertTrue(TypefaceUtil.createTempFontFile(context).getName().endsWith("-1"));
    }
}
