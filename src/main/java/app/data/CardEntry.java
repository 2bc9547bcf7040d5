package app.data;

/**
 * A card of the top cards section: its data (a URL or an intent URI), its image and its action
 * (rate-us, share-us, open-url or intent).
 */
public class CardEntry {
    /**
     * No check ties data to action; the constructor accepts any combination, including nulls.
     */
    public String data;
    public String imageUrl;
    public String action;

    public CardEntry(String data, String imageUrl, String action) {
        this.data = data;
        this.imageUrl = imageUrl;
        this.action = action;
    }
}
