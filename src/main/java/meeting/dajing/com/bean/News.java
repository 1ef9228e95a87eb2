/*
 * Holds one news article: its ids, title, source, author, images, area, counters, body text, time
 * and favorite flag, each reached through a plain getter and setter. It implements Serializable,
 * and toString prints every field.
 */
package meeting.dajing.com.bean;

import java.io.Serializable;

public class News implements Serializable {
    /**
     * resId is the only int field, so it reads 0 when never set, while every other field is a
     * String and reads null.
     */
    private int resId;
    private String id;
    private String title;
    private String article_from;
    private String author;
    private String img;
    private String area_id;
    /**
     * Counters such as views, share_num, zan_num and favorite_num are strings, so incrementing one
     * means parsing, adding and formatting it back; for example, "12" becomes "13".
     */
    private String views;
    private String share_num;
    private String zan_num;
    private String favorite_num;
    /**
     * content holds the full body, so toString output can be long.
     */
    private String content;
    /**
     * addtime is kept exactly as received, and no date parsing is done here.
     */
    private String addtime;
    private String share_img;
    /**
     * is_favorite is a string, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String is_favorite;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle_from() {
        return article_from;
    }

    public void setArticle_from(String article_from) {
        this.article_from = article_from;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getZan_num() {
        return zan_num;
    }

    public void setZan_num(String zan_num) {
        this.zan_num = zan_num;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(String favorite_num) {
        this.favorite_num = favorite_num;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null fields print as the word null, and only the
        // numeric resId appears without quotes.
        return "News{" +
                "resId=" + resId +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", article_from='" + article_from + '\'' +
                ", author='" + author + '\'' +
                ", img='" + img + '\'' +
                ", area_id='" + area_id + '\'' +
                ", views='" + views + '\'' +
                ", share_num='" + share_num + '\'' +
                ", zan_num='" + zan_num + '\'' +
                ", favorite_num='" + favorite_num + '\'' +
                ", content='" + content + '\'' +
                ", addtime='" + addtime + '\'' +
                ", share_img='" + share_img + '\'' +
                ", is_favorite='" + is_favorite + '\'' +
                '}';
    }
}
