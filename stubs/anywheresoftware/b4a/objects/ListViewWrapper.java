// Stand-in for the B4A runtime (not served anywhere): a list of single-line items (a ListView); a
// tap on an item raises <eventname>_itemclick (position, value), the value being the item's text.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ListView lv = new ListView(ba.context);
            lv.setAdapter(new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1));
            setObject(lv);
        }
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_itemclick")) {
            getObject().setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, parent.getItemAtPosition(position)));
        }
    }

    @SuppressWarnings("unchecked")
    public void AddSingleLine(CharSequence text) {
        ((ArrayAdapter<CharSequence>) getObject().getAdapter()).add(text);
    }
}
