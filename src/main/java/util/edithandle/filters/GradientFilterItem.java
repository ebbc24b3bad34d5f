/*
 * The type is always Gradient and isPro comes from the argument; imagePath and imageResId stay
 * unset until assigned.
 */
package util.edithandle.filters;

import util.edithandle.EditItem;

/**
 * resourceName is the asset file of a gradient texture; an empty name means no effect.
 */
public class GradientFilterItem extends EditItem {
    public String resourceName;

    public GradientFilterItem(String name, String resourceName, boolean isPro) {
        super(EffectType.Gradient, name);
        this.resourceName = resourceName;
        this.isPro = isPro;
    }
}
