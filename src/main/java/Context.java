/**
 * What a Catalog belongs to.
 */
public interface Context {
}
