// Stand-in for the Font Awesome B4A library (not served anywhere): the character of each icon name
// that the app uses, as the plain Unicode mark that the system font draws (no icon font ships here).
package njdude.fontawesome.lib;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class fontawesome {
    private static final HashMap<String, String> GLYPHS = new HashMap<>();

    static {
        GLYPHS.put("fa-check", "\u2713");
        GLYPHS.put("fa-times", "\u2715");
        GLYPHS.put("fa-play", "\u25b6");
        GLYPHS.put("fa-pause", "\u2016");
        GLYPHS.put("fa-check-circle", "\u2714");
        GLYPHS.put("fa-exclamation-triangle", "\u26a0");
    }

    /** Nothing to set up: the glyph table is shared and fixed. */
    public String _initialize(BA ba) {
        return "";
    }

    /** The glyph (a one-character string) of the icon name, or "" for a name it does not know. */
    public String _getfontawesomeiconbyname(String name) {
        String glyph = GLYPHS.get(name);
        return glyph == null ? "" : glyph;
    }
}
