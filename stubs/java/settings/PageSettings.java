/*
 * Stand-in for the margin-collapse state of a layout (a PDF layout library's MarginsCollapseInfo, not
 * used here): app.page.model uses it as a type only.
 */
package settings;

public class PageSettings {
}
