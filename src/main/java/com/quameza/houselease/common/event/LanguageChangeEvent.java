package com.quameza.houselease.common.event;

/**
 * EventBus event: the app's language was changed in the settings.
 */
public class LanguageChangeEvent {
}
