/*
 * Two constants for choosing between the one-login implementations.
 */
package login;

/**
 * Which one-login service the app uses.
 */
public enum LoginType {
    OneLoginType_Mob,
    OneLoginType_LL
}
