package source;

/**
 * What NetworkTypeTask builds request parameters for.
 */
public abstract class SourceRequest {
}
