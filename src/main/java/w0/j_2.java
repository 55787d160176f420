package w0;

/**
 * One of the two R8-merged library callback interfaces helpers.AppHelpers implements (with
 * b2.c_2): ProfileInstaller's diagnostics callback as merged, r() for the "profile is compressed"
 * diagnostic and u(code, data) for an install result (data is the Throwable of a failure).
 */
public interface j_2 {
    void r();

    void u(int code, Object data);
}
