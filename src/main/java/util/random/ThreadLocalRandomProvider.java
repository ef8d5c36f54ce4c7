/*
 * Backs Kotlin's AbstractPlatformRandom with the calling thread's ThreadLocalRandom.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider
        extends AbstractPlatformRandom {
    @Override 
    public Random getImpl() {
        // The instance is looked up on every call rather than cached, so each calling thread gets
        // its own generator.
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
