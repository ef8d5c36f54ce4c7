package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomBase;

public final class ThreadLocalRandomProvider
        extends RandomBase {
    @Override 
    public Random provideRandom() {
        // Returns the calling thread's own instance; don't cache it or share it between threads.
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
