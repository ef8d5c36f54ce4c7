package app.graph;

import a7.b0_2;
import a7.f0_2;
import a7.y_2;

import java.util.List;
import java.util.Set;

public class SeriesNode extends a7.b_2 {
    private List<List<a7.c_2>> groups;
    private b0_2 options;

    public SeriesNode(y_2 parent, int id, Set<Integer> indices, b0_2 options) {
        super(parent, id);
        this.options = options;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through.
     */
    public void setGroups(List<List<a7.c_2>> groups) {
        this.groups = groups;
    }

    public static class SeriesLeaf extends a7.c_2 {

        /**
         * series must not be null; reading its options throws NullPointerException otherwise.
         */
        public SeriesLeaf(SeriesNode series, int[] indices, f0_2[] values) {
            b0_2 seriesOptions = series.options;
        }
    }
}
