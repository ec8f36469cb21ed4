package com.quameza.houselease.common.event;

/**
 * EventBus event: the number of unread messages changed.
 */
public class UnReadEvent {
    private final int unReadNum;

    public UnReadEvent(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }
}
