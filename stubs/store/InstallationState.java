// Stand-in: the registration states of Firebase Installations' PersistedInstallation (its
// RegistrationStatus), under the names the Installations copies use.
package store;

public interface InstallationState {
    enum Status { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }
}
