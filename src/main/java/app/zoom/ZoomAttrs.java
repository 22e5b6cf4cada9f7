/*
 * Holds one fixed array of ten integer attribute identifiers as a static constant.
 */
package app.zoom;

public abstract class ZoomAttrs {
    public static final int[] attrs = {
            2130904288, 2130904289, 2130904290, 2130904291, 2130904292, 2130904293, 2130904294, 2130904295, 2130904296, 2130904297
    };
}
