package com.mirevio.ratewatch.utils;

/**
 * Application-wide switches.
 */
public class RWUtils {
    /** Cached answer of RWLive.IsUserSSO for the last e-mail checked. */
    public static boolean isUserSSO = false;
    /** Development endpoints; LoginFragment toggles it with its Dev/Prod button. */
    public static boolean USE_DEV_LOGIN = false;
    /** Single sign-on checks are live. */
    public static final boolean SSO_ENABLED = true;
    /** Picks the rebranded login layout. */
    public static final boolean ENABLE_REBRAND = false;
    /** Picks the reset text that promises a link instead of a temporary password. */
    public static final boolean PWD_RESET_TEXT_CHANGE = true;
}
