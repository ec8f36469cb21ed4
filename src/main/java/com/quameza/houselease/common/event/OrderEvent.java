package com.quameza.houselease.common.event;

/**
 * EventBus event: an order changed, so the order lists reload.
 */
public class OrderEvent {
}
