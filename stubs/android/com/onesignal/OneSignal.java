package com.onesignal;

import java.util.UUID;

/** Stand-in for the OneSignal push service: hands out a player id and a registration id. */
public class OneSignal {
    private static final String PLAYER_ID = UUID.randomUUID().toString();
    private static final String REGISTRATION_ID = UUID.randomUUID().toString();

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
        // Called at once here; the library calls back after registering, where registrationId can
        // be null.
        handler.idsAvailable(PLAYER_ID, REGISTRATION_ID);
    }
}
