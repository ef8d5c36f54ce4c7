/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.renderer.RootRenderer, which takes the canvas's elements one after
 * another (see DocumentRenderer).
 */
package stub.pdf;

import app.login.util.PageNote;

public abstract class RootRenderer {
    public abstract void addChild(PageNote renderer);

    public abstract void close();
}
