/**
 * What handles a Catalog's choice.
 */
public interface Handler {
}
