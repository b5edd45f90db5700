/*
 * Empty final subclass of ProductBase that adds no fields or methods.
 */
package com.mivorio.dev307571.app305961;

public final class PurchaseProduct extends ProductBase {
}
