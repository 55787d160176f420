package w6;

/**
 * The type of one of helpers.AppHelpers' two constructor arguments (the other is k3.m_2). The
 * merged code shows nothing more of it than the name.
 */
public interface e_2 {
}
