/*
 * Supplies, on demand, either the fragment's argument Bundle or the fragment itself, depending on
 * kind.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producer lambdas of the inline viewModels() and navArgs() delegates, merged into one class
 * told apart by kind. The navArgs kinds (7, 9, 12, 15, 25) return the fragment's arguments and
 * throw when the fragment has none; every other kind returns the fragment itself, the owner its
 * view model is stored in.
 */
public final class FragmentProducer implements Function0 {
    public final int kind;
    /**
     * Captured at construction; invoke reads its arguments at call time, so arguments set later
     * are seen.
     */
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Example: kind 12 returns the Bundle of a fragment that has arguments and throws
        // IllegalStateException on one that has none; kind 3 returns the fragment whatever its
        // arguments.
        switch (this.kind) {
            case 7:
            case 9:
            case 12:
            case 15:
            case 25:
                Bundle arguments = this.fragment.getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            default:
                return this.fragment;
        }
    }
}
