/*
 * An empty final class that declares no fields or methods.
 */
package app.guide;

public final class GuideOverlayPlaceholder {
}
