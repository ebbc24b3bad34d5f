/*
 * Adjusts an editing panel's item list according to the ad-free state.
 */
package com.valvozo.camera.effect.oldfilm.data;

import android.content.Context;

import ads.adlibrary.AdUnlockHelper;

import java.util.ArrayList;

import util.edithandle.EditItem;
import util.edithandle.filters.EffectType;

public class FilterListBuilder {
    /**
     * Puts the extra entries at the front of the list: an ad entry while ads show.
     */
    public static void addExtraItems(ArrayList<EditItem> list, Context context) {
        if (!AdUnlockHelper.isAdFree(context)) {
            // Inserts at index 0 and shifts the existing items right; calling twice on one list
            // adds two ad entries.
            list.add(0, new EditItem(EffectType.FILTER_AD, "AD"));
        }
    }
}
