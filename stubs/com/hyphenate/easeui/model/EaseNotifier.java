// Stand-in for the chat UI's notifier: keeps the app's notification texts provider (posts nothing).
package com.hyphenate.easeui.model;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    private volatile EaseNotificationInfoProvider notificationInfoProvider;

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /** The provider the app set, as the chat SDK asks it when a message comes in. */
    public EaseNotificationInfoProvider getNotificationInfoProvider() {
        return notificationInfoProvider;
    }
}
