package yd;

import kotlin.Function;
import kotlin.reflect.KCallable;

/**
 * Combines the KCallable and Function contracts and declares no members.
 */
public interface LoginScreenContract extends KCallable, Function {}
