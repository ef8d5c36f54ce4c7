/*
 * Stands for Firebase common's LibraryVersion (com.google.firebase.platforminfo): one library name
 * with its version, as app.libraryinfo registers and formats it.
 */
package app.libraryinfo;

public final class Dependency {
    private final String name;
    private final String version;

    private Dependency(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Dependency create(String name, String version) {
        return new Dependency(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
