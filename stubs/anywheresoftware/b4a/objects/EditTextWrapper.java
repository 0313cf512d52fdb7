// Stand-in for the B4A runtime (not served anywhere): a text field. It raises
// <eventname>_textchanged (old, new), <eventname>_focuschanged (hasFocus) and
// <eventname>_enterpressed when the module has those subs.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new EditText(ba.context));
            getObject().setSingleLine(true);
        }
        super.innerInitialize(ba, eventName, true);
        final EditText view = getObject();
        if (ba.subExists(eventName + "_textchanged")) {
            view.addTextChangedListener(new TextWatcher() {
                private String old = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(view, eventName + "_textchanged", old, s.toString());
                }
            });
        }
        if (ba.subExists(eventName + "_focuschanged")) {
            view.setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(view, eventName + "_focuschanged", hasFocus));
        }
        if (ba.subExists(eventName + "_enterpressed")) {
            view.setOnEditorActionListener((v, actionId, e) -> {
                ba.raiseEvent(view, eventName + "_enterpressed");
                return true;
            });
            view.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    public void setInputType(int inputType) {
        getObject().setInputType(inputType);
    }
}
