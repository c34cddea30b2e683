/*
 * A single, eagerly built instance holding one Navigator, one AccountService and one PrivacyStore.
 * Every getter returns the same object for the life of the process.
 */
package unnamed;

/**
 * Hands out the app's shared services.
 */
public final class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Navigator navigator = new Navigator();
    private final AccountService accountService = new AccountService();
    private final PrivacyStore privacyStore = new PrivacyStore();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public PrivacyStore getPrivacyStore() {
        return privacyStore;
    }
}
