/*
 * Holds one comment entry, made of a reply count, a like flag and the text, all set by the
 * constructor and changeable through setters.
 */
package com.briradex.xunyan.model.resultmodel;

public class DynamicCommentModel_Rs {

    /**
     * writeBackCount : 4
     * isLike : true
     * comment_content : 很好
     */
    private int writeBackCount;
    private boolean isLike;
    private String comment_content;

    public DynamicCommentModel_Rs(int writeBackCount, boolean isLike, String comment_content) {
        this.writeBackCount = writeBackCount;
        this.isLike = isLike;
        this.comment_content = comment_content;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getWriteBackCount() {
        return writeBackCount;
    }

    public void setWriteBackCount(int writeBackCount) {
        this.writeBackCount = writeBackCount;
    }

    /**
     * Bean naming turns the isLike field into a property called "like", so the accessors are
     * isLike() and setLike() rather than getIsLike().
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
