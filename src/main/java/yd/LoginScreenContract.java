package yd;

/**
 * Combines the a_2 and gd.d_2 contracts and declares no members.
 */
public interface LoginScreenContract extends a_2, gd.d_2 {}
