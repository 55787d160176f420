package app.fenbevex;

/**
 * Fragment entry point: app.di.FragmentComponent implements it, and the fragment casts its generated component to it (Hilt's generated injector interface).
 */
public interface FenbeVexInjector
{
}
