/*
 * The type is always Grain, and the caller sets isPro; with no image assigned, the row shows only
 * its name.
 */
package util.edithandle.filters;

import util.edithandle.EditItem;

/**
 * resourceName is the asset file of a grain texture; an empty name means no effect.
 */
public class GrainFilterItem extends EditItem {
    public String resourceName;

    public GrainFilterItem(String name, String resourceName, boolean isPro) {
        super(EffectType.Grain, name);
        this.resourceName = resourceName;
        this.isPro = isPro;
    }
}
