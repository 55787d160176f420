package k3;

/**
 * The type of one of helpers.AppHelpers' two constructor arguments (the other is w6.e_2). The
 * merged code shows nothing more of it than the name.
 */
public interface m_2 {
}
