/*
 * Exercises AssociationRegistry on a two-level CompositeElement tree. A row object is associated
 * through a host on the child node and looked up by that node's id. It is then dissociated through
 * a host on the parent and removed after the parent is disposed, and the child ends up disposed
 * too.
 */
package association;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AssociationRegistryTest {
    @Test
    public void associatesAndDisposesOnRemove() {
        CompositeElement parent = new CompositeElement(null);
        CompositeElement node = new CompositeElement(parent);
        AssociationRegistry registry = new AssociationRegistry();
        Object row = new Object();

        registry.associate(new ElementHost(node), row);
        assertTrue(registry.contains(row));
        assertSame(row, registry.get(node.getId()));

        ElementHost host = new ElementHost(parent);
        assertTrue(registry.dissociate(host, row));
        assertSame(node, host.createElement());

        parent.dispose();
        assertTrue(registry.remove(row));
        assertFalse(registry.contains(row));
        assertTrue(node.isDisposed());
    }

    /**
     * associate refuses a null object with IllegalArgumentException instead of storing it.
     */
    @Test(expected = IllegalArgumentException.class)
    public void nullObjectIsRejected() {
        new AssociationRegistry().associate(new ElementHost(new CompositeElement(null)), null);
    }
}
