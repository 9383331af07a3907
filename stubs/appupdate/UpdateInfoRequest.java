package appupdate;

/**
 * Stand-in for Play Core's update-info request, two runnables under one name: the request (made
 * with the service client) asks the store app on the client's handler and hands its reply to the
 * answer (made with the update service), which finishes the task with it.
 */
public final class UpdateInfoRequest implements Runnable {
    public final UpdateServiceClient client;
    public final f2.g_2 source;
    public final String packageName;
    public final UpdateInfoRequest answer;
    public AppUpdateInfo reply;

    // Answer: the service that asked, the task to finish, the package asked about
    public UpdateInfoRequest(AppUpdateService service, f2.g_2 source, String packageName, f2.g_2 resultSource) {
        this.client = null;
        this.source = resultSource;
        this.packageName = packageName;
        this.answer = null;
    }

    // Request: the store connection, the task (also failed on error), the answer to hand on to
    public UpdateInfoRequest(UpdateServiceClient client, f2.g_2 source, f2.g_2 resultSource, UpdateInfoRequest answer) {
        this.client = client;
        this.source = resultSource;
        this.packageName = null;
        this.answer = answer;
    }

    @Override
    public void run() {
        if (answer != null) {
            answer.reply = client.requestUpdateInfo(answer.packageName);
            answer.run();
            return;
        }
        AppUpdateService.logger.g("onRequestInfo(%s)", packageName);
        source.b(reply);
    }
}
