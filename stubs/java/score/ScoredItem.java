/*
 * Stand-in for a table border (a PDF layout library's Border, not used here), as
 * app.login.util.ResultUtilKt compares borders: by width, its score.
 */
package score;

public interface ScoredItem {
    float getScore();
}
