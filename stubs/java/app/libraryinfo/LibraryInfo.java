/*
 * Stands for Firebase common's UserAgentPublisher (com.google.firebase.platforminfo): the library
 * versions of the app as one user-agent string. app.libraryinfo.LibraryInfoProvider publishes it.
 */
package app.libraryinfo;

public interface LibraryInfo {
    String getInfo();
}
