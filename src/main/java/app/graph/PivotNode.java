package app.graph;

import a7.f0_2;
import a7.y_2;

import java.util.List;
import java.util.Set;

public class PivotNode extends a7.b_2 {

    public PivotNode(y_2 parent, int id, PivotLeaf leaf) {
        super(parent, id);
    }

    public static class PivotLeaf extends a7.c_2 {
        List<Set<Integer>> indexSets;

        /**
         * The raw List is assigned without a copy or element check, so a wrong element type fails
         * only when an element is read as a Set.
         */
        public PivotLeaf(List indexSets, f0_2[] data) {
            this.indexSets = indexSets;
        }
    }
}
