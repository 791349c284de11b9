/*
 * Tests the diff helpers by building an older and a newer item and checking the exact map each
 * call returns. Only changed, non-null new values appear, and transient fields are left out. Names
 * come from the annotation or else from the field itself. Subclass fields are compared as well.
 */
package com.melrirel.jodiff;

import com.melrirel.jodiff.annonations.DiffName;
import com.melrirel.jodiff.annonations.DiffTransient;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class JoDiffTest {

    static class Item implements JoDiffReporter<Item> {
        @DiffName("label")
        String name;
        Integer count;
        @DiffTransient
        String cache;

        Item(String name, Integer count, String cache) {
            this.name = name;
            this.count = count;
            this.cache = cache;
        }
    }

    static class SubItem extends Item {
        String extra;

        SubItem(String name, Integer count, String extra) {
            super(name, count, null);
            this.extra = extra;
        }
    }

    @Test
    public void compareKeysChangedFieldsByField() throws Exception {
        // The key is the field where it is declared, so the subclass case still keys count by the
        // field on Item.
        assertEquals(Collections.singletonMap(Item.class.getDeclaredField("count"), 2),
                JoDiff.compare(new Item("a", 1, "x"), new Item("a", 2, "y")));
        // The equal extra values leave no entry.
        assertEquals(Collections.singletonMap(Item.class.getDeclaredField("count"), 2),
                JoDiff.compare(new SubItem("a", 1, "e"), new SubItem("a", 2, "e")));
    }

    @Test
    public void pureCompareKeysByDiffNameElseFieldName() throws Exception {
        Map<String, Object> expected = new HashMap<>();
        expected.put("label", "b");
        expected.put("count", 2);
        assertEquals(expected, JoDiff.pureCompare(new Item("a", 1, "x"), new Item("b", 2, "y")));
        // Reuses the map from the Item case, and the subclass field joins it under its plain name.
        expected.put("extra", "f");
        assertEquals(expected, JoDiff.pureCompare(new SubItem("a", 1, "e"), new SubItem("b", 2, "f")));
    }

    @Test
    public void reportDiffComparesItselfWithAnOlderVersion() throws Exception {
        // The receiver is the newer version and the argument the older one, so the label reported
        // is the receiver's value b.
        assertEquals(Collections.singletonMap("label", "b"),
                new Item("b", 1, "y").reportDiff(new Item("a", 1, "x")));
    }

    @Test
    public void nullOrEqualNewValuesAreNotReported() throws Exception {
        Item older = new Item("a", 1, null);
        // A null new name is skipped rather than reported as a removal, and the differing
        // transient cache is ignored, so nothing is reported.
        Item newer = new Item(null, 1, "y");
        assertEquals(Collections.emptyMap(), JoDiff.compare(older, newer));
        assertEquals(Collections.emptyMap(), JoDiff.pureCompare(older, newer));
    }

    @Test
    public void nullOldObjectCountsEverySetFieldButTransient() throws Exception {
        Item newer = new Item(null, 2, "y");
        // With no older object, every non-null field counts as changed, but the null name and the
        // transient cache are still left out.
        assertEquals(Collections.singletonMap(Item.class.getDeclaredField("count"), 2), JoDiff.compare(null, newer));
        assertEquals(Collections.singletonMap("count", 2), JoDiff.pureCompare(null, newer));
    }
}
