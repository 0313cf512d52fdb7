// Stand-in for the B4A runtime (not served anywhere): Colors, colours as packed ARGB ints.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int Blue = Color.BLUE;
    public static final int Gray = Color.GRAY;
    public static final int White = Color.WHITE;

    /** An opaque colour from its red, green and blue parts (0-255 each). */
    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }
}
