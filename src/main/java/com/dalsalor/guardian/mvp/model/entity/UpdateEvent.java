package com.dalsalor.guardian.mvp.model.entity;

/**
 * EventBus event asking MainActivity to switch to a tab.
 */
public class UpdateEvent {
    private int page;

    /**
     * Leaves page at 0, so an event made this way asks for page 0.
     */
    public UpdateEvent() {
    }

    public UpdateEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
