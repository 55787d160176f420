package yd;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Combines the KProperty and Function2 contracts and declares no members.
 */
public interface LoginScreenHost extends KProperty, Function2 {}
