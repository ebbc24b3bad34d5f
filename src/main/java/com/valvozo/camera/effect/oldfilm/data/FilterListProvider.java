/*
 * Builds fixed item lists in a static initializer on first use of the class, then returns the same
 * mutable lists from every getter, so a change made by one caller is seen by all later callers.
 * Entries follow numbered name patterns, and the boolean argument marks pro items. Each list's
 * order is the order the entries were added below.
 */
package com.valvozo.camera.effect.oldfilm.data;

import java.util.ArrayList;

import util.edithandle.filters.AdjustFilterItem;
import util.edithandle.filters.BlendFilterItem;
import util.edithandle.filters.ColorBlendItem;
import util.edithandle.filters.EffectType;
import util.edithandle.filters.GradientFilterItem;
import util.edithandle.filters.GrainFilterItem;
import util.edithandle.filters.LookupFilterItem;
import util.edithandle.filters.ThreeDEffectItem;

/**
 * The item lists of the editing panels, built once; every call returns the same list object.
 * Resource names are asset files, and thumbnails are those assets (lookup items get theirs from
 * the editing screen).
 */
public class FilterListProvider {
    /**
     * Prefix that turns an asset file name into a URI usable for a thumbnail.
     */
    private static final String ASSET = "file:///android_asset/";

    private static final ArrayList<LookupFilterItem> LOOKUP = new ArrayList<>();
    private static final ArrayList<BlendFilterItem> BLEND = new ArrayList<>();
    private static final ArrayList<ThreeDEffectItem> THREE_D = new ArrayList<>();
    private static final ArrayList<GrainFilterItem> GRAIN = new ArrayList<>();
    private static final ArrayList<GradientFilterItem> GRADIENT = new ArrayList<>();
    private static final ArrayList<ColorBlendItem> COLOR_BLEND = new ArrayList<>();
    private static final ArrayList<AdjustFilterItem> ADJUST = new ArrayList<>();

    static {
        // Lookup: NONE, then 16 tables of which the last 6 are pro.
        LOOKUP.add(new LookupFilterItem("NONE", "", false));
        for (int i = 1; i <= 16; i++) {
            // i > 10 marks F11 to F16 as pro; NONE has an empty resource name, which FilterChain
            // treats as no lookup.
            LOOKUP.add(new LookupFilterItem("F" + i, "lookup_" + i + ".png", i > 10));
        }
        // Light leaks: 30 free, then 6 pro.
        for (int i = 1; i <= 36; i++) {
            // i > 30 marks L31 to L36 as pro.
            BlendFilterItem item = new BlendFilterItem("L" + i, "light_" + i + ".png", i > 30);
            item.imagePath = ASSET + item.resourceName;
            BLEND.add(item);
        }
        // 3D reliefs: stride 1..3 pixels, light from two directions.
        for (int i = 1; i <= 6; i++) {
            // (i + 1) / 2 gives strides 1, 1, 2, 2, 3, 3, and even i take 0.785 while odd i take
            // 2.356, so each stride appears once with each of the two angles.
            ThreeDEffectItem item = new ThreeDEffectItem("3D" + i, (i + 1) / 2, i % 2 == 0 ? 0.785f : 2.356f);
            // The thumbnail comes from its own threed_ asset, as this item is built without a
            // resource name.
            item.imagePath = ASSET + "threed_" + i + ".png";
            THREE_D.add(item);
        }
        // Grain and gradient share one loop: six of each, none pro.
        for (int i = 1; i <= 6; i++) {
            GrainFilterItem grain = new GrainFilterItem("G" + i, "grain_" + i + ".png", false);
            grain.imagePath = ASSET + grain.resourceName;
            GRAIN.add(grain);
            GradientFilterItem gradient = new GradientFilterItem("GR" + i, "gradient_" + i + ".png", false);
            gradient.imagePath = ASSET + gradient.resourceName;
            GRADIENT.add(gradient);
        }
        // ARGB ints with full alpha; FilterChain splits them into 0..1 channel values.
        int[] colors = {0xFFFF9800, 0xFFE91E63, 0xFF2196F3, 0xFF4CAF50, 0xFF9C27B0, 0xFFFFEB3B, 0xFF795548, 0xFF00BCD4};
        for (int i = 0; i < colors.length; i++) {
            // Names are 1-based: C1 to C8.
            COLOR_BLEND.add(new ColorBlendItem("C" + (i + 1), colors[i]));
        }
        // The adjust panel lists contrast, dark level and light level in that order.
        ADJUST.add(new AdjustFilterItem(EffectType.CONTRAST));
        ADJUST.add(new AdjustFilterItem(EffectType.LEVEL_Dark));
        ADJUST.add(new AdjustFilterItem(EffectType.LEVEL_Light));
    }

    public static ArrayList<LookupFilterItem> getLookupItems() {
        return LOOKUP;
    }

    public static ArrayList<BlendFilterItem> getBlendItems() {
        return BLEND;
    }

    public static ArrayList<ThreeDEffectItem> getThreeDEffectItems() {
        return THREE_D;
    }

    public static ArrayList<GrainFilterItem> getGrainItems() {
        return GRAIN;
    }

    public static ArrayList<GradientFilterItem> getGradientItems() {
        return GRADIENT;
    }

    public static ArrayList<ColorBlendItem> getColorBlendItems() {
        return COLOR_BLEND;
    }

    public static ArrayList<AdjustFilterItem> getAdjustItems() {
        return ADJUST;
    }
}
