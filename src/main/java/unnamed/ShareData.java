package unnamed;

/**
 * What is shared. Content types: 0 text, 1 image, 2 web page, 3 app data.
 */
public interface ShareData {

    String getTitle();

    String getText();

    String getDescription();

    String getUrl();

    String getExtInfo();

    int getContentType();

    /**
     * A URL or a local file path of the image.
     */
    String getImageUrl();

    /**
     * The image already in memory, or null.
     */
    ShareImage getImageCache();
}
