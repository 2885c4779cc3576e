/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): a failed read. The in-process
 * database never fails a read, so it makes none.
 */
package com.google.firebase.database;

public class DatabaseError {
    private String message;

    public String getMessage() {
        return message;
    }
}
