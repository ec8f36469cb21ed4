// Stand-in for the chat SDK's push channel kinds.
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, HMSPUSH
}
