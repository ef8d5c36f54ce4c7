/*
 * Builds Firebase components that each add one Dependency to the set collected under
 * Dependency.class, which LibraryInfoProvider reads. createComponent adds a fixed name and
 * version. createRegistrar declares Context as required and computes the version from it through a
 * NameProvider when the component is created.
 */
package app.libraryinfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

public class LibraryRegistration {
    @NonNull
    public static Component<?> createComponent(@NonNull String name, @NonNull String version) {
        return Component.intoSet(Dependency.create(name, version), Dependency.class);
    }

    @NonNull
    public static Component<?> createRegistrar(
            @NonNull String name,
            @NonNull NameProvider<Context> provider) {
        return Component.intoSetBuilder(Dependency.class)
                .add(com.google.firebase.components.Dependency.required(Context.class))
                .factory(container -> buildFromContext(name, provider, container))
                .build();
    }

    private static Dependency buildFromContext(@NonNull String name,
                                               @NonNull NameProvider nameProvider, ComponentContainer container) {
        Context context = container.get(Context.class);
        // The provider may return null, and that value is passed to Dependency.create as it is.
        return Dependency.create(name, nameProvider.provide(context));
    }

    public interface NameProvider<T> {
        @Nullable
        String provide(@NonNull T input);
    }
}
