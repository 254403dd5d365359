/*
 * Wraps one list row. type is fixed at construction and has no setter. title and data are set
 * afterwards, and whichever one does not fit the row's type stays null.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * One row of the open-server list: type 0 is a section title, type 1 a server.
 */
public class KaifuEntity {
    private int type;
    private String title;
    private OpenServerResult.Result.Data data;
    /**
     * Neither a constructor argument nor a setter reaches line_type, so it stays 0 unless
     * reflection sets it.
     */
    private int line_type;

    public KaifuEntity(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OpenServerResult.Result.Data getData() {
        return data;
    }

    public void setData(OpenServerResult.Result.Data data) {
        this.data = data;
    }

    public int getLine_type() {
        return line_type;
    }
}
