/*
 * Always of type ColorBlend; ColorBlendHorizonScrollView paints each swatch from color.
 */
package util.edithandle.filters;

import util.edithandle.EditItem;

/**
 * A solid ARGB colour blended over the image.
 */
public class ColorBlendItem extends EditItem {
    public int color;

    public ColorBlendItem(String name, int color) {
        super(EffectType.ColorBlend, name);
        this.color = color;
    }
}
