// Stand-in for the chat UI's EaseUserUtils; no user profiles are kept here, so none is found.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        return null;
    }
}
