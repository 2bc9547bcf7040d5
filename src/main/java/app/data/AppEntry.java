package app.data;

/**
 * An app of a section: what it opens (a package name or a URL), its icon and its title. Gson
 * stores the recent apps in this form.
 */
public class AppEntry {
    /**
     * Field names are the stored Gson keys; renaming one drops that value from saved recent apps.
     */
    public String packageName;
    public String iconUrl;
    public String title;

    public AppEntry(String packageName, String iconUrl, String title) {
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
