package app.graph;

import a7.f0_2;
import a7.y_2;

import java.util.List;
import java.util.Map;

public class PartitionedNode extends a7.b_2 {

    public PartitionedNode(y_2 styleOptions, int id, Map<Integer, List<a7.c_2>> partitions) {
        super(styleOptions, id);
    }

    public static class PartitionedLeaf extends a7.c_2 {

        public PartitionedLeaf(int[] indices, f0_2[] values) {}
    }
}
