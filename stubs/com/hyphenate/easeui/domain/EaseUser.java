// Stand-in for the chat UI's EaseUser: a user's nickname.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String nickname;

    public EaseUser(String username) {
        this.nickname = username;
    }

    public String getNickname() {
        return nickname;
    }
}
