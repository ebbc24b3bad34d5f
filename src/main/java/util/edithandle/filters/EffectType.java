/*
 * Item subclasses each fix one constant, for example BlendFilterItem always uses AddBlend,
 * labelled "Light leak". Changing a label changes the visible text of AdjustFilterItem rows.
 */
package util.edithandle.filters;

/**
 * The kinds of edit items. The label names the kind in analytics and in the adjust list.
 */
public enum EffectType {
    FILTER_NONE("None"),
    FILTER_AD("Ad"),
    FILTER_LOOKUP("Filter"),
    AddBlend("Light leak"),
    Grain("Grain"),
    ColorBlend("Color"),
    ThreeD_Effect("3D"),
    Gradient("Gradient"),
    CONTRAST("Contrast"),
    LEVEL_Dark("Dark"),
    LEVEL_Light("Light");

    private final String label;

    EffectType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
