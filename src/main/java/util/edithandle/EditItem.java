/*
 * The constructor sets only type and name; imagePath stays null, imageResId 0 and isPro false
 * until assigned, so a new item shows no image.
 */
package util.edithandle;

import util.edithandle.filters.EffectType;

/**
 * One row of an edit list. imagePath (any Glide source string) is shown in preference to
 * imageResId, which is used only when positive.
 */
public class EditItem {
    public EffectType type;
    public String name;
    public String imagePath;
    public int imageResId;
    public boolean isPro;

    public EditItem(EffectType type, String name) {
        this.type = type;
        this.name = name;
    }
}
