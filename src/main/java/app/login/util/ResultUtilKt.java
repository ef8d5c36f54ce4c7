/*
 * Static helpers over ScoredItem values: picking the top-scoring entry of a list, padding a list
 * to a required size while replacing missing or weaker entries with a given item, and reading a
 * ValueStore entry with fallbacks.
 */
package app.login.util;

import score.ScoredItem;
import store.ValueStore;

import java.util.ArrayList;
import java.util.List;

final class ResultUtilKt {

    /**
     * Skips null entries and keeps the earlier item on equal scores because the comparison is
     * strict; returns null for an empty or all-null list.
     */
    public static final ScoredItem findBest(List<ScoredItem> list) {
        boolean isEmpty = list.isEmpty();
        ScoredItem scoredItem = null;
        if (!isEmpty) {
            for (ScoredItem candidate : list) {
                if (candidate != null && (scoredItem == null || candidate.getScore() > scoredItem.getScore())) {
                    scoredItem = candidate;
                }
            }
        }
        return scoredItem;
    }

    /**
     * A null list acts as empty, and longer lists are not truncated. With a fill score of 5 and
     * count 3, [3, null] is padded to [3, null, 5], then both original slots are replaced, giving
     * [5, 5, 5].
     */
    public static final List<ScoredItem> fillToCount(List<ScoredItem> list, ScoredItem scoredItem, int count) {
        int min;
        int presentFlag;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            arrayList.addAll(list);
        }
        while (arrayList.size() < count) {
            arrayList.add(scoredItem);
        }
        if (list == null) {
            min = count;
        } else {
            min = Math.min(list.size(), count);
        }
        for (int index = 0; index < min; index++) {
            Object obj = arrayList.get(index);
            boolean isPresent = true;
            if (obj == null) {
                presentFlag = 0;
            } else {
                presentFlag = 1;
            }
            if (presentFlag == 0) {
                isPresent = false;
            }
            if (!isPresent) {
                arrayList.set(index, scoredItem);
            } else if (scoredItem != null && ((ScoredItem) arrayList.get(index)).getScore() <= scoredItem.getScore()) {
                arrayList.set(index, scoredItem);
            }
        }
        return arrayList;
    }

    public static final ScoredItem findWithFallback(ValueStore valueStore, int key) {
        ScoredItem scoredItem = (ScoredItem) valueStore.getValue(key);
        // Only an absent key falls back; a key stored with a null value still returns null.
        if (scoredItem == null && !valueStore.hasValue(key)) {
            // fall back to key 9, then to its default value
            scoredItem = (ScoredItem) valueStore.getValue(9);
            if (scoredItem == null && !valueStore.hasValue(9)) {
                scoredItem = (ScoredItem) valueStore.getDefaultValue(9);
            }
        }
        return scoredItem;
    }
}
