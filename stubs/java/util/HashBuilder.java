/*
 * Stand-in for a PDF library's HashCode helper (not used here): builds a hash code from the ints
 * appended to it, as app.page.model.PageRef uses it.
 */
package util;

public final class HashBuilder {
    private int hash = 17;

    public HashBuilder append(int value) {
        hash = 31 * hash + value;
        return this;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
