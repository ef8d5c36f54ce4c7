/*
 * Checks that the library info component reports each registered library as name/version.
 */
package app.libraryinfo;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;

import org.junit.Test;

public class LibraryInfoProviderTest {
    @Test
    public void publishesRegisteredVersions() {
        // Runnable::run runs component setup on the calling thread, so the answer is ready at
        // once.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                LibraryInfoProvider.getComponent(),
                LibraryRegistration.createComponent("fire-core", "20.4.2"));
        assertEquals("fire-core/20.4.2", runtime.get(LibraryInfo.class).getInfo());
    }
}
