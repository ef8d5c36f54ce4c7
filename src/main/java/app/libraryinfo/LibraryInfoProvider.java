/*
 * Provides, through the Firebase component system, a LibraryInfo whose info string lists libraries
 * as name/version pairs. getComponent registers a factory that collects every Dependency
 * contributed to the container. The factory formats those once at construction and pairs them with
 * the DependencyProvider instance, whose entries are read again on each getInfo call.
 */
package app.libraryinfo;

import androidx.annotation.NonNull;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.util.Iterator;
import java.util.Set;

public class LibraryInfoProvider implements LibraryInfo{

    private final String dependencies;
    private final DependencyProvider provider;

    LibraryInfoProvider(
            @NonNull Set<Dependency> dependencies,
            @NonNull DependencyProvider provider) {
        this.dependencies = buildDependencies(dependencies);
        this.provider = provider;
    }

    @NonNull
    public static Component<LibraryInfo> getComponent() {
        return Component
                .builder(LibraryInfo.class)
                .add(com.google.firebase.components.Dependency.setOf(Dependency.class))
                .factory(container -> createInstance(container))
                .build();
    }

    private static LibraryInfo createInstance(@NonNull ComponentContainer container) {
        return new LibraryInfoProvider(
                container.setOf(Dependency.class),
                DependencyProvider.getInstance());
    }

    /**
     * Joins entries as name/version, with one space between entries. For example, a/1.0 and b/2
     * give "a/1.0 b/2", and an empty set gives an empty string. Order follows the set's iterator.
     */
    private static String buildDependencies(@NonNull Set<Dependency> dependencies) {
        StringBuilder b = new StringBuilder();
        Iterator<Dependency> iterator = dependencies.iterator();
        while (iterator.hasNext()) {
            Dependency dependency = iterator.next();
            b.append(dependency.getName());
            b.append('/');
            b.append(dependency.getVersion());
            if (iterator.hasNext()) {
                b.append(' ');
            }
        }
        return b.toString();
    }


    @Override
    public String getInfo() {
        // Entries added to the provider after construction still appear, because they are read
        // here on each call.
        if (this.provider.getDependencies().isEmpty()) {
            return dependencies;
        } else {
            return dependencies
                    + ' '
                    + buildDependencies(this.provider.getDependencies());
        }
    }
}
