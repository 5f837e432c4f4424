/*
 * Stand-in for Firebase Cloud Messaging's instance id (com.google.firebase.iid.FirebaseInstanceId),
 * which no registry serves. A push service is not rebuilt: this only hands out the push token,
 * one random UUID-based token kept for the life of the process. Only the members the app calls.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null)
            instance = new FirebaseInstanceId();
        return instance;
    }

    /** The same token on every call in this process. */
    public String getToken() {
        // Never null, unlike Firebase before a token exists.
        return token;
    }
}
