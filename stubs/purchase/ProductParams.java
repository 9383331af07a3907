package purchase;

import holder.ValuePair;

/**
 * Stand-in for Play Billing's ProductDetailsParams: the product to buy and its offer token, from
 * the builder's pair (product, offer token).
 */
public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(ValuePair builder) {
        this.product = (ProductInfo) builder.first;
        this.offerToken = (String) builder.second;
    }
}
