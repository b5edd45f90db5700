/*
 * Abstract base class with no members, extended by PurchaseProduct and SubscriptionProduct.
 */
package com.mivorio.dev307571.app305961;

public abstract class ProductBase {
}
