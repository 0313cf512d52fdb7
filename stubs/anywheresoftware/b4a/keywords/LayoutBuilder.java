// Stand-in for the B4A runtime (not served anywhere): loads a layout, assets/<name>.bal, in the
// plain text format that README.md describes. Each view is created with its type and designer
// position (dip), added to its parent, named for its events (and in its content description) and
// bound to the module's field _<name>; then the layout's designer script LS_<name>.LS_general
// positions the views.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Turns each layout line (name, type, parent or -, then left, top, width and height in dip, then
 * key=value props) into a view. A known type is built through its wrapper and apply(); any other
 * type is a custom view class, handed a base panel, a label and a props map, whose object bind()
 * later puts in the module field. A parent must be named on an earlier line, and the children of a
 * scroll view go into its first child. Buttons marked checked are checked only after all binding.
 * The layout's size from sizeOf is kept in static fields for scaleAll and passed, with the
 * density, to the script.
 */
public class LayoutBuilder {
    private static final HashMap<String, Class<?>> TYPES = new HashMap<>();

    static {
        TYPES.put("panel", PanelWrapper.class);
        TYPES.put("label", LabelWrapper.class);
        TYPES.put("button", ButtonWrapper.class);
        TYPES.put("edittext", EditTextWrapper.class);
        TYPES.put("imageview", ImageViewWrapper.class);
        TYPES.put("scrollview", ScrollViewWrapper.class);
        TYPES.put("spinner", SpinnerWrapper.class);
        TYPES.put("radiobutton", CompoundButtonWrapper.RadioButtonWrapper.class);
        TYPES.put("progressbar", ProgressBarWrapper.class);
        TYPES.put("webview", WebViewWrapper.class);
        TYPES.put("listview", anywheresoftware.b4a.objects.ListViewWrapper.class);
    }

    private static double scaleRate;
    private static int layoutWidth;
    private static int layoutHeight;
    private static float density = 1;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** What a designer script sets TextSize through: the wrappers of text views. */
    public interface DesignerTextSizeMethod {
        void setTextSize(float size);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales every view's position, size and text size by 1 + rate * delta, where delta is how much
     * larger the layout is than the 320 x 480 dip designer screen: (width + height) / (800 dip) - 1.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double delta = (layoutWidth + layoutHeight) / (800.0 * density) - 1;
        double factor = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.SetLayout((int) (vw.getLeft() * factor), (int) (vw.getTop() * factor),
                    (int) (vw.getWidth() * factor), (int) (vw.getHeight() * factor));
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
            }
        }
    }

    /** Loads the layout into parent, binds its views to the module of ba and runs its script. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        name = name.toLowerCase(BA.cul);
        density = ba.context.getResources().getDisplayMetrics().density;
        int[] size = sizeOf(parent, ba);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        HashMap<String, ViewGroup> groups = new HashMap<>();
        ArrayList<android.widget.CompoundButton> checked = new ArrayList<>();
        for (String[] line : read(name)) {
            String viewName = line[0].toLowerCase(BA.cul);
            ViewGroup into = line[2].equals("-") ? parent : groups.get(line[2].toLowerCase(BA.cul));
            if (into == null) {
                throw new RuntimeException("Layout " + name + ": parent " + line[2] + " not found");
            }
            HashMap<String, String> props = new HashMap<>();
            for (int i = 7; i < line.length; i++) {
                int eq = line[i].indexOf('=');
                props.put(line[i].substring(0, eq), line[i].substring(eq + 1));
            }
            BALayout.LayoutParams lp = new BALayout.LayoutParams(dip(line[3]), dip(line[4]), dip(line[5]), dip(line[6]));
            View view = create(line[1], viewName, ba, into, lp, props);
            view.setContentDescription(viewName);
            ViewWrapper vw = view instanceof TextView ? new TextViewWrapper<TextView>() : new ConcreteViewWrapper();
            vw.setObject(view);
            views.put(viewName, new ViewWrapperAndAnchor(vw));
            if (view instanceof ViewGroup) {
                groups.put(viewName, view instanceof android.widget.ScrollView
                        ? (ViewGroup) ((ViewGroup) view).getChildAt(0) : (ViewGroup) view);
            }
            bind(ba, viewName, view);
            if (Boolean.parseBoolean(props.get("checked"))) {
                checked.add((android.widget.CompoundButton) view);
            }
        }
        // Checked once every view is bound, so a CheckedChange sub finds the layout's views.
        for (android.widget.CompoundButton b : checked) {
            b.setChecked(true);
        }
        layoutWidth = size[0];
        layoutHeight = size[1];
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class<?> script;
        try {
            // A layout with no compiled LS_<name> class in the module's package.designerscripts
            // loads with no script run, so its views keep their designer positions and are not
            // scaled.
            script = Class.forName(pkg + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, size[0], size[1], density);
    }

    private static int dip(String value) {
        return Math.round(Float.parseFloat(value) * density);
    }

    // The size that the layout fills: the parent's own size, or the activity's while the parent
    // has none yet (a page not yet added to its pager).
    private static int[] sizeOf(ViewGroup parent, BA ba) {
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : parent.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : parent.getHeight();
        View activity = ba.vg != null ? ba.vg : parent.getRootView();
        return new int[]{w > 0 ? w : activity.getWidth(), h > 0 ? h : activity.getHeight()};
    }

    /**
     * Only a plain text file is read, one view per trimmed line, with blank lines and lines
     * starting with # skipped; layouts saved by the B4A designer are binary and can't be loaded
     * here.
     */
    private static ArrayList<String[]> read(String name) throws Exception {
        ArrayList<String[]> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                BA.applicationContext.getAssets().open(name + ".bal"), "UTF-8"))) {
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    lines.add(split(line));
                }
            }
        }
        return lines;
    }

    // Splits on spaces; a value in double quotes may hold spaces (key="a b").
    private static String[] split(String line) {
        ArrayList<String> parts = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ' ' && !quoted) {
                if (sb.length() > 0) {
                    parts.add(sb.toString());
                    sb.setLength(0);
                }
            } else {
                sb.append(c);
            }
        }
        if (sb.length() > 0) {
            parts.add(sb.toString());
        }
        return parts.toArray(new String[0]);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View create(String type, String name, BA ba, ViewGroup into, BALayout.LayoutParams lp,
                               HashMap<String, String> props) throws Exception {
        Class<?> cls = TYPES.get(type.toLowerCase(BA.cul));
        if (cls != null) {
            ViewWrapper vw = (ViewWrapper) cls.getDeclaredConstructor().newInstance();
            vw.innerInitialize(ba, name, false);
            View view = (View) vw.getObject();
            view.setTag(""); // a designer view's Tag starts empty
            apply(view, props);
            into.addView(view, lp);
            return view;
        }
        // A custom view: a base panel and a label carrying the text properties are handed to it.
        PanelWrapper base = new PanelWrapper();
        base.innerInitialize(ba, "", false);
        into.addView(base.getObject(), lp);
        int index = into.indexOfChild(base.getObject());
        LabelWrapper label = new LabelWrapper();
        label.innerInitialize(ba, "", false);
        apply(label.getObject(), props);
        Map map = new Map();
        map.setObject(new Map.MyMap());
        for (java.util.Map.Entry<String, String> e : props.entrySet()) {
            map.getObject().put(e.getKey(), e.getKey().toLowerCase(BA.cul).endsWith("color") ? parseColor(e.getValue()) : e.getValue());
        }
        Object custom = Class.forName(type).getDeclaredConstructor().newInstance();
        if (custom instanceof Common.DesignerCustomView) {
            Common.DesignerCustomView dcv = (Common.DesignerCustomView) custom;
            dcv._initialize(ba, null, name);
            dcv.DesignerCreateView(base, label, map);
        } else {
            Object module = ba.activity != null ? ba.activity.getClass() : Class.forName(ba.className);
            for (Method m : custom.getClass().getMethods()) {
                if (m.getName().equals("_initialize")) {
                    m.invoke(custom, ba, module, name);
                }
            }
            for (Method m : custom.getClass().getMethods()) {
                if (m.getName().equals("_designercreateview")) {
                    ObjectWrapper lbl = (ObjectWrapper) m.getParameterTypes()[1].getDeclaredConstructor().newInstance();
                    lbl.setObject(label.getObject());
                    m.invoke(custom, base.getObject(), lbl, map);
                }
            }
        }
        customs.put(name, custom);
        return into.getChildAt(index);
    }

    // The custom view objects of the layout being loaded, bound to their fields by bind().
    private static final HashMap<String, Object> customs = new HashMap<>();

    private static void apply(View view, HashMap<String, String> props) {
        for (java.util.Map.Entry<String, String> e : props.entrySet()) {
            String v = e.getValue();
            switch (e.getKey().toLowerCase(BA.cul)) {
                case "color":
                    view.setBackgroundColor(parseColor(v));
                    break;
                case "visible":
                    view.setVisibility(Boolean.parseBoolean(v) ? View.VISIBLE : View.GONE);
                    break;
                case "enabled":
                    view.setEnabled(Boolean.parseBoolean(v));
                    break;
                case "text":
                    ((TextView) view).setText(v);
                    break;
                case "textcolor":
                    ((TextView) view).setTextColor(parseColor(v));
                    break;
                case "textsize":
                    ((TextView) view).setTextSize(Float.parseFloat(v));
                    break;
                case "hint":
                    ((TextView) view).setHint(v);
                    break;
                case "password":
                    ((TextView) view).setInputType(android.text.InputType.TYPE_CLASS_TEXT
                            | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case "gravity":
                    ((TextView) view).setGravity(gravity(v));
                    break;
                case "image":
                    try {
                        ((android.widget.ImageView) view).setImageBitmap(android.graphics.BitmapFactory.decodeStream(
                                BA.applicationContext.getAssets().open(v)));
                    } catch (java.io.IOException ex) {
                        throw new RuntimeException(ex);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static int parseColor(String v) {
        return Color.parseColor(v);
    }

    /**
     * Parts are joined with |. A part not named below, such as center_horizontal or a misspelling,
     * adds CENTER_HORIZONTAL, so "top|center_horizontal" gives TOP | CENTER_HORIZONTAL.
     */
    private static int gravity(String v) {
        int g = 0;
        for (String part : v.split("\\|")) {
            switch (part) {
                case "center":
                    g |= Gravity.CENTER;
                    break;
                case "left":
                    g |= Gravity.LEFT;
                    break;
                case "right":
                    g |= Gravity.RIGHT;
                    break;
                case "top":
                    g |= Gravity.TOP;
                    break;
                case "bottom":
                    g |= Gravity.BOTTOM;
                    break;
                case "center_vertical":
                    g |= Gravity.CENTER_VERTICAL;
                    break;
                default:
                    g |= Gravity.CENTER_HORIZONTAL;
                    break;
            }
        }
        return g;
    }

    // Sets the module's field _<name> (on the activity, or static) to the view,
    // through the wrapper that the field holds, or a new one of the field's type.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, String name, View view) throws Exception {
        Object custom = customs.remove(name);
        Class<?> module = Class.forName(ba.className);
        Field f;
        try {
            f = module.getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object owner = Modifier.isStatic(f.getModifiers()) ? null : ba.activity;
        if (owner == null && !Modifier.isStatic(f.getModifiers())) {
            return;
        }
        if (custom != null && f.getType().isInstance(custom)) {
            f.set(owner, custom);
            return;
        }
        Object wrapper = f.get(owner);
        if (wrapper == null) {
            wrapper = f.getType().getDeclaredConstructor().newInstance();
            f.set(owner, wrapper);
        }
        ((ObjectWrapper) wrapper).setObject(view);
    }
}
