/*
 * Always of type ThreeD_Effect; the constructor stores stride and angle unchanged, without
 * checking their sign or range.
 */
package util.edithandle.filters;

import util.edithandle.EditItem;

/**
 * An emboss relief: stride is the sample distance in pixels, angle the light direction in radians.
 */
public class ThreeDEffectItem extends EditItem {
    public float stride;
    public float angle;

    public ThreeDEffectItem(String name, float stride, float angle) {
        super(EffectType.ThreeD_Effect, name);
        this.stride = stride;
        this.angle = angle;
    }
}
