// Stand-in for the customer-service UI's input menu: the same text box and send button as the chat one.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EaseChatInputMenu extends com.hyphenate.easeui.widget.EaseChatInputMenu {
    public EaseChatInputMenu(Context context) {
        super(context);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
