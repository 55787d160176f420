package yd;

import sd.p_2;

/**
 * Combines the e_2 and p_2 contracts and declares no members.
 */
public interface LoginScreenHost extends e_2, p_2 {}
