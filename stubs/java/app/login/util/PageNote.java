/*
 * Stand-in for a renderer of laid-out content (a PDF layout library's IRenderer, not used here):
 * app.page.model uses it as a type only.
 */
package app.login.util;

public interface PageNote {
}
