/*
 * Every item is FILTER_LOOKUP with isPro from the caller; imagePath and imageResId stay unset
 * until assigned.
 */
package util.edithandle.filters;

import util.edithandle.EditItem;

/**
 * resourceName is the asset file of a lookup table; an empty name means no effect.
 */
public class LookupFilterItem extends EditItem {
    public String resourceName;

    public LookupFilterItem(String name, String resourceName, boolean isPro) {
        super(EffectType.FILTER_LOOKUP, name);
        this.resourceName = resourceName;
        this.isPro = isPro;
    }
}
