/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.splitting.ISplitCharacters (type only: DocumentRenderer wraps text at
 * spaces).
 */
package stub.pdf;

public interface SplitCharacters {
}
