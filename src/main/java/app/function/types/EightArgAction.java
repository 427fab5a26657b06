package app.function.types;

import runtime.UiComposer;

import style.Spacing;

import functions.FunctionBase;

/**
 * Typed function of eight arguments; composer and flags come last.
 */
@FunctionalInterface
public interface EightArgAction extends FunctionBase {
    Object apply(Spacing first, Object second, Object third, Integer fourth,
                 Float fifth, Spacing sixth, UiComposer composer, Integer flags);
}
