package com.ixlevia.x;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The panel that a CustomCardView holds, raising its events under the card's event name.
 */
@BA.ShortName("Hi_PanelWrapper")
public class Hi_PanelWrapper extends PanelWrapper {
}
