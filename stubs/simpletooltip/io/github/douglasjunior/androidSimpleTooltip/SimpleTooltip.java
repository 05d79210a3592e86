/*
 * Stand-in for the SimpleTooltip library class, which no reachable registry serves. The app only
 * declares a field of this type (VerifyMobileOTPActivity), so the class alone is its whole used surface.
 */
package io.github.douglasjunior.androidSimpleTooltip;

/**
 * Has no members, unlike the library class, which builds and shows tooltips.
 */
public class SimpleTooltip {
}
