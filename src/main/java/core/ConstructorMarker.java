package core;

/**
 * Marks the synthetic last parameter of MenuSelection's constructor.
 */
public final class ConstructorMarker {
}
