// Stand-in for MSAL (Microsoft Authentication Library): the prompt asked of the sign-in page.
package com.microsoft.identity.client;

public enum Prompt {
    /** The user enters credentials again even when a session exists. */
    LOGIN
}
