/*
 * Immutable description of one animation layer: its transform, masks, shapes, text, effects,
 * timing and solid background, plus a link to the owning Composition. describe builds a readable
 * summary by following parentId through the composition's layersById map, then listing the mask
 * count, the background and the shapes; toString calls it with no prefix.
 */
package app.render.layer;

import android.support.v4.media.OutlinedHelpers;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.DropShadowEffect;

import java.util.List;
import java.util.Locale;

import app.text.codec3.Composition;

    /**
     * Every field is final and is set once by the constructor, with the lists assigned as given;
     * describe later needs composition, masks and shapes to be non-null.
     */
    public final class Layer {

        public final String name;
        public final String refId;
        public final int matteType;
        public final AnimatableTransform transform;
        public final AnimatableTextFrame text;
        public final AnimatableFloatValue timeRemapping;
        public final DropShadowEffect dropShadowEffect;
        public final AnimatableTextProperties textProperties;
        public final List masks;
        public final List shapes;
        public final Composition composition;
        public final long id;
        /**
         * Key into composition.layersById for the parent layer; an id with no entry ends the
         * parent chain in describe.
         */
        public final long parentId;
        public final int blendMode;
        public final BlurEffect blurEffect;
        public final int matteMode;
        public final int layerType;
        public final float startFrame;
        public final float timeStretch;
        /**
         * The background size and color are printed only when both width and height are non-zero.
         */
        public final int backgroundWidth;
        public final int backgroundHeight;
        public final int backgroundColor;
        public final List effects;
        public final boolean hidden;

        /**
         * Several parameters are stored under other names: layerModelId as id, solidWidth,
         * solidHeight and solidColor as the background fields, and blendingModeInt as blendMode.
         */
        public Layer(List shapes, Composition composition,
               String layerName, long layerModelId, int layerType, long parentId, String refId,
               List masks,
               AnimatableTransform transform, int solidWidth, int solidHeight, int solidColor,
               float timeStretch, float startFrame, int matteType, int matteMode,
               AnimatableTextFrame text, AnimatableTextProperties textProperties, List effects, int blendingModeInt,
               AnimatableFloatValue timeRemapping, boolean hidden, BlurEffect blurEffect,
               DropShadowEffect dropShadowEffect) {
            this.shapes = shapes;
            this.composition = composition;
            this.name = layerName;
            this.id = layerModelId;
            this.layerType = layerType;
            this.parentId = parentId;
            this.refId = refId;
            this.masks = masks;
            this.transform = transform;
            this.backgroundWidth = solidWidth;
            this.backgroundHeight = solidHeight;
            this.backgroundColor = solidColor;
            this.timeStretch = timeStretch;
            this.startFrame = startFrame;
            this.matteType = matteType;
            this.matteMode = matteMode;
            this.timeRemapping = timeRemapping;
            this.textProperties = textProperties;
            this.effects = effects;
            this.blendMode = blendingModeInt;
            this.text = text;
            this.hidden = hidden;
            this.blurEffect = blurEffect;
            this.dropShadowEffect = dropShadowEffect;
        }

        @Override
        public final String toString() {
            return describe("");
        }

        public final String describe(String prefix) {
            StringBuilder sb = OutlinedHelpers.newStringBuilder(prefix);
            sb.append(name);
            sb.append("\n");

            // Walks up the chain with one map lookup per step and joins the names with "->",
            // giving for example "Parents: Arm->Body"; it ends only at the first parent id that is
            // missing from the map.
            Layer parentLayer = (Layer) composition.layersById.get(parentId);
            if (parentLayer != null) {
                sb.append("\t\tParents: ").append(parentLayer.name);
                parentLayer = (Layer) composition.layersById.get(parentLayer.parentId);

                while (parentLayer != null) {
                    sb.append("->").append(parentLayer.name);
                    parentLayer = (Layer) composition.layersById.get(parentLayer.parentId);
                }
                sb.append(prefix).append("\n");
            }

            // Only the number of masks is printed, not their contents.
            if (!masks.isEmpty()) {
                sb.append(prefix).append("\tMasks: ").append(masks.size()).append("\n");
            }

            if (backgroundWidth != 0 && backgroundHeight != 0) {

                sb.append(prefix)
                        .append("\tBackground: ")
                        .append(
                                String.format(Locale.US,
                                "%dx%d %X\n", backgroundWidth, backgroundHeight, backgroundColor)
                        );
            }

            if (!shapes.isEmpty()) {
                sb.append(prefix).append("\tShapes:\n");
                // Each shape is appended through its own toString, one per line under the prefix.
                for (Object shape : shapes) {
                    sb.append(prefix).append("\t\t").append(shape).append("\n");
                }
            }
            return sb.toString();
        }
    }
