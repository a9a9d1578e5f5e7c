package com.galrirex.util;

/**
 * Answer codes of the shop server that end the session: not signed in (or the token is no longer
 * valid), and signed in elsewhere.
 */
public interface Key {
    int Disconnect = 401;
    int Disconnect2 = 403;
}
