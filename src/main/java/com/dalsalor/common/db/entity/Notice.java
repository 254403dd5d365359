/*
 * Holds one notice's id, text and read flag. The constructor sets all three at once, and setIsRead
 * lets a caller mark it read before storing it again.
 */
package com.dalsalor.common.db.entity;

/** A server notice, keyed by the server's id, and whether it has been shown. */
public class Notice {

    private Long id;
    private String message;
    private boolean isRead;

    public Notice(Long id, String message, boolean isRead) {
        this.id = id;
        this.message = message;
        this.isRead = isRead;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
