package appupdate;

/**
 * Stand-in for Play Core's app update component: its module provides the update manager;
 * instance is the one component of the process.
 */
public final class AppUpdateComponent {
    public static AppUpdateComponent instance;
    public final AppUpdateModule module;

    public AppUpdateComponent(AppUpdateModule module) {
        this.module = module;
    }
}
