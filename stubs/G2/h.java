package G2;

/**
 * Stand-in for Play Core's update-info request, two runnables under one name: the request (made
 * with the service client) asks the store app on the client's handler and hands its reply to the
 * answer (made with the update service), which finishes the task with it.
 */
public final class h implements Runnable {
    public final H2.o_2 client;
    public final f2.g_2 source;
    public final String packageName;
    public final h answer;
    public a_2 reply;

    // Answer: the service that asked, the task to finish, the package asked about
    public h(j_2 service, f2.g_2 source, String packageName, f2.g_2 resultSource) {
        this.client = null;
        this.source = resultSource;
        this.packageName = packageName;
        this.answer = null;
    }

    // Request: the store connection, the task (also failed on error), the answer to hand on to
    public h(H2.o_2 client, f2.g_2 source, f2.g_2 resultSource, h answer) {
        this.client = client;
        this.source = resultSource;
        this.packageName = null;
        this.answer = answer;
    }

    @Override
    public void run() {
        if (answer != null) {
            answer.reply = client.b(answer.packageName);
            answer.run();
            return;
        }
        j_2.e.g("onRequestInfo(%s)", packageName);
        source.b(reply);
    }
}
