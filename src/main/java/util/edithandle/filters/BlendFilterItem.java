/*
 * The type is always AddBlend and isPro comes from the argument; no image is set, so rows show
 * only the name.
 */
package util.edithandle.filters;

import util.edithandle.EditItem;

/**
 * resourceName is the asset file of a light leak texture; an empty name means no effect.
 */
public class BlendFilterItem extends EditItem {
    public String resourceName;

    public BlendFilterItem(String name, String resourceName, boolean isPro) {
        super(EffectType.AddBlend, name);
        this.resourceName = resourceName;
        this.isPro = isPro;
    }
}
