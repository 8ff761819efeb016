package com.velnerel.autoparts.mine.event;

/**
 * EventBus signal without data: screens that subscribe to it close, or reload, when it is posted.
 */
public class CloseEvent {
}
