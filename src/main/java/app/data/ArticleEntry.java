/*
 * Plain mutable record of one article's text, image and link fields; the constructor just copies
 * its six arguments without checks.
 */
package app.data;

/**
 * An article of the articles section.
 */
public class ArticleEntry {
    public String id;
    public String title;
    public String imageUrl;
    public String description;
    public String url;
    public String source;

    public ArticleEntry(String id, String title, String imageUrl, String description, String url, String source) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.url = url;
        this.source = source;
    }
}
