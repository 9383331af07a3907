package flow;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams: what launchBillingFlow asks the store for.
 */
public final class FlowParams {
    public boolean hasPackageName;
    public boolean offerPersonalized;
    public String accountId;
    public String profileId;
    public params.UpdateParams updateParams;
    public ArrayList skuDetails;
    public com.google.android.gms.internal.play_billing.e productParamsList;
}
