/*
 * Stand-in for the min/max width of laid-out content (a PDF layout library's MinMaxWidth, not used
 * here): app.page.model only creates it.
 */
package style;

public class PageStyle {
}
