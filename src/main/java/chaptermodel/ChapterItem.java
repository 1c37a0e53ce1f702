package chaptermodel;

/**
 * One chapter of the chapters list: its title, its icon and the notes file it opens.
 */
public class ChapterItem {
    public final String title;
    public final int iconResId;
    public final String file;

    public ChapterItem(String title, int iconResId, String file) {
        this.title = title;
        this.iconResId = iconResId;
        this.file = file;
    }
}
