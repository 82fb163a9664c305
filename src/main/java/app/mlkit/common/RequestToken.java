package app.mlkit.common;

/**
 * Empty marker type, passed only as an unused constructor argument.
 */
public abstract class RequestToken {
}
