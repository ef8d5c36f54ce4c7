/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.splitting.DefaultSplitCharacters (see SplitCharacters).
 */
package stub.pdf;

public class DefaultSplitCharacters implements SplitCharacters {
}
