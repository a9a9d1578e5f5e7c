package com.business.sjds.entity.login;

/**
 * A new session: its token goes on every later request.
 */
public class Login {
    public String token;
    public String memberId;
}
