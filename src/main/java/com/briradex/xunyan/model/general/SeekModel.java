package com.briradex.xunyan.model.general;

/**
 * A search hit: type 0 = friend, 1 = room.
 */
public class SeekModel {
    private int type;
    private int id;
    private String name;
    private String logo;
    private String grade_path;
    private String content;
    private String attention;

    public SeekModel(int type, int id, String name, String logo, String grade_path, String content, String attention) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.grade_path = grade_path;
        this.content = content;
        this.attention = attention;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getGrade_path() {
        return grade_path;
    }

    public String getContent() {
        return content;
    }

    public String getAttention() {
        return attention;
    }
}
