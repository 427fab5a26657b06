package app.function.types;

import runtime.UiComposer;

import style.Spacing;

import functions.FunctionBase;

/**
 * Typed function of seven arguments; the last two are composer and flags.
 */
@FunctionalInterface
public interface SevenArgAction extends FunctionBase {
    Object apply(Float first, Spacing second, Spacing third, Float fourth,
                 Float fifth, UiComposer composer, Integer flags);
}
