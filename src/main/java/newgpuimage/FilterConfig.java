/*
 * Plain mutable holder with public fields; the constructor stores the range exactly as given,
 * without ordering or clamping it, and seeds value from defaultValue.
 */
package newgpuimage;

/**
 * The seek bar range of one effect and its current value, which starts at the default.
 */
public class FilterConfig {
    public float value;
    public float minValue;
    public float maxValue;
    public float defaultValue;
    public float step;

    public FilterConfig(float minValue, float maxValue, float defaultValue, float step) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.step = step;
        this.value = defaultValue;
    }
}
