/*
 * Declares an empty final class whose only member is the implicit public constructor.
 */
package de.lorlenia.ctactionbar;

public final class LiftPostContext {
}
