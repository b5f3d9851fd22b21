package unnamed;

/**
 * An image held for a share.
 */
public interface ShareImage {
}
