/*
 * The name comes from EffectType.getLabel, so CONTRAST gives "Contrast"; nothing restricts which
 * type is passed in.
 */
package util.edithandle.filters;

import util.edithandle.EditItem;

/**
 * Chooses which adjustment (CONTRAST, LEVEL_Dark or LEVEL_Light) the seek bar edits. Labelled by
 * its type, with no icon.
 */
public class AdjustFilterItem extends EditItem {
    public AdjustFilterItem(EffectType type) {
        super(type, type.getLabel());
    }
}
