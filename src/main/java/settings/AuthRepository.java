package settings;

/**
 * The type under which view models keep the auth service container; ServiceContainer is the only
 * implementation, and holders cast back to it.
 */
public interface AuthRepository {
}
