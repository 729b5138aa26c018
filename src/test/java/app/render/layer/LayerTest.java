package app.render.layer;

import static org.junit.Assert.assertEquals;

import app.text.codec3.Composition;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A layer describes itself with its parent chain, masks, background and shapes. */
@RunWith(RobolectricTestRunner.class)
public class LayerTest {

    private static Layer layer(Composition composition, String name, long id, long parentId, int width,
            java.util.List masks, java.util.List shapes) {
        // width, the height of 20 and 0xFF00FF00 become the "Background: WxH colour" line of the
        // description.
        Layer layer = new Layer(shapes, composition, name, id, 1, parentId, null, masks, null, width, 20,
                0xFF00FF00, 1f, 0f, 0, 0, null, null, Collections.emptyList(), 0, null, false, null, null);
        // Parents are found by id in layersById, so every layer must be registered here to appear
        // in a chain.
        composition.layersById.put(id, layer);
        return layer;
    }

    @Test
    public void describesParentsMasksBackgroundAndShapes() {
        Composition composition = new Composition();
        // A parentId of -1 ends the chain, so root has no parents of its own.
        layer(composition, "root", 1, -1, 0, Collections.emptyList(), Collections.emptyList());
        layer(composition, "group", 2, 1, 0, Collections.emptyList(), Collections.emptyList());
        Layer child = layer(composition, "child", 3, 2, 10, Arrays.asList("mask"), Arrays.asList("shape"));

        // Parents print nearest first (group->root); one mask prints as a count of 1, and each
        // shape prints on its own line.
        assertEquals("child\n\t\tParents: group->root\n\tMasks: 1\n\tBackground: 10x20 FF00FF00\n"
                + "\tShapes:\n\t\tshape\n", child.toString());
        // The ">" prefix starts the name line and ends the parents line; with width 0 and no masks
        // or shapes, group prints only those two lines.
        assertEquals(">group\n\t\tParents: root>\n", ((Layer) composition.layersById.get(2)).describe(">"));
    }
}
