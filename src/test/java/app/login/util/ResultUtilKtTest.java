/*
 * Tests ResultUtilKt's picking, padding and fallback lookup with items whose score is fixed by a
 * lambda.
 */
package app.login.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import score.ScoredItem;
import store.ValueStore;

public class ResultUtilKtTest {
    private static ScoredItem item(float score) {
        return () -> score;
    }

    @Test
    public void picksWidestAndFills() {
        ScoredItem three = item(3), seven = item(7), five = item(5);
        // Nulls are skipped and the highest score, 7, wins.
        assertSame(seven, ResultUtilKt.findBest(Arrays.asList(three, null, seven)));
        List<ScoredItem> filled = ResultUtilKt.fillToCount(Arrays.asList(three, null, seven), five, 5);
        // Starting from three, null, seven with filler five and count 5: three and null become
        // five, seven stays, and two more fives pad the list to five entries.
        assertEquals(Arrays.asList(five, five, seven, five, five), filled);
    }

    @Test
    public void fallsBackToKeyNine() {
        ScoredItem border = item(1);
        ValueStore cell = new ValueStore() {
            public Object getValue(int key) {
                return key == 9 ? border : null;
            }

            public boolean hasValue(int key) {
                return key == 9;
            }

            public Object getDefaultValue(int key) {
                return null;
            }
        };
        // The store answers only for key 9, so asking for 13 returns the key-9 value.
        assertSame(border, ResultUtilKt.findWithFallback(cell, 13));
    }
}
