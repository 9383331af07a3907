package actions;

/**
 * Stand-in: ApplicationClass's name for the ads completion action c2.z_2 (one type: it is what
 * AppOpenFullScreenCallback receives).
 */
public class CompletionAction extends c2.z_2 {

    public CompletionAction(int kind) {
        super(kind);
    }
}
