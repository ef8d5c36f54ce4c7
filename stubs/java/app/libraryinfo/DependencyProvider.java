/*
 * Stands for Firebase common's GlobalLibraryVersionRegistrar (com.google.firebase.platforminfo): the
 * process-wide set of library versions registered outside the component set.
 */
package app.libraryinfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DependencyProvider {
    private static final DependencyProvider INSTANCE = new DependencyProvider();

    private final Set<Dependency> dependencies = new HashSet<>();

    private DependencyProvider() {
    }

    public static DependencyProvider getInstance() {
        return INSTANCE;
    }

    public Set<Dependency> getDependencies() {
        synchronized (dependencies) {
            return Collections.unmodifiableSet(new HashSet<>(dependencies));
        }
    }
}
