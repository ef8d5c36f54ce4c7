/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.properties.UnitValue, a length in points or in percent.
 */
package stub.pdf;

public class UnitValue {
    final boolean percent;
    final float value;

    private UnitValue(boolean percent, float value) {
        this.percent = percent;
        this.value = value;
    }

    public static UnitValue createPointValue(float value) {
        return new UnitValue(false, value);
    }

    public static UnitValue createPercentValue(float value) {
        return new UnitValue(true, value);
    }

    /** Each width as its percent of their sum. */
    public static UnitValue[] createPercentArray(float[] values) {
        float sum = 0;
        for (float v : values) {
            sum += v;
        }
        UnitValue[] result = new UnitValue[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = createPercentValue(sum == 0 ? 0 : values[i] * 100 / sum);
        }
        return result;
    }
}
