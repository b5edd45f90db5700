/*
 * Store identifiers, each with a numeric code. detectStore returns the first constant, in
 * declaration order, whose code is 0; with the codes as declared, that is GOOGLE_PLAY.
 */
package com.mivorio.dev307571.app305961;

public enum StoreChannel {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);

    private final int storeCode;

    StoreChannel(int code) {
        this.storeCode = code;
    }

    public static StoreChannel detectStore() {
        if (GOOGLE_PLAY.storeCode == 0) return GOOGLE_PLAY;
        if (AMAZON_APP_STORE.storeCode == 0) return AMAZON_APP_STORE;
        if (SAMSUNG_APP_STORE.storeCode == 0) return SAMSUNG_APP_STORE;

        return GOOGLE_PLAY;
    }
}
