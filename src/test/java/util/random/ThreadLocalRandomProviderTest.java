package util.random;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric: Kotlin's Random reads the Android SDK level, which only the sandbox can give.
@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomProviderTest {
    @Test
    public void drawsFromThreadLocalRandom() {
        ThreadLocalRandomProvider random = new ThreadLocalRandomProvider();
        assertSame(ThreadLocalRandom.current(), random.getImpl());
        int n = random.nextInt(10);
        assertTrue(n >= 0 && n < 10);
    }
}
