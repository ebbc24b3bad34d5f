/*
 * Keeps one FilterConfig per adjustable effect in an EnumMap, plus the chosen resource names and
 * items. Setters only store state; the GL view changes when setIntensity runs or when a caller
 * applies buildConfig itself. buildConfig walks a fixed order: lookup, contrast, levels, emboss,
 * colour overlay, then the gradient, add and grain blends.
 */
package newgpuimage;

import java.util.EnumMap;

import org.wysaid.view.ImageGLSurfaceView;

import util.edithandle.filters.ColorBlendItem;
import util.edithandle.filters.EffectType;
import util.edithandle.filters.ThreeDEffectItem;

/**
 * The stacked effects of one edit: a resource per texture effect, a 3D effect, a colour, and a
 * FilterConfig per effect holding its strength. buildConfig turns the active ones into one CGE
 * rule string; a null or empty resource name or a null item switches an effect off.
 */
public class FilterChain {
    /**
     * Filled for nine types in the constructor; any other type gets null from get.
     */
    private final EnumMap<EffectType, FilterConfig> configs = new EnumMap<>(EffectType.class);
    private String lookupImage;
    private String blendImage;
    private String grainImage;
    private String gradientImage;
    private ThreeDEffectItem threeDEffect;
    private ColorBlendItem colorBlend;

    public FilterChain() {
        configs.put(EffectType.FILTER_LOOKUP, new FilterConfig(0f, 1f, 1f, 0.01f));
        configs.put(EffectType.AddBlend, new FilterConfig(0f, 1f, 1f, 0.01f));
        configs.put(EffectType.Grain, new FilterConfig(0f, 1f, 0.5f, 0.01f));
        configs.put(EffectType.Gradient, new FilterConfig(0f, 1f, 0.5f, 0.01f));
        configs.put(EffectType.ColorBlend, new FilterConfig(0f, 1f, 0.3f, 0.01f));
        configs.put(EffectType.ThreeD_Effect, new FilterConfig(0f, 1f, 0.5f, 0.01f));
        configs.put(EffectType.CONTRAST, new FilterConfig(0f, 2f, 1f, 0.01f));
        // Levels are neutral at 0: dark raises the black point, light lowers the white point.
        configs.put(EffectType.LEVEL_Dark, new FilterConfig(0f, 0.5f, 0f, 0.01f));
        configs.put(EffectType.LEVEL_Light, new FilterConfig(0f, 0.9f, 0f, 0.01f));
    }

    /**
     * Null for types without a strength (FILTER_NONE, FILTER_AD).
     */
    public FilterConfig getConfig(EffectType type) {
        return configs.get(type);
    }

    public void setIntensity(float value, EffectType type, ImageGLSurfaceView view) {
        // The type must have a config (see getConfig); the whole rule string is rebuilt and
        // applied on every call.
        configs.get(type).value = value;
        view.setFilterWithConfig(buildConfig());
    }

    public void setLookupImage(String name) {
        lookupImage = name;
    }

    public void setBlendImage(String name) {
        blendImage = name;
    }

    public void setGrainImage(String name) {
        grainImage = name;
    }

    public void setGradientImage(String name) {
        gradientImage = name;
    }

    public void setThreeDEffect(ThreeDEffectItem item) {
        threeDEffect = item;
    }

    public void setColorBlend(ColorBlendItem item) {
        colorBlend = item;
    }

    /**
     * Example: "@adjust lut lookup_3.png 1.0 @adjust contrast 1.5 @blend add light_7.png 100.0".
     * Effects at zero strength, contrast at 1 and levels at 0 are left out.
     */
    public String buildConfig() {
        StringBuilder sb = new StringBuilder();
        float lookup = value(EffectType.FILTER_LOOKUP);
        // Needs a non-empty name and a positive strength; NONE's empty name skips this step.
        if (isSet(lookupImage) && lookup > 0) {
            sb.append("@adjust lut ").append(lookupImage).append(' ').append(lookup).append(' ');
        }
        float contrast = value(EffectType.CONTRAST);
        if (contrast != 1f) {
            sb.append("@adjust contrast ").append(contrast).append(' ');
        }
        float dark = value(EffectType.LEVEL_Dark);
        float light = value(EffectType.LEVEL_Light);
        if (dark != 0f || light != 0f) {
            // Dark becomes the first value and 1 - light the second: dark 0.2 and light 0.3 give
            // "@adjust level 0.2 0.7 1.0".
            sb.append("@adjust level ").append(dark).append(' ').append(1f - light).append(" 1.0 ");
        }
        float relief = value(EffectType.ThreeD_Effect);
        // The item supplies stride and angle; the config supplies strength.
        if (threeDEffect != null && relief > 0) {
            sb.append("@style emboss ").append(relief).append(' ').append(threeDEffect.stride)
                    .append(' ').append(threeDEffect.angle).append(' ');
        }
        float tint = value(EffectType.ColorBlend);
        if (colorBlend != null && tint > 0) {
            int c = colorBlend.color;
            // Channels become 0..1 and strength a percent; >>> 24 keeps alpha unsigned. 0xFFFF9800
            // at 0.5 gives "1.0 0.59607846 0.0 1.0 50.0".
            sb.append("@pixblend ol ").append(((c >> 16) & 0xff) / 255f).append(' ')
                    .append(((c >> 8) & 0xff) / 255f).append(' ').append((c & 0xff) / 255f).append(' ')
                    .append((c >>> 24) / 255f).append(' ').append(tint * 100).append(' ');
        }
        // Blends go last, gradient then light leak then grain, each with its own mode string.
        appendBlend(sb, "sl", gradientImage, EffectType.Gradient);
        appendBlend(sb, "add", blendImage, EffectType.AddBlend);
        appendBlend(sb, "ol", grainImage, EffectType.Grain);
        // trim drops the last space; with nothing active the result is empty.
        return sb.toString().trim();
    }

    private float value(EffectType type) {
        return configs.get(type).value;
    }

    private void appendBlend(StringBuilder sb, String mode, String image, EffectType type) {
        float v = value(type);
        if (isSet(image) && v > 0) {
            // Strength becomes a percent: 0.5 gives 50.0.
            sb.append("@blend ").append(mode).append(' ').append(image).append(' ').append(v * 100).append(' ');
        }
    }

    private static boolean isSet(String name) {
        return name != null && name.length() > 0;
    }
}
